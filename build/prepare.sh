#!/usr/bin/env bash
# Run by Maven (generate-sources), after the AARs are copied into target/aar-files:
#  1. copies src/main/java, less the files listed in build/not-yet-built.txt, to target/build-src;
#  2. unpacks each AAR to target/aars and puts its classes.jar (and libs/*.jar) on the class path:
#     target/classes starts from them on every build;
#  3. links src/main/res with the AARs' res/ through Debian's aapt, writing R for the app and each
#     library package to target/generated-sources/r and the resource package to target/resources.ap_;
#  4. writes com/android/tools/test_config.properties, which tells Robolectric where those are.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
target=$top/target
framework=/usr/share/android-framework-res/framework-res.apk

# 1. sources
rm -rf "$target/build-src"
mkdir -p "$target/build-src"
(cd "$top/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) \
  | grep -vxF -f <(grep -v '^#' "$top/build/not-yet-built.txt" | sed '/^$/d'; echo '//none//') \
  | (cd "$top/src/main/java" && xargs cp --parents -t "$target/build-src")

# 2. library classes, unpacked once into target/aar-classes; target/classes starts from them on
# every build, so no class of a file that left the build stays behind
mkdir -p "$target/aar-res"
stamp=$target/aars/.unpacked
if [ ! -f "$stamp" ] || [ ! -d "$target/aar-classes" ] || [ -n "$(find "$target/aar-files" -name '*.aar' -newer "$stamp" | head -1)" ]; then
  rm -rf "$target/aars"; mkdir -p "$target/aars"
  for aar in "$target"/aar-files/*.aar; do
    unzip -qo "$aar" -d "$target/aars/$(basename "$aar" .aar)"
  done
  rm -rf "$target/aar-classes"; mkdir -p "$target/aar-classes"
  for jar in "$target"/aars/*/classes.jar "$target"/aars/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/aar-classes"
  done
  # aapt 1 fixes of the libraries' resources
  rm -rf "$target/aar-res"
  mkdir -p "$target/aar-res"
  for aar in "$target"/aars/*/; do
    name=$(basename "$aar")
    [ -d "$aar/res" ] || continue
    cp -r "$aar/res" "$target/aar-res/$name"
    rm -rf "$target/aar-res/$name"/*-v3[1-9]* "$target/aar-res/$name"/*-v3[1-9]-*
    find "$target/aar-res/$name" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|(<attr name="android:[A-Za-z]*") format="[^"]*"|\1|g' \
      -e 's|<attr format="[^"]*" (name="android:[A-Za-z]*")|<attr \1|g' \
      -e '/<attr name="android:lStar"/d'
    find "$target/aar-res/$name" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -E 's|"@id/|"@+id/|g'
    find "$target/aar-res/$name" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
      's|<dimen name="([^"]*)">([-0-9.]+)</dimen>|<item name="\1" format="float" type="dimen">\2</item>|g'
    grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | cut -d'"' -f2 > "$target/aar-res/$name.package"
  done
  touch "$stamp"
fi

rm -rf "$target/classes"
cp -a "$target/aar-classes" "$target/classes"

# 3. resources
res_args=()
packages=()
for dir in "$target"/aar-res/*/; do
  name=$(basename "$dir")
  res_args+=(-S "$dir")
  packages+=("$(cat "$target/aar-res/$name.package")")
done
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay \
  -J "$target/generated-sources/r" \
  -M "$top/src/main/AndroidManifest.xml" \
  -S "$top/src/main/res" "${res_args[@]}" \
  -I "$framework" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"

# 4. Robolectric's view of the app
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.talnenor.universal
EOF
