#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (their classes go into target/classes) and
# runs Debian's aapt once: R.java for the app and every library package, and the resource apk
# that Robolectric reads (named in target/test-classes/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
stamp=$t/aapt.stamp
if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml "$t/aars" -newer "$stamp")" ]; then
  exit 0
fi
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/ids/values" "$t/test-classes/com/android/tools"
res=()
pkgs=()
for a in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$t/classes" -x 'META-INF/*'
  done
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")")
  fi
done
# aapt v1 does not know these aapt2 forms: <id name=".."/> in values, and a format on a
# declare-styleable's android: attribute.
find "$t/aar" -path '*/res/values*' -name '*.xml' -exec perl -pi -e \
  's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g; s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g' {} +
# Some library layouts say @id/x before any @+id/x: declare every id once.
{
  echo '<resources>'
  cat "$t"/aar/*/res/layout*/*.xml src/main/res/layout*/*.xml src/main/res/menu/*.xml 2>/dev/null \
    | perl -ne 'print "$1\n" while /"\@\+id\/([A-Za-z0-9_]+)"/g' | sort -u \
    | perl -ne 'chomp; print "    <item type=\"id\" name=\"$_\"/>\n"'
  echo '</resources>'
} > "$t/ids/values/ids.xml"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -S "$t/ids" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/app.ap_" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/app.ap_
android_custom_package=uz.pdp.ussdspecial
PROPS
touch "$stamp"
