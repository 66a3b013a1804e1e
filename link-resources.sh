#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied to target/aar-main and target/aar-test:
# puts each AAR's classes on the main or test output, links the app's resources with the main AARs'
# through Debian's aapt (R.java in target/r, target/resources.ap_ with the assets), and tells
# Robolectric where the manifest and the linked resources are.
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target/aar target/r
mkdir -p target/aar target/r target/classes target/test-classes/com/android/tools
res=()
packages=()
for aar in target/aar-main/*.aar target/aar-test/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    # The test copy lists the main AARs again: each is unpacked once, as main.
    [ -d "$dir" ] && continue
    unzip -q "$aar" -d "$dir"
    case "$aar" in
        target/aar-main/*) out=target/classes ;;
        *) out=target/test-classes ;;
    esac
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$out"
    [ "$out" = target/classes ] || continue
    if [ -d "$dir/res" ]; then
        # aapt 1 does not know <id name="x"/>.
        find "$dir/res" -path '*/values*' -name '*.xml' \
            -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 34 \
    -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -J target/r -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -S src/main/res "${res[@]}" -A src/main/assets
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.pelravo.srfinder
EOF
