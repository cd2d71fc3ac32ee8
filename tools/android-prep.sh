#!/bin/bash
# Called by exec-maven-plugin in generate-sources. Arg 1: ${project.basedir}
set -euo pipefail
B=$1; T=$B/target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
A=$T/aars                      # one dir per AAR, unpacked
# target/classes is on kapt's class path (see pom): wipe stale app classes so Dagger regenerates everything
rm -rf "$A" "$T/aar-jetified" "$T/classes" "$T/kotlin-classes" "$T/kapt-output" "$T/maven-status" "$T/generated-sources/r"
mkdir -p "$A" "$T/classes" "$T/android" "$T/generated-sources/r"
# sources compiled: src/main/java and the stand-ins of stubs/java, minus the paths (regexes) that tools/excluded.txt lists
rm -rf "$T/src-main"; mkdir -p "$T/src-main"
# lines starting with ! are always left out (a class that stands twice: one copy is built); EXCLUDE_NONE=1 keeps the rest
EXCL=$({ grep '^!' "$B/tools/excluded.txt" | cut -c2-; [ -n "${EXCLUDE_NONE:-}" ] || grep -v '^[#!]' "$B/tools/excluded.txt"; } | grep . | paste -sd'|' || true)
for d in "$B/src/main/java" "$B/stubs/java"; do
  [ -d "$d" ] || continue
  (cd "$d" && find . -type f \( -name '*.kt' -o -name '*.java' \) | { if [ -n "$EXCL" ]; then grep -Ev "$EXCL"; else cat; fi; } | xargs -r cp --parents -t "$T/src-main/")
done
# kapt input: those sources minus the ones that look processor-generated (they are kept in src and compiled from there)
GEN_RE='.*/(Dagger[^/]*|[^/]*_[A-Za-z0-9]*Factory|[^/]*_MembersInjector|[^/]*Module_Contri[^/]*|[^/]*JsonAdapter|Glide(Request|Requests|Options|App))\.java'
rm -rf "$T/kapt-src"; mkdir -p "$T/kapt-src"
(cd "$T/src-main" && find . -regextype posix-extended -type f ! -regex "$GEN_RE" -exec cp --parents {} "$T/kapt-src/" \;)
# 0. kotlin-android-extensions is published for kotlin-compiler-embeddable; kotlin-maven-plugin runs kotlin-compiler
java -cp "$T/jetifier-lib/*" "$B/tools/Unshade.java" "$T/kotlin-plugins/kotlin-android-extensions.jar" "$T/kotlin-plugins/kotlin-android-extensions-unshaded.jar"
# 1. jetify every AAR (support-library ones such as dagger-android-support 2.16 get androidx names)
java -cp "$T/jetifier-lib/*" "$B/tools/Jetify.java" "$T/aar-files" "$T/aar-jetified"
# 2. unpack AARs; put their classes.jar (and libs/*.jar) into target/classes
for f in "$T"/aar-jetified/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$A/$n"; unzip -q -o "$f" -d "$A/$n"
  for j in "$A/$n/classes.jar" "$A/$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF'
  done
done
# 2b. aapt2-only syntax in newer AARs -> aapt v1 syntax (lifecycle 2.3+/savedstate 1.1 <id/>, constraintlayout 2.x
#     <attr format= name="android:..">, material 1.3 forward @id/ references in layouts)
find "$A" -path '*/res/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
find "$A" -path '*/res/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
# 3. aapt: R.java for the app and every AAR package (same ids), plus the resource apk for Robolectric
RES_ARGS=(); LIBS=()
for d in "$A"/*; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
  [ -s "$d/R.txt" ] && LIBS+=("$d")      # AARs whose code reads an R class of their own
done
cp "$B/src/main/AndroidManifest.xml" "$T/android/AndroidManifest.xml"
mkdir -p "$B/src/main/assets"
# app res first: with aapt v1 the first -S wins on duplicates
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$T/android/AndroidManifest.xml" \
  -S "$B/src/main/res" "${RES_ARGS[@]}" \
  -A "$B/src/main/assets" \
  -I "$FW" \
  -J "$T/generated-sources/r" \
  --output-text-symbols "$T/android" \
  -F "$T/android/resources.ap_"
# one small R per AAR package (as AGP does), ids taken from the app's R.txt
for d in "${LIBS[@]}"; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  mkdir -p "$T/generated-sources/r/${p//.//}"
  awk -v pkg="$p" -f "$B/tools/lib-r.awk" "$T/android/R.txt" "$d/R.txt" > "$T/generated-sources/r/${p//.//}/R.java"
done
rm -rf "$T/aar-files"   # copy-dependencies refills it on every build; stale versions must not linger
echo "aapt: $(ls "$A" | wc -l) AARs, $(( ${#RES_ARGS[@]} / 2 )) res dirs, ${#LIBS[@]} library R classes"
