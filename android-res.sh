#!/usr/bin/env bash
# Run by the pom before compiling: unpacks the AARs that Maven copied to target/aars (their
# classes into target/classes, or target/test-classes for those the tests alone bring), then links the app's resources and the
# AARs' with Debian's aapt into target/resources.ap_ and R.java for every package that reads one.
set -euo pipefail
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK is missing: apt-get install android-framework-res" >&2; exit 1; }

T=target
rm -rf "$T/aar" "$T/res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

RES_ARGS=()
PACKAGES="com.ybd.kousuan:com.qq.e"
unpack() { # $1: folder of AARs, $2: classes folder
  for aar in "$1"/*.aar; do
    local dir="$T/aar/$(basename "$aar" .aar)"
    [ -f "$aar" ] && [ ! -d "$dir" ] || continue
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ ! -f "$jar" ] || unzip -q -o "$jar" -d "$2"
    done
    if [ "$2" = "$T/classes" ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
      # aapt v1 reads neither <id name>, a format on an android: attr nor a forward @id/.
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
      RES_ARGS+=(-S "$dir/res")
      PACKAGES="$PACKAGES:$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    fi
  done
}
unpack "$T/aars/main" "$T/classes"
unpack "$T/aars/test" "$T/test-classes"

# aapt v1 has no navigation type: the graphs are linked as xml resources.
cp -r src/main/res "$T/res"
if [ -d "$T/res/navigation" ]; then
  mkdir -p "$T/res/xml"
  mv "$T/res/navigation"/* "$T/res/xml/"
  rmdir "$T/res/navigation"
fi
find "$T/res" -name '*.xml' -exec sed -i 's#@navigation/#@xml/#g' {} +

ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S "$T/res" "${RES_ARGS[@]}" "${ASSETS[@]}" -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" --extra-packages "$PACKAGES"
