# Packs the resources under R.java's ids, then builds, tests and starts MainActivity under Robolectric.
set -e
mvn -q dependency:copy-dependencies -Dmdep.stripVersion
awk '/final class/{t=$5}/static int/{printf "com.sellerex.books23103:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/sellerex/books23103/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.ap_ -I target/dependency/android-all.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids target/res.zip
t=target/test-classes
mkdir -p $t/com/android/tools
echo android_resource_apk=target/app.ap_ >$t/com/android/tools/test_config.properties
cd $t && jar xf ../dependency/monitor.aar classes.jar && jar xf classes.jar && cd ../..
mvn test
