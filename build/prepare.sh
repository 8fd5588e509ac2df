#!/usr/bin/env bash
# Runs in generate-sources: unpacks the AARs (classes onto the class path, res/ for aapt), makes R and the
# resource apk with Debian's aapt, and lays out the sources the build compiles (src/main/java less the files
# named in build/excluded.txt, plus the stand-ins under stubs/*/java but the camera's, which is test-side).
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
[ -d $T/aar-classes ] || rm -rf $T/aar
mkdir -p $T/aar $T/aar-classes $T/generated-sources/aapt

# 1. AARs
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $T/aar-classes -x 'module-info.class' 2>/dev/null || true
  done
  if [ -d "$dir/res" ]; then
    python3 build/patch-aar-values.py "$dir/res"
  fi
  touch "$dir/.done"
done
# the compilers start from the libraries' classes alone: a class left over from an earlier build must not stand in
# for a source that the list now leaves out
rm -rf $T/classes; cp -r $T/aar-classes $T/classes

# 2. resources
res_args=(); packages=()
for dir in $T/aar/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
rm -rf $T/generated-sources/aapt; mkdir -p $T/generated-sources/aapt
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res_args[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/aapt --extra-packages "$extra" -F $T/resources.ap_
core_r=$T/generated-sources/aapt/androidx/core/R.java
if [ -f $core_r ] && ! grep -q ColorStateListItem_android_lStar $core_r; then
  value=$(sed -n 's/.*int ColorStateListItem_lStar *= *\([0-9]*\);.*/\1/p' $core_r | head -1)
  sed -i "0,/public static final int ColorStateListItem_lStar/s//public static final int ColorStateListItem_android_lStar = $value;\n        &/" $core_r
fi

# 3. sources
src=$T/src-included
rm -rf $src; mkdir -p $src
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > $T/all-sources.txt
grep -v -E '^\s*(#|$)' build/excluded.txt | sort > $T/excluded-sorted.txt || true
comm -23 $T/all-sources.txt $T/excluded-sorted.txt > $T/included-sources.txt
(cd src/main/java && tar cf - -T ../../../$T/included-sources.txt) | (cd $src && tar xf -)
for stub in stubs/*/java; do
  [ -d "$stub" ] || continue
  [ "$stub" = stubs/camera/java ] && continue
  [ "$stub" = stubs/blecamera/java ] && continue
  [ "$stub" = stubs/web/java ] && continue
  [ "$stub" = stubs/android-keystore/java ] && continue
  cp -r "$stub"/. $src/
done
cp -r $T/generated-sources/aapt/. $src/
echo "prepare: $(wc -l < $T/included-sources.txt) of $(wc -l < $T/all-sources.txt) sources included"
