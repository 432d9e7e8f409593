#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) from the project's root; $1 is aapt's framework-res.apk.
# Puts each AAR's classes where kotlinc, javac and surefire see them, then makes the R classes and the
# resource table for Robolectric with one aapt call (see README).
set -euo pipefail
framework=$1
t=target
rm -rf "$t/src" "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

# an AAR's classes.jar (and libs/*.jar) into $2; its res/ into target/aar/N/res
unpack() {
  local aar=$1 out=$2 dir=$t/aar/$3
  mkdir -p "$dir"
  unzip -qq -o "$aar" 'classes.jar' 'libs/*.jar' 'AndroidManifest.xml' 'res/*' -d "$dir" 2>/dev/null || [ $? -eq 11 ]
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qq -o "$jar" -x 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || [ $? -eq 11 ]
    # kotlinc finds top-level functions through META-INF/*.kotlin_module: keep each under a unique name
    mkdir -p "$dir/module"
    unzip -qq -o "$jar" 'META-INF/*.kotlin_module' -d "$dir/module" 2>/dev/null || true
    for m in "$dir"/module/META-INF/*.kotlin_module; do
      [ -f "$m" ] && mkdir -p "$out/META-INF" && cp "$m" "$out/META-INF/$3-$(basename "$m")"
    done
    rm -rf "$dir/module"
  done
}

tr ':' '\n' < "$t/aars-main.txt" > "$t/aars-main.lst"
tr ':' '\n' < "$t/aars-test.txt" > "$t/aars-test.lst"
n=0
res=()
while read -r aar || [ -n "$aar" ]; do
  [ -n "$aar" ] || continue
  n=$((n + 1))
  if grep -qxF "$aar" "$t/aars-main.lst"; then unpack "$aar" "$t/classes" "$n"; else unpack "$aar" "$t/test-classes" "$n"; fi
  d=$t/aar/$n/res
  [ -d "$d" ] || continue
  # layouts that only exist from API 31/33 on (glance-appwidget) join layout/, so that their R fields exist
  for v in "$d"/layout-v3?; do [ -d "$v" ] && cp -n "$v"/*.xml "$d/layout/"; done
  # framework-res.apk is API 29: no -v30.. folders; aapt v1 reads no <id name=.../>
  find "$d" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
  find "$d" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; /<attr name="android:lStar"\/>/d' {} +
  res+=(-S "$d")
done < "$t/aars-test.lst"

# every library package whose bytecode reads its own R
pkgs=$(grep -rlE --include='*.class' '[a-z0-9_/]+/R\$' "$t/classes" "$t/test-classes" 2>/dev/null \
  | xargs grep -ahoE '([a-z][a-z0-9_]*/)+R\$[a-z]+' | sed -E 's#/R\$[a-z]+$##; s#/#.#g' \
  | grep -vxE 'android|kr\.cysalor\.alarm' | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" \
  -I "$framework" --extra-packages "$pkgs" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"

root=$(pwd)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$t/resources.ap_
android_custom_package=kr.cysalor.alarm
PROPS
