#!/bin/sh -e
npm ci
java -jar /usr/share/java/ivy.jar -retrieve "build/lib/[artifact]-[revision].[ext]"
C=node_modules/@capacitor/android/capacitor/src/main
P=com.getcapacitor.android
for a in build/lib/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  mv $d/classes.jar $d.jar
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
for r in build/lib/*/res $C/res src/main/res; do
  i=$((i+1))
  aapt2 compile --dir $r -o build/$i.zip
  L="$L -R build/$i.zip"
done
awk '/class/{t=$5}/0x7f/{n=$4;if(t=="style")gsub(/_/,".",n);print "com.sydelin.resolvo:"t"/"n" = "substr($6,1,10)}' src/main/java/com/sydelin/resolvo/R.java >build/ids
aapt2 link -I build/lib/android-all-14-robolectric-10818077.jar --manifest src/main/AndroidManifest.xml $L --auto-add-overlay -A src/main/assets -A $C/assets --java build/gen --extra-packages $P --stable-ids build/ids -o build/app.apk
rm build/gen/com/sydelin/resolvo/R.java
javac -d build/classes -cp "build/lib/*" $(find src $C/java build/gen -name '*.java')
java -Drobolectric.conscryptMode=OFF -cp "build/classes:src/test/resources:build/lib/*" org.junit.runner.JUnitCore com.sydelin.resolvo.MainActivityTest
