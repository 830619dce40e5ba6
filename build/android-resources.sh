#!/usr/bin/env bash
# The build's resource step (pom.xml, generate-sources): unpacks the AARs that the build copied to TARGET/aars,
# puts their classes on the classpath (TARGET/classes), runs Debian's aapt1 over the app's and the AARs' resources,
# and writes R for com.cylerex.skradio and each AAR package, the resource APK and Robolectric's test_config.
# framework-res is API 29 and aapt1 is older than the AARs, so copies of the AARs' values files are rewritten first.
set -euo pipefail
export LC_ALL=C
target=$(realpath "$1")
framework=/usr/share/android-framework-res/framework-res.apk
unpacked=$target/aar
rm -rf "$unpacked" "$target/generated-sources/r"
mkdir -p "$unpacked" "$target/classes" "$target/generated-sources/r"

# android attributes that framework-res (API 29) knows; lines naming any other one are dropped from the copies
known=$target/framework-attrs.txt
aapt dump resources "$framework" | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#android:attr/##' | sort -u > "$known"

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  dir=$unpacked/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
  done
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  find "$dir/res" -maxdepth 1 -type d -regex '.*-v[3-9][0-9]\b.*' -exec rm -rf {} +
  # aapt1 reads @id/x before the layout that declares @+id/x: declare every id up front
  mkdir -p "$dir/res/values"
  { echo '<resources>'; { grep -rhoE '@\+id/[A-Za-z0-9_]+' "$dir/res" || true; } | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
    echo '</resources>'; } > "$dir/res/values/layout-ids.xml"
  for values in "$dir"/res/values*/*.xml; do
    [ -f "$values" ] || continue
    sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g;
      s#<attr format="[^"]*" name="android:#<attr name="android:#;
      s#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#' "$values"
    # aapt2's macros: inline each @macro/name, then drop the definitions
    macros=$(sed -nE 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#s|@macro/\1\\b|\2|g#p' "$values")
    if [ -n "$macros" ]; then
      find "$dir/res" -name '*.xml' -exec sed -i -E "$macros" {} +
      sed -i '/<macro /d' "$values"
    fi
    newer=$(grep -oE '(name="android:|\?android:attr/|\?android:|android:attr/)[A-Za-z0-9_]+' "$values" | sed -E 's/.*[:/]//' |
      sort -u | comm -23 - "$known" | paste -sd'|' || true)
    [ -z "$newer" ] || sed -i -E "/(name=\"android:|\?android:|android:attr\/)($newer)\b/d" "$values"
  done
  res_args+=(-S "$dir/res")
  packages+=("$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done

rm -f "$target/classes/module-info.class"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/skradio.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

# android:lStar (API 31) is not in framework-res 29, so its styleable index is missing from R; the libraries read it
# before their own app:lStar, so the index of app:lStar stands in for it
find "$target/generated-sources/r" -name R.java -exec sed -i -E \
  's#^( *public static final int )([A-Za-z0-9_]+)_lStar = ([0-9]+);#&\n\1\2_android_lStar = \3;#' {} +

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_resource_apk=$target/skradio.ap_
android_custom_package=com.cylerex.skradio
EOF
