#!/usr/bin/env bash
# Called by exec-maven-plugin in the `initialize` phase, after maven-dependency-plugin has
#  - copied every <type>aar</type> dependency into target/aar-files/ and
#  - copied the Kotlin compiler plugin jars into target/kplugins-shaded/.
# It
#  1. unzips each AAR's classes.jar and libs/*.jar into target/classes (so javac/kotlinc/kapt
#     and surefire see the AAR classes),
#  2. runs aapt (v1) over src/main/res + every AAR's res/, writing R.java for the app package and
#     every library package, and target/resources.ap_,
#  3. writes com/android/tools/test_config.properties for Robolectric (binary resources mode),
#  4. un-shades the kotlin-android-extensions / kotlin-parcelize compiler plugins.
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
APP_PACKAGE=${APP_PACKAGE:?APP_PACKAGE not set}
EXTRA_APP_PACKAGES=${EXTRA_APP_PACKAGES:-}
MIN_SDK=${MIN_SDK:-21}
TARGET_SDK=${TARGET_SDK:-34}
T=${BUILD_DIR:-$BASE/target}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$T/classes" "$T/generated-sources/r" "$T/robolectric-config/com/android/tools"

# --- 1. AAR classes -> target/classes ------------------------------------------------------
shopt -s nullglob
for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    # aapt v1 fix-ups of AAR values written for aapt2:
    #  - <id name="x"/> is aapt2-only: "Found tag id where item is expected"
    #  - <attr format=".." name="android:foo"/> inside a declare-styleable redefines a framework
    #    attr: "Attribute "android:translationX" has already been defined" (constraintlayout 2.1.x)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"[[:space:]]*></id>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    fi
  fi
done
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
[ -n "$EXTRA_APP_PACKAGES" ] && PKGS+=("$EXTRA_APP_PACKAGES")
for aar in "$T"/aar/*/; do
  aar=${aar%/}
  for j in "$aar/classes.jar" "$aar"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    RES_ARGS+=(-S "$aar/res")
  fi
  if [ -f "$aar/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ] && PKGS+=("$p")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

# aapt v1 cannot resolve a forward "@id/x" that is only declared later as "@+id/x" (aapt2 can;
# material 1.4.0 layouts do this): pre-declare every id used anywhere, in a lowest-priority dir.
IDS_RES="$T/generated-res/ids"
mkdir -p "$IDS_RES/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for ((i = 1; i < ${#RES_ARGS[@]}; i += 2)); do
    grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "${RES_ARGS[$i]}" --include='*.xml' || true
  done | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$IDS_RES/values/ids.xml"
RES_ARGS+=(-S "$IDS_RES")

# test-only AARs: classes.jar -> target/aar-test-classes (surefire additionalClasspathElements)
mkdir -p "$T/aar-test-classes"
for f in "$T"/aar-test-files/*.aar; do
  [ -f "$T/aar-files/$(basename "$f")" ] && continue
  d="$T/aar-test/$(basename "$f" .aar)"
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/aar-test-classes"
  done
done

# --- 2. aapt ---------------------------------------------------------------------------------
ASSETS="$BASE/src/main/assets"
mkdir -p "$T/empty-assets"; [ -d "$ASSETS" ] || ASSETS="$T/empty-assets"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" \
  -A "$ASSETS" \
  -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r" \
  --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"

# --- 3. Robolectric test config (what AGP writes for unitTests.includeAndroidResources) -------
cat > "$T/robolectric-config/com/android/tools/test_config.properties" <<EOF
android_merged_assets=$ASSETS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
EOF

# --- 4. un-shade Kotlin compiler plugins for kotlin-maven-plugin ---------------------------
mkdir -p "$T/kplugins"
for j in "$T"/kplugins-shaded/*.jar; do
  java "$BASE/scripts/Relocate.java" "$j" "$T/kplugins/$(basename "$j" | sed 's/-[0-9][0-9.]*\.jar$/.jar/')"
done
echo "prepare-android: $(ls -d "$T"/aar/*/ | wc -l) AARs, R packages: $APP_PACKAGE:$EXTRA"
