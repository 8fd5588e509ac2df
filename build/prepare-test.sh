#!/usr/bin/env bash
# Runs in generate-test-resources: puts the test-only AARs' classes on the test class path and tells
# Robolectric where the resource apk and the manifest are.
set -euo pipefail
T=target
mkdir -p $T/test-classes $T/generated-test-resources/com/android/tools
for aar in $T/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  [ -f "$T/aars/$(basename "$aar")" ] && continue
  tmp=$(mktemp -d); unzip -q -o "$aar" classes.jar -d "$tmp" 2>/dev/null || true
  [ -f "$tmp/classes.jar" ] && unzip -q -o "$tmp/classes.jar" -d $T/test-classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class'
  rm -rf "$tmp"
done
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.draratro.playmemories.mobile
PROPS
