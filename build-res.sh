#!/usr/bin/env bash
# Maven runs this in generate-sources: it unpacks the AARs (classes into target/classes, res as
# overlays), makes R and the resource APK with aapt, and writes Robolectric's test_config.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p "$T/classes/com/android/tools" "$T/gen" "$T/aar-x"
overlays=() packages=()
for aar in "$T"/aars/*.aar; do
  x=$T/aar-x/$(basename "$aar" .aar)
  rm -rf "$x" && mkdir -p "$x" && unzip -qo "$aar" -d "$x"
  if [ -f "$x/classes.jar" ]; then unzip -qo "$x/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi
  if [ -d "$x/res" ]; then overlays+=(-S "$x/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
done
rm -rf "$T/aars"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${overlays[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$T/gen" \
  -F "$T/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" > "$T/classes/com/android/tools/test_config.properties"
