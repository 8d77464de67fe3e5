#!/usr/bin/env bash
# Run by the pom at generate-sources: unpacks the Android libraries (AARs), puts their classes on
# the class path (target/classes), makes R for the app and each library with Debian's aapt, and
# tells Robolectric where the app's manifest, resources and assets are.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
aar=target/aar
stamp=$aar/stamp
inputs=$(cat pom.xml build/aars.sh src/main/AndroidManifest.xml $(find src/main/res src/main/assets -type f 2>/dev/null | sort) | md5sum)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$(echo "$inputs" | md5sum)" ] && [ -f target/classes/.aars ]; then
  exit 0
fi
rm -rf "$aar" target/generated-sources/r target/aapt
mkdir -p "$aar/files" "$aar/x" "$aar/res" target/classes target/generated-sources/r target/aapt

mvn -q -o dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory="$aar/files" \
  || mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory="$aar/files"

res_args=()
packages=()
for f in "$aar"/files/*.aar; do
  name=$(basename "$f" .aar)
  x="$aar/x/$name"
  mkdir -p "$x"
  unzip -q -o "$f" -d "$x"
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d target/classes || [ $? = 11 ]; fi
  done
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    cp -r "$x/res" "$aar/res/$name"
    # Debian's aapt is older than these libraries: three rewrites make it accept their res.
    find "$aar/res/$name" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/(<attr name="android:[A-Za-z]+")[^>]*format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
    find "$aar/res/$name" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res_args+=(-S "$aar/res/$name")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" "${assets[@]}" --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/aapt/resources.ap_

mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/target/aapt/resources.ap_
android_custom_package=com.dorraro.changing.life.bangla
EOF
touch target/classes/.aars
echo "$inputs" | md5sum > "$stamp"
