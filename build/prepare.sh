#!/usr/bin/env bash
# generate-sources step of the pom: copies the sources that are built, unpacks the AAR
# libraries, and makes R with Debian's aapt (see README).
# Arguments: the build folder, the app package, then the source files kept out of the build.
set -euo pipefail
t=$1; pkg=$2; shift 2
rm -rf "$t/src" "$t/generated-sources/r"
mkdir -p "$t/src" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
cp -r src/main/java/. "$t/src/"
for f in $*; do rm -f "$t/src/$f"; done
resdirs=() ; pkgs=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || true
    if [ -f "$dir/res/values/values.xml" ]; then
      sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' "$dir/res/values/values.xml"
    fi
  fi
  # Kotlin finds top-level functions (core-ktx's SharedPreferences.edit) through the .kotlin_module files.
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$t/classes" 2>/dev/null || true
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  -F "$t/resources.ap_" --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
P
