#!/bin/bash
# Android resource + AAR preparation for a Gradle-less Maven build.
#  - puts the classes of every unpacked AAR on the class path (main AARs -> target/classes,
#    test-only AARs -> target/test-classes), keeping each AAR's META-INF/*.kotlin_module
#  - compiles app + library resources with Debian's aapt2 (its v1 aapt dumps the framework's attrs) against the API-29 framework-res.apk
#  - writes R.java for the app (all symbols) and for every library package (its own R.txt names,
#    app's final ids), plus target/aapt/resources.ap_ for Robolectric's binary resource mode
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
T=$BASE/target
OUT=$T/aapt
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
AAPT=${AAPT:-aapt}
# aapt2 links the table: unlike aapt v1 it lets public.xml pin any type id (anim 0x7f01, attr 0x7f03, ...)
AAPT2=${AAPT2:-/usr/lib/android-sdk/build-tools/debian/aapt2}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install -y android-framework-res" >&2; exit 1; }

explode_classes() { # $1 = aar dir, $2 = destination class dir
  local d=$1 dest=$2 name tmp
  name=$(basename "$d")
  tmp=$(mktemp -d)
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$tmp"
  done
  if [ -d "$tmp/META-INF" ]; then
    # unique names so kotlin_module files of different AARs don't overwrite each other
    for km in "$tmp"/META-INF/*.kotlin_module; do
      [ -f "$km" ] && mv "$km" "$tmp/META-INF/aar-${name}-$(basename "$km")"
    done
    if [ -d "$tmp/META-INF/services" ]; then
      mkdir -p "$dest/META-INF/services"
      for s in "$tmp"/META-INF/services/*; do cat "$s" >> "$dest/META-INF/services/$(basename "$s")"; done
      rm -rf "$tmp/META-INF/services"
    fi
    rm -f "$tmp"/META-INF/MANIFEST.MF
  fi
  mkdir -p "$dest"; cp -r "$tmp"/. "$dest"/; rm -rf "$tmp"
}

rm -rf "$OUT"; mkdir -p "$OUT/res" "$OUT/gen" "$OUT/symbols"
# main sources: src/main/java and stubs/
rm -rf "$T/src-main"; mkdir -p "$T/src-main"
cp -r "$BASE/src/main/java/." "$T/src-main/"
[ -d "$BASE/stubs" ] && cp -r "$BASE/stubs/." "$T/src-main/"
# explode the AAR files that maven-dependency-plugin:copy-dependencies put in target/aar-files/{main,test}
for scope in main test; do
  rm -rf "$T/aar/$scope"; mkdir -p "$T/aar/$scope"
  for f in "$T/aar-files/$scope"/*.aar; do
    [ -f "$f" ] || continue
    [ $scope = test ] && [ -f "$T/aar-files/main/$(basename "$f")" ] && continue
    unzip -qo "$f" -d "$T/aar/$scope/$(basename "$f" .aar)"
  done
done
rm -rf "$T/classes/META-INF/services" "$T/test-classes/META-INF/services"
for d in "$T"/aar/test/*/; do [ -d "$d" ] && explode_classes "$d" "$T/test-classes"; done
# android: attribute names known to the framework-res.apk aapt compiles against (API 29)
"$AAPT" dump resources "$FRAMEWORK" 2>/dev/null | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z0-9_]+' \
  | sed 's/.*android:attr\///' | sort -u > "$OUT/framework-attrs.txt"
export FW_ATTRS="$OUT/framework-attrs.txt" COMPAT_ATTRS_OUT="$OUT/compat-attrs.txt"
: > "$COMPAT_ATTRS_OUT"
S_ARGS=(); LIBS=()
for d in "$T"/aar/main/*/; do
  [ -d "$d" ] || continue
  name=$(basename "$d")
  explode_classes "$d" "$T/classes"
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    python3 "$BASE/tools/res-compat.py" "$d/res" "$OUT/res/$name" 2>> "$OUT/res-compat.log"
    S_ARGS+=(-S "$OUT/res/$name")
  fi
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then LIBS+=("$pkg=$d/R.txt"); fi
done

# app res staged: aapt v1 has no 'navigation' resource type -> res/navigation*/ go to res/xml*/ and
# R.navigation.X is added below as an alias of R.xml.X (NavInflater reads any XML resource)
APP_RES="$OUT/res/_app"
python3 "$BASE/tools/res-compat.py" "$BASE/src/main/res" "$APP_RES" 2>> "$OUT/res-compat.log"
NAV_NAMES=()
for nd in "$APP_RES"/navigation*/; do
  [ -d "$nd" ] || continue
  q=$(basename "$nd"); xd="$APP_RES/xml${q#navigation}"; mkdir -p "$xd"
  for f in "$nd"*.xml; do NAV_NAMES+=("$(basename "$f" .xml)"); mv "$f" "$xd/"; done
  rmdir "$nd"
done
# one definition for the stand-ins of too-new android: attrs used in library <declare-styleable>s
if [ -s "$COMPAT_ATTRS_OUT" ]; then
  mkdir -p "$OUT/res/zz-compat/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    sort -u "$COMPAT_ATTRS_OUT" | sed 's/.*/    <attr name="compat_android_&" format="reference|string|integer|boolean|color|float|dimension|fraction"\/>/'
    echo '</resources>'; } > "$OUT/res/zz-compat/values/compat_attrs.xml"
  S_ARGS+=(-S "$OUT/res/zz-compat")
fi
# every res dir compiled apart; linked as overlays in order, libraries first and the app last, so the app wins
mkdir -p "$OUT/flat"
R_ARGS=()
for r in "${S_ARGS[@]}" -S "$APP_RES"; do
  [ "$r" = -S ] && continue
  "$AAPT2" compile --dir "$r" -o "$OUT/flat/$(basename "$r").zip"
  R_ARGS+=(-R "$OUT/flat/$(basename "$r").zip")
done
"$AAPT2" link --auto-add-overlay \
  --manifest "$MANIFEST" \
  -I "$FRAMEWORK" \
  "${R_ARGS[@]}" \
  --extra-packages "${EXTRA_R_PACKAGES:-sc.stamp.appmaker:app.home}" \
  --java "$OUT/gen" --output-text-symbols "$OUT/symbols/R.txt" \
  -o "$OUT/resources.ap_"
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  python3 - "$OUT/gen" "${NAV_NAMES[@]}" <<'PY'
import glob, sys
gen, names = sys.argv[1], sorted(set(sys.argv[2:]))
cls = '    public static final class navigation {\n' + ''.join(
    f'        public static final int {n} = xml.{n};\n' for n in names) + '    }\n'
for path in glob.glob(gen + '/**/R.java', recursive=True):
    src = open(path).read()
    i = src.rindex('}')
    open(path, 'w').write(src[:i] + cls + src[i:])
PY
fi
python3 "$BASE/tools/gen-lib-r.py" "$OUT/symbols/R.txt" "$OUT/gen" "${LIBS[@]}"
