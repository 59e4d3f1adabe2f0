#!/bin/bash
# Links src/main/res with the AARs' res/ against Debian's framework-res.apk (API 29) into a resource apk, writes
# R.java for the app, for com.welnero.WelneRo and for each AAR's package, unpacks each AAR's classes.jar into
# target/classes, builds the native library `keys`, and tells Robolectric where all of it lies.
set -e
T=$(readlink -f "${1:-target}")
cd "$(dirname "$0")/.."; mkdir -p "$T"; T=$(readlink -f "$T")
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/generated-sources/r" "$T/classes" "$T/native" "$T/test-classes/com/android/tools"
args=(); pkgs=com.welnero.WelneRo
for a in "$T"/aars/*.aar; do
  d=${a%.aar}
  if [ ! -d "$d" ]; then
    unzip -qqo "$a" 2>/dev/null -d "$d" classes.jar 'res/*' AndroidManifest.xml || true
    # aapt (v1) reads ids declared as <item type="id">, not as <id>
    [ -d "$d/res" ] && find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's/<id name=("[^"]*")\s*\/>/<item type="id" name=\1\/>/g' {} +
    # and declares an id before a layout refers to it
    [ -d "$d/res" ] && find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  fi
  [ -f "$d/classes.jar" ] && (cd "$T/classes" && unzip -qqo "$d/classes.jar" -x "META-INF/*" 2>/dev/null || true)
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -d "$d/res" ] && args+=(-S "$d/res")
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -A src/main/assets -I "$FW" -J "$T/generated-sources/r" --extra-packages "$pkgs" -F "$T/resources.ap_"
JH=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
gcc -shared -fPIC -I"$JH/include" -I"$JH/include/linux" -o "$T/native/libkeys.so" src/main/cpp/keys.c
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$(readlink -f "$T/resources.ap_")
android_custom_package=com.welnero.welnero
P
