#!/bin/bash
# Links the app's resources with those of its AAR libraries and puts the libraries' classes on the class path.
set -e
T=target; S=""; P=""
for a in $T/aar/*.aar; do
  d=${a%.aar}; mkdir -p $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes -x 'META-INF/*' 2>/dev/null || true
  [ -d $d/res ] || continue
  sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/; s/<attr format="[^"]*" name="android:/<attr name="android:/g' $d/res/values/values.xml 2>/dev/null || true
  sed -i 's/"@id\//"@+id\//g' $d/res/layout*/*.xml 2>/dev/null || true
  S="$S -S $d/res"; P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages ${P#:} -F $T/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=llcg.repair.system.phoneAndroid\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
