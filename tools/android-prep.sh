#!/usr/bin/env bash
# Android build step for a plain Maven build; exec-maven-plugin runs it in generate-sources:
#   bash tools/android-prep.sh <basedir> <build dir> <java.home>
#  1. explodes the AARs that maven-dependency-plugin copied to target/aar/{main,test}
#     and rewrites the two aapt2-only XML forms in their res that Debian's aapt rejects
#  2. puts each AAR's classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test)
#  3. compiles src/main/res + every AAR's res with Debian's aapt against Debian's framework-res.apk
#     -> target/resources.ap_ + non-final R.java for the app package and every AAR's package,
#     and compiles those R.java files once into target/classes (only again when resources change)
#  4. merges assets and writes com/android/tools/test_config.properties for Robolectric
#  5. copies src/main/java and stubs/ to <build dir>/java-src, the one source root of both compilers
set -euo pipefail

BASE=$(cd "${1:-.}" && pwd)
TARGET=${2:-$BASE/target}
JAVA_HOME_DIR=${3:-${JAVA_HOME:-}}
APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk

# --- 0. tools: Debian packages aapt + android-framework-res ---------------------------------------
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "android-prep: installing Debian packages aapt android-framework-res" >&2
    export DEBIAN_FRONTEND=noninteractive
    apt-get install -y -qq aapt android-framework-res >/dev/null 2>&1 \
      || { apt-get update -qq >/dev/null && apt-get install -y -qq aapt android-framework-res >/dev/null; }
  else
    echo "android-prep: needs Debian packages: apt-get install aapt android-framework-res" >&2
    exit 1
  fi
fi
JAVAC=javac
[ -n "$JAVA_HOME_DIR" ] && [ -x "$JAVA_HOME_DIR/bin/javac" ] && JAVAC=$JAVA_HOME_DIR/bin/javac

extract() { # extract ZIP into DIR
  if command -v unzip >/dev/null 2>&1; then unzip -q -o "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}

# --- 1+2. explode AARs; their classes into the class output folders -----------------------------
explode() { # scope classes-dir
  local scope=$1 out=$2 aar name dir jar
  mkdir -p "$out" "$TARGET/aar/$scope/exploded"
  for aar in "$TARGET/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$TARGET/aar/$scope/exploded/$name
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      extract "$aar" "$dir"
      if [ -d "$dir/res" ]; then
        # AAR res is written for aapt2. Rewrite the forms Debian's aapt (v1) rejects, same meaning:
        #  <id name="x"/>                               -> <item type="id" name="x"/>
        #  <attr format="float" name="android:alpha"/>  -> <attr name="android:alpha"/>
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
        #  forward reference @id/x to an id made later in the same file -> @+id/x
        find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
      fi
      touch "$dir/.done"
    fi
    if [ ! -f "$out/META-INF/aar-stamps/$name" ]; then   # again after every `mvn clean`
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && extract "$jar" "$out"
      done
      rm -f "$out/META-INF/MANIFEST.MF"
      mkdir -p "$out/META-INF/aar-stamps"; touch "$out/META-INF/aar-stamps/$name"
    fi
  done
}
explode main "$TARGET/classes"
explode test "$TARGET/test-classes"

# --- 3. resources -------------------------------------------------------------------------------
# App res first (it wins), then each AAR's res. With the versions in pom.xml no two AARs define the
# same resource differently, so their order does not matter.
RES_ARGS=(-S "$BASE/src/main/res")
PACKAGES=()
ASSETS=$TARGET/merged-assets
rm -rf "$ASSETS"; mkdir -p "$ASSETS"
for dir in "$TARGET"/aar/main/exploded/*; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && PACKAGES+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$ASSETS/"; fi
done
if [ -d "$BASE/src/main/assets" ]; then cp -r "$BASE/src/main/assets/." "$ASSETS/"; fi
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)

R_DIR=$TARGET/generated-sources/r
AP=$TARGET/resources.ap_
STAMP=$TARGET/aapt.stamp
R_CLASS=$TARGET/classes/${APP_PACKAGE//.//}/R.class
if [ ! -f "$STAMP" ] || [ ! -f "$AP" ] \
   || [ -n "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$TARGET/aar/main" -newer "$STAMP" -print -quit)" ]; then
  rm -rf "$R_DIR"; mkdir -p "$R_DIR"
  aapt package -f -m --auto-add-overlay --non-constant-id \
    -M "$BASE/src/main/AndroidManifest.xml" \
    -I "$FRAMEWORK_RES" \
    "${RES_ARGS[@]}" \
    -A "$ASSETS" \
    -J "$R_DIR" \
    -F "$AP" \
    --extra-packages "$EXTRA" \
    --output-text-symbols "$TARGET" \
    > "$TARGET/aapt.log" 2>&1 || { cat "$TARGET/aapt.log" >&2; exit 1; }
  rm -f "$R_CLASS"
  touch "$STAMP"
fi
# R.java (~2 MB for each of the ~55 packages) is compiled here, once per resource change, instead of
# in every javac/kotlinc run; Kotlin and javac then find the R classes in target/classes.
if [ ! -f "$R_CLASS" ]; then
  find "$R_DIR" -name R.java > "$TARGET/r-sources.txt"
  "$JAVAC" -nowarn -encoding UTF-8 --release 17 -implicit:none -d "$TARGET/classes" @"$TARGET/r-sources.txt"
fi

# --- 4. Robolectric test config (binary resources) --------------------------------------------------
CFG=$TARGET/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$CFG")"
cat > "$CFG" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_resource_apk=$AP
android_custom_package=$APP_PACKAGE
EOF

# --- 5. sources ------------------------------------------------------------------------------------
SRC=$TARGET/java-src
rm -rf "$SRC"; mkdir -p "$SRC"
cp -r "$BASE/src/main/java/." "$BASE/stubs/." "$SRC/"
