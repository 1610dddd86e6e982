# Unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes on the
# class path (target/classes), and builds R.java and the resource APK with Debian's aapt.
# Robolectric finds the APK through test_config.properties.
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=""; P="com.bellalia.healthplanlibrary:com.bellalia.mediecinelibraryrealize:com.bellalia.mediecinelibraryrealizedoctor:com.bellalia.imsdk:com.bellalia.community:com.bellalia.openbridges:com.bellalia.common:com.bellalia.dccommon:com.bellalia.dcnet:com.handmark.pulltorefresh.library:com.xiao.nicevideoplayer"
for a in $T/aar/*.aar; do d=$T/aar/$(basename $a .aar); mkdir -p $d; (cd $d && unzip -qo ../$(basename $a)); done
for d in $T/aar/*/; do
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar)
  for j in $d/libs/*.jar; do [ -f "$j" ] && (cd $T/classes && unzip -qo "$OLDPWD/$j"); done
  # androidx (Cordova's base classes) shares the support library's resource names: R for its
  # packages is made from the support library's resources, whose attrs its own would clash with
  case $d in */androidx.test.*) ;; */androidx.*) P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"; continue;; esac
  if [ -d $d/res ]; then S="$S -S $d/res"; P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"; fi
done
[ -d stubs/res ] && S="-S stubs/res $S"
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res $S -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$P" -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.bellalia.mdt\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
