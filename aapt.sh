#!/bin/bash
# Compiles the app's and the unpacked aars' resources with Debian's aapt: the R classes (the app's, com.baidu.commonlib's
# and each library's), the resource apk Robolectric reads, and the aars' classes into target/classes.
set -e
T=target; G=$T/generated-sources/r; mkdir -p $G $T/classes $T/test-classes/com/android/tools
S=""; P="com.baidu.commonlib"
for a in $T/aar/*.aar; do
  d=${a%.aar}/; rm -rf $d; mkdir -p $d; (cd $d && unzip -qo ../$(basename $a))
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qqo ../../$d/classes.jar -x 'META-INF/*' 2>/dev/null \
    && { unzip -qqo ../../$d/classes.jar 'META-INF/*.kotlin_module' 2>/dev/null || true; })
  [ -d $d/res ] || continue
  find $d/res -path '*/values*/*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g; s#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
  S="$S -S $d/res"; P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -J $G -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ --extra-packages $P
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
