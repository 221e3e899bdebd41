#!/usr/bin/env bash
# Links the app's resources with Debian's aapt (v1) against the API-29 framework-res.apk and the
# res/ of every AAR, generates R for the app and each library package, puts each AAR's classes
# on the class path, and writes the config from which Robolectric loads the resource apk.
# Usage: android-resources.sh <project dir> <build dir>
set -euo pipefail
base=$1
out=$2
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

unpacked=$out/aar-unpacked
mkdir -p "$unpacked" "$out/classes" "$out/test-classes" "$out/generated-sources/r" "$out/generated-test-resources/android/com/android/tools"

res_args=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && res_args+=(-S "$base/stubs/res")
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args+=(-A "$base/src/main/assets")
packages=()
for scope_dir in "$out"/aar/*; do
  [ -d "$scope_dir" ] || continue
  scope=$(basename "$scope_dir")
  classes_dir=$out/classes
  [ "$scope" = test ] && classes_dir=$out/test-classes
  for aar in $(ls "$scope_dir"/*.aar | sort); do
    name=$(basename "$aar" .aar)
    dir=$unpacked/$name
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      (cd "$dir" && unzip -qo "$aar")
      touch "$dir/.done"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      stamp=$classes_dir/.aar-$name-$(basename "$jar").stamp
      if [ ! -f "$stamp" ]; then
        (cd "$classes_dir" && unzip -qo "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF')
        touch "$stamp"
      fi
    done
    [ "$scope" = test ] && continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    has_res=no
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res"); has_res=yes
    fi
    [ -d "$dir/assets" ] && asset_args+=(-A "$dir/assets")
    if [ -n "$pkg" ] && { [ $has_res = yes ] || [ -s "$dir/R.txt" ]; }; then
      packages+=("$pkg")
    fi
  done
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.talsaren.zhenhaowan' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors ${AAPT_FLAGS:-} \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" -J "$out/generated-sources/r" --extra-packages "$extra" \
  -F "$out/resources.ap_"

cat > "$out/generated-test-resources/android/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.talsaren.zhenhaowan
CONF
