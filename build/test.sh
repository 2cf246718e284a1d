#!/usr/bin/env bash
# The README's test command: installs what the build needs, then builds and runs the tests.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v unzip >/dev/null || ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq unzip aapt android-framework-res
fi
# The AARs' classes jar is a dependency that the build itself fills; Maven wants the file first.
[ -f target/aar-classes.jar ] || python3 -c 'import os, zipfile; os.makedirs("target", exist_ok=True); zipfile.ZipFile("target/aar-classes.jar", "w").close()'
# The machine's MAVEN_OPTS limits the JIT and the heap; the whole compile needs more.
export MAVEN_OPTS="-Xmx8g -Xss16m -XX:+UseParallelGC"
mvn -B test "$@"
