#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aars/{main,test} into target/aar/<name>/ and
# puts its classes.jar and libs/*.jar on the class path: main AARs into target/aar-classes (a
# and the jar target/aar-classes.jar made of them, a class-path entry of the pom, so kapt sees them
# too), test AARs into target/test-classes. Skipped while nothing changed since the last run.
set -euo pipefail
target=$1
stamp=$target/aar/.unpacked
if [ -f "$stamp" ] && [ -z "$(find "$target/aars" "$(dirname "$0")" -newer "$stamp" -print -quit)" ]; then
  exit 0
fi
for kind in main test; do
  out=$target/aar-classes; [ $kind = test ] && out=$target/test-classes
  mkdir -p "$out"
  for aar in "$target"/aars/$kind/*.aar; do
    [ -e "$aar" ] || continue
    dir=$target/aar/$kind/$(basename "$aar" .aar)
    rm -rf "$dir"; mkdir -p "$dir"
    # The [XC] pseudo-locale (AndroidX's own test strings, bidi marks around each text) stays out too: aapt would
    # pack it as an en-XC configuration that wins over the default strings under an English locale.
    unzip -q -o "$aar" -d "$dir" -x 'res/*-v3[1-9]/*' 'res/*-v3[1-9]-*/*' 'res/values-en-rXC/*' 'jni/*' 'assets/*'
    # Debian's aapt (v1, API-29 framework) reads neither aapt2's <id name=...> nor android:lStar,
    # and rejects a format on a framework attr that a declare-styleable names again.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
        's/<id name=/<item type="id" name=/g; s/<attr name="android:lStar"\s*\/>//g; s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g' {} +
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class'
    done
  done
done
rm -f "$target/aar-classes.jar"
(cd "$target/aar-classes" && zip -q -r -0 -X ../aar-classes.jar .)
mkdir -p "$target/tmp"
touch "$stamp"
