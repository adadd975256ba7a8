#!/bin/bash
# Puts the AARs' classes on the class path and links the app's resources with Debian's aapt.
# Run by Maven in generate-sources from the project root; $1 is the app package.
set -euo pipefail
APP_PACKAGE="$1"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aar-x" "$T/aar-res" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

# 1. Each AAR once: its classes into target/classes, its res copied (and edited for this aapt).
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  x="$T/aar-x/$name"
  [ "$x/.done" -nt "$aar" ] && continue
  rm -rf "$x" "$T/aar-res/$name"
  mkdir -p "$x"
  unzip -qq -o "$aar" -d "$x"
  [ -f "$x/classes.jar" ] && unzip -qq -o "$x/classes.jar" -d "$T/classes"
  for jar in "$x"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$T/classes"
  done
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    cp -r "$x/res" "$T/aar-res/$name"
    r="$T/aar-res/$name"
    # This aapt knows API 29 and an older resource syntax.
    find "$r" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
    find "$r" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/(<attr[^>]*name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
      -e 's/(<attr) format="[^"]*"([^>]*name="android:[^"]*")/\1\2/g' \
      -e 's/"@id\//"@+id\//g' \
      -e 's/<dimen name="([^"]*)">([-0-9.]+%)<\/dimen>/<item name="\1" type="dimen" format="fraction">\2<\/item>/g' \
      -e '/android:lStar/d'
  fi
  grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2 > "$x/package"
  touch "$x/.done"
done

# 2. Link: one R per package with the same ids, and the resource APK Robolectric reads.
#    Skipped when neither the manifest, src/main/res nor the libraries changed since the last link.
stamp=$(find src/main/AndroidManifest.xml src/main/res "$T/aar" -type f -printf '%p %s %T@\n' | sort | md5sum | cut -d' ' -f1)
link=yes
if [ -f "$T/resources.ap_" ] && [ "$(cat "$T/res-stamp" 2>/dev/null)" = "$stamp" ]; then
  link=no
fi
res_args=()
packages=()
for r in "$T"/aar-res/*; do
  [ -d "$r" ] && res_args+=(-S "$r")
done
for p in "$T"/aar-x/*/package; do
  pkg=$(cat "$p")
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
if [ $link = yes ]; then
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"

# androidx.core reads ColorStateListItem_android_lStar when it inflates colour lists.
find "$T/generated-sources/r" -name R.java -print0 | while IFS= read -r -d '' f; do
  python3 - "$f" <<'EOF'
import re, sys
p = sys.argv[1]
s = open(p).read()
lines = s.split('\n')
out, seen = [], False
for l in lines:
    m = re.match(r'(\s*public static (?:final )?int )ColorStateListItem_lStar\s*=\s*([^;]*);', l)
    if m:
        if seen:
            continue
        seen = True
        out.append(l)
        if 'ColorStateListItem_android_lStar' not in s:
            out.append(f'{m.group(1)}ColorStateListItem_android_lStar = {m.group(2)};')
        continue
    out.append(l)
open(p, 'w').write('\n'.join(out))
EOF
done
echo "$stamp" > "$T/res-stamp"
fi

# 3. Where Robolectric finds the linked resources.
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=$APP_PACKAGE
EOF
