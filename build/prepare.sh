#!/usr/bin/env bash
# Called by Maven (generate-sources). Usage: prepare.sh <basedir> <app-package> <extra-packages>
#  1. copies src/main/java minus build/excluded.txt, and stubs/ (stand-ins for outside code),
#     into target/staged-src (the only source root)
#  2. unpacks every AAR listed in target/aars.txt (written by dependency:build-classpath)
#     into target/aars/<name>/ and extracts its classes.jar + libs/*.jar into target/classes
#  3. runs aapt on src/main/res (+ src/main/assets) + the AARs' res (patched for aapt 1 / API 29): full R.java
#     for the app package and the extra packages, the resource APK for Robolectric, then
#     each library's R.java from its R.txt with the same ids (build/r-from-txt.awk)
#  4. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
B=$(cd "${1:?basedir}" && pwd); APP_PKG=${2:?app package}; EXTRA_PKGS=${3:-}
T=$B/target; FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || bash "$B/build/install-tools.sh"

# 1. staged sources
rm -rf "$T/staged-src" && mkdir -p "$T/staged-src"
(cd "$B/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) -printf '%P\n' | sort) > "$T/all-sources.txt"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e 's|^\./||' -e 's|^src/main/java/||' -e 's|/$||' "$B/build/excluded.txt" \
  | grep -v '^$' > "$T/excluded-normalized.txt" || true
echo "/" >> "$T/excluded-normalized.txt"   # never a source path: keeps awk's first file non-empty
awk 'NR==FNR { ex[$0]=1; next }
     { p=$0; keep=1; while (p != "") { if (p in ex) { keep=0; break }; if (p !~ /\//) break; sub(/\/[^\/]*$/, "", p) }
       if (keep) print }' "$T/excluded-normalized.txt" "$T/all-sources.txt" > "$T/sources.txt"
(cd "$B/src/main/java" && xargs -a "$T/sources.txt" -d '\n' cp --parents -t "$T/staged-src")
[ -d "$B/stubs" ] && (cd "$B/stubs" && find . -type f \( -name '*.java' -o -name '*.kt' \) -printf '%P\n' | xargs -r -d '\n' cp --parents -t "$T/staged-src")
echo "staged $(wc -l < "$T/sources.txt") of $(wc -l < "$T/all-sources.txt") source files"

# 2. AARs
rm -rf "$T/aars" "$T/classes" && mkdir -p "$T/aars" "$T/classes"
RES_ARGS=(); LIB_PKGS=()
i=0
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  d="$T/aars/$(printf %03d $((i+=1)))-$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # framework-res.apk is API 29: drop resources only meant for API 30+
    find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
    # aapt 1 syntax: <id name=".."/> -> <item type="id" ../>; no format on android: attrs
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    # aapt 1 rejects forward references to ids that aapt 2 accepts: make them @+id
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    RES_ARGS+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then LIB_PKGS+=("$pkg=$d/R.txt"); fi
done

ASSETS=; [ -d "$B/src/main/assets" ] && ASSETS="$B/src/main/assets"
# 3. aapt: app res first (highest priority), then libraries in Maven resolution order.
#    Full R.java for the app package and the extra packages, R.txt with the final ids.
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${RES_ARGS[@]}" \
  ${ASSETS:+-A "$ASSETS"} \
  -I "$FW" -J "$T/staged-src" ${EXTRA_PKGS:+--extra-packages "$EXTRA_PKGS"} \
  --output-text-symbols "$T" -F "$T/resources.ap_"
#    Library R classes: only each library's own symbols (its R.txt), same ids.
for lp in "${LIB_PKGS[@]}"; do
  pkg=${lp%%=*}; [ "$pkg" = "$APP_PKG" ] && continue
  out="$T/staged-src/${pkg//.//}/R.java"
  [ -f "$out" ] && continue          # already written (extra package or a shared package)
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" -f "$B/build/r-from-txt.awk" "${lp#*=}" "$T/R.txt" > "$out"
done

# 4. Robolectric build-system properties
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
