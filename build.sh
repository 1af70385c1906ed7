#!/bin/sh
# Packs res under R.java's ids, adds the monitor classes, runs the tests.
set -e
mvn -q dependency:resolve
M=~/.m2/repository
rm -rf target/res
mkdir -p target/test-classes
cp -r src/main/res target/res
awk 'BEGIN{print "<resources>"} /class/{t=$5} /int/{sub(/;/,"",$6); print "<public type=\""t"\" name=\""$4"\" id=\""$6"\"/>"; if(t=="id") print "<item type=\"id\" name=\""$4"\"/>"} END{print "</resources>"}' src/main/java/com/ralnerex/science15134/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I $M/org/robolectric/android-all/14*/*.jar -F target/app.ap_
cd target/test-classes
jar xf $M/androidx/test/monitor/1.8.0/*.aar classes.jar
jar xf classes.jar
cd ../..
mvn test
