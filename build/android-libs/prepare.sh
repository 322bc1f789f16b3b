#!/usr/bin/env bash
# Flattens the Android libraries copied by maven-dependency-plugin into target/libs:
# classes (each AAR's classes.jar and libs/*.jar, each plain jar) go to target/classes, which the module's jar holds;
# each AAR's res/ goes to target/aar-res/<artifact>/ in a form Debian's aapt reads, and the packages whose R the
# libraries read go to target/aar-res/packages.txt for the app's aapt step.
set -euo pipefail
target=$1
classes=$target/classes
work=$target/aar
res=$target/aar-res
rm -rf "$work" "$res"
mkdir -p "$classes" "$work" "$res"
: > "$res/packages.txt"
# unzip's "excluded filename not matched" cautions are noise here.
extract() { unzip -qo "$@" 2>&1 | { grep -v '^caution: excluded filename not matched' || true; } >&2; }
skip=(-x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*')
while IFS= read -r lib; do
  case "$lib" in
    *.jar) extract "$lib" "${skip[@]}" -d "$classes" ;;
    *.aar)
      name=$(basename "$lib" .aar)
      dir=$work/$name
      mkdir -p "$dir"
      unzip -qo "$lib" -d "$dir"
      [ -f "$dir/classes.jar" ] && extract "$dir/classes.jar" "${skip[@]}" -d "$classes"
      for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && extract "$jar" "${skip[@]}" -d "$classes"; done
      package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
      if [ -s "$dir/R.txt" ] && [ -n "$package" ]; then echo "$package" >> "$res/packages.txt"; fi
      if [ -d "$dir/res" ]; then
        mkdir -p "$res/$name"
        cp -r "$dir/res" "$res/$name/"
        # This aapt rejects <id name=".."/> in values and doesn't know android:lStar (newer than its framework-res.apk).
        find "$res/$name/res" -name '*.xml' -path '*values*' -exec sed -i \
          -e 's#<id name="\([^"]*\)"\s*/>#<item name="\1" type="id"/>#g' \
          -e '/<attr name="android:lStar"\s*\/>/d' \
          -e '/<item name="android:lStar">/d' {} +
      fi
      ;;
  esac
done < <(find "$target/libs" -type f \( -name '*.jar' -o -name '*.aar' \) | sort)
sort -u -o "$res/packages.txt" "$res/packages.txt"
