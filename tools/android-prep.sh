#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin, see pom.xml); args: basedir target framework-res.apk
#  1. unpacks every AAR that maven-dependency-plugin:build-classpath listed in the initialize phase
#     (target/aar-main.txt: compile+runtime scope, target/aar-test.txt: test-only scope, e.g. androidx.test:monitor)
#     into target/aars/<artifact>-<version>/ and rewrites the few aapt2-only forms in their res/ (fix_values);
#  2. copies each AAR's classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes),
#     which javac and surefire have on their class paths;
#  3. runs Debian's aapt once over src/main/res + every AAR's res/ (app first: first -S wins) and assets/,
#     writing target/resources.ap_ (the resource apk Robolectric loads, see
#     src/test/resources/com/android/tools/test_config.properties), the app's R.java and target/R.txt;
#  4. writes each library's R.java (package from its AndroidManifest.xml) with the symbols its own R.txt
#     lists and the values from target/R.txt (tools/lib-r.awk), into target/generated-sources/aapt,
#     and compiles them all into target/classes.
set -euo pipefail
BASEDIR=$1; TARGET=$2; FRAMEWORK_RES=$3
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "android-prep: '$AAPT' not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

CLASSES=$TARGET/classes; TEST_CLASSES=$TARGET/test-classes; AARS=$TARGET/aars
GEN=$TARGET/generated-sources/aapt
mkdir -p "$CLASSES" "$TEST_CLASSES" "$AARS" "$GEN"

# AARs are built by aapt2; rewrite the two aapt2-only forms that Debian's aapt (aapt1) rejects:
#  <id name="x"/>                          -> <item type="id" name="x"/>
#  <attr name="android:x" format="..."/>   -> <attr name="android:x"/> (re-declaring a framework attr's format)
# and, in layouts and other XML files, forward references "@id/x" -> "@+id/x" (aapt1 wants ids defined first)
fix_values() {
  local f
  for f in "$1"/res/*/*.xml; do
    [ -f "$f" ] || continue
    case "$f" in */res/values*) continue;; esac
    if grep -q '"@id/' "$f"; then perl -pi -e 's{"\@id/}{"\@+id/}g' "$f"; fi
  done
  for f in "$1"/res/values*/*.xml; do
    [ -f "$f" ] || continue
    perl -0pi -e 's{<id(\s+name="[^"]*")\s*/>}{<item type="id"$1/>}g;
                  s{<id(\s+name="[^"]*")\s*>\s*</id>}{<item type="id"$1/>}g;
                  s{(<attr\b[^>]*\bname="android:[^"]*"[^>]*>)}{(my $t=$1)=~s/\s+format="[^"]*"//; $t}ge;
                  s{<attr name="android:lStar"\s*/>}{}g' "$f"
  done
}

# unpack one AAR (once; again only when the .aar is newer) and echo its dir
unpack() {
  local aar=$1 dir=$AARS/$(basename "$1" .aar)
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    fix_values "$dir"
    touch "$dir/.unpacked"
  fi
  echo "$dir"
}
# copy the classes of an unpacked AAR into a class directory
copy_classes() {
  local dir=$1 dest=$2 jar
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$dest"
  done
  # a module descriptor in target/classes would make surefire/javac treat the project as a module
  rm -f "$dest/module-info.class" "$dest"/META-INF/versions/*/module-info.class \
        "$dest"/META-INF/*.SF "$dest"/META-INF/*.RSA "$dest"/META-INF/*.DSA
}
list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }

RES_ARGS=(); ASSET_ARGS=(); LIBS=(); NO_RTXT=()
[ -d "$BASEDIR/src/main/res" ] && RES_ARGS+=(-S "$BASEDIR/src/main/res")
[ -d "$BASEDIR/src/main/assets" ] && ASSET_ARGS+=(-A "$BASEDIR/src/main/assets")
APP_PKG=$(tr '\n' ' ' < "$BASEDIR/src/main/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')

while read -r aar; do
  [ -n "$aar" ] || continue
  dir=$(unpack "$aar")
  copy_classes "$dir" "$CLASSES"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then ASSET_ARGS+=(-A "$dir/assets"); fi
  pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] || continue
  if [ -s "$dir/R.txt" ]; then LIBS+=("$pkg=$dir/R.txt")
  elif [ ! -f "$dir/R.txt" ]; then NO_RTXT+=("$pkg")   # no symbol list: let aapt write a full R
  fi
done < <(list "$TARGET/aar-main.txt")

while read -r aar; do
  [ -n "$aar" ] || continue
  dir=$(unpack "$aar")
  copy_classes "$dir" "$TEST_CLASSES"
done < <(list "$TARGET/aar-test.txt")

# aapt: resources.ap_ (resources.arsc + compiled XML + manifest), R.java of the app, R.txt of all symbols
EXTRA=$( ((${#NO_RTXT[@]})) && printf '%s\n' "${NO_RTXT[@]}" | sort -u | paste -sd: - || true)
rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$GEN" -F "$TARGET/resources.ap_" \
  --output-text-symbols "$TARGET"

# stand-ins in stubs/ whose R the code names: stubs/<package path>/R.txt lists the symbols (values from the app's table)
while read -r rtxt; do
  pkg=$(dirname "${rtxt#$BASEDIR/stubs/}" | tr / .)
  LIBS+=("$pkg=$rtxt")
done < <(find "$BASEDIR/stubs" -name R.txt 2>/dev/null | sort)

# R.java of each library: only the symbols its R.txt lists (as AGP does), values from the app's table
n=0; : > "$TARGET/lib-r-skipped.txt"
for entry in "${LIBS[@]}"; do
  pkg=${entry%%=*}; rtxt=${entry#*=}
  out=$GEN/${pkg//.//}/R.java
  [ -f "$out" ] && continue   # two AARs with one package: first wins
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" -f "$BASEDIR/tools/lib-r.awk" "$TARGET/R.txt" "$rtxt" > "$out" 2>> "$TARGET/lib-r-skipped.txt"
  n=$((n+1))
done
# androidx.core reads R.styleable.ColorStateListItem_android_lStar, whose attr (API 31) fix_values dropped:
# alias it to the app-namespace lStar, which holds the same place in the styleable
CORE_R=$GEN/androidx/core/R.java
if [ -f "$CORE_R" ] && ! grep -q ColorStateListItem_android_lStar "$CORE_R"; then
  perl -pi -e 's{^(\s*public static final int ColorStateListItem_lStar = (\d+);)}{$1\n    public static final int ColorStateListItem_android_lStar = $2;}' "$CORE_R"
fi
# the R classes are compiled here, into target/classes: as a source root the app's R would share its path with
# the first commit's R.java, which the compiler excludes
javac -nowarn -encoding UTF-8 --release 17 -d "$CLASSES" $(find "$GEN" -name '*.java')
# symbols a library's R.txt names that no resource here defines (they came from older versions of its
# dependencies at its build time); listed in target/lib-r-skipped.txt, harmless unless its code uses them
echo "android-prep: $(list "$TARGET/aar-main.txt" | wc -l) main AARs, $(list "$TARGET/aar-test.txt" | wc -l) test AARs; R.java for $APP_PKG, $n libraries from R.txt${EXTRA:+, aapt --extra-packages $EXTRA}"
