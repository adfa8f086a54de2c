#!/bin/bash
# The Android resource step of the build (run by Maven in generate-sources):
# puts the classes of the support library AARs on the class path, makes the R classes
# and the resource apk with Debian's aapt, and points Robolectric at them.
set -e
cd "$(dirname "$0")/.."
OUT=${1:-target}
mkdir -p "$OUT/classes" "$OUT/generated-sources/r" "$OUT/test-classes/com/android/tools"
RES=()
PKGS=
for file in "$OUT"/aars/*.aar; do
    aar="$OUT/aar/$(basename "$file" .aar)"
    [ -d "$aar" ] || { mkdir -p "$aar"; unzip -qo "$file" -d "$aar"; }
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$OUT/classes" -x 'META-INF/*' || [ $? = 11 ]; fi
    done
    if [ -d "$aar/res" ]; then
        RES+=(-S "$aar/res")
        PKGS="$PKGS:$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | cut -d'"' -f2)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
    --extra-packages "${PKGS#:}" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$OUT/generated-sources/r" -F "$OUT/resources.apk"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.apk
android_merged_manifest=src/main/AndroidManifest.xml
android_custom_package=com.netease.newsreader.activity
PROPS
