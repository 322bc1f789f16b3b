#!/usr/bin/env bash
# The app's resource step: Debian's aapt builds the resource table (target/resources.ap_, read by Robolectric through
# com/android/tools/test_config.properties) and the R classes of the app and of every library that reads its own R.
# Usage: app-resources.sh <src/main> <android-libs aar-res dir> <target>
set -euo pipefail
main=$1
aar_res=$2
target=$3
gen=$target/generated-sources/r
rm -rf "$target/src-main" "$gen"
mkdir -p "$gen"
args=(-S "$main/res")
for dir in "$aar_res"/*/res; do args+=(-S "$dir"); done
[ -d "$main/assets" ] && args+=(-A "$main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" -M "$main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_" "${args[@]}" \
  --extra-packages "$(paste -sd: "$aar_res/packages.txt")"
# android:lStar is left out of the libraries' res (newer than framework-res.apk); androidx.core still reads its index,
# which points at its own lStar attribute instead.
for r in $(grep -rl 'ColorStateListItem_lStar' "$gen"); do
  grep -q 'ColorStateListItem_android_lStar' "$r" ||
    sed -i 's/\(\s*public static \(final \)\?int ColorStateListItem_lStar\s*=\s*\([0-9]*\);\)/\1\n    public static final int ColorStateListItem_android_lStar=\3;/' "$r"
done
