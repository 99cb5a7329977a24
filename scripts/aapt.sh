#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into <build dir>/aars, puts their classes on the class path
# (<build dir>/classes), makes R for the app, com.lb.utils, com.jzxiang.pickerview and each AAR's
# package with Debian's aapt, writes the resource package and Robolectric's test config.
set -e
B=$(mkdir -p "${1:-target}" && cd "${1:-target}" && pwd); P=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$B/aar" "$B/generated-sources/r"; mkdir -p "$B/aar" "$B/classes" "$B/generated-sources/r" "$B/test-classes/com/android/tools"
res=(); pkgs=com.lb.utils:com.jzxiang.pickerview
for a in "$B"/aars/*.aar; do
  d="$B/aar/$(basename "$a" .aar)"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$B/classes"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
aapt package -f -m --auto-add-overlay -M "$P/src/main/AndroidManifest.xml" -S "$P/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$B/generated-sources/r" --extra-packages "$pkgs" -F "$B/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=xingshanle.juai.com.xingshanle\n' \
  "$P/src/main/AndroidManifest.xml" "$B/resources.ap_" > "$B/test-classes/com/android/tools/test_config.properties"
