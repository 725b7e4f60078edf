#!/usr/bin/env bash
# Unpacks the AndroidX/Material/WorkManager/Glide AARs that Maven copied to target/deps,
# makes their res/ readable for Debian's aapt 1, compiles R and the resource table with aapt,
# and writes Robolectric's test_config.properties. Called by the pom at generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t=target
fw=/usr/share/android-framework-res/framework-res.apk
[ -x /usr/bin/aapt ] && [ -f $fw ] || { echo "needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }

rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() pkgs=()
for f in $t/deps/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p $t/aar/$n && unzip -q -o "$f" -d $t/aar/$n
  # androidx.test:monitor is for the tests only
  case $n in monitor-*) dest=$t/test-classes ;; *) dest=$t/classes ;; esac
  [ -f $t/aar/$n/classes.jar ] && unzip -q -o $t/aar/$n/classes.jar -d $dest
  if [ -d $t/aar/$n/res ] && [ -n "$(ls -A $t/aar/$n/res)" ]; then
    res+=(-S $t/aar/$n/res)
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar/$n/AndroidManifest.xml | head -1)")
  fi
done
find $t/aar -path "*/res/*" -name "*.xml" -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; /<attr name="android:lStar"\s*\/>/d; s/ android:lStar="[^"]*"//g; s/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
find $t/aar -path "*/res/layout*" -name "*.xml" -exec sed -i -E 's#"@id/#"@+id/#g' {} +

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I $fw -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$root/$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.alnerel.melrinia
EOF
