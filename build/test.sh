#!/usr/bin/env bash
# The README's test command: installs what the build needs, then builds and runs the tests.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v unzip >/dev/null || ! command -v python3 >/dev/null; then
  apt-get update -qq && apt-get install -y -qq unzip python3
fi
# The machine's MAVEN_OPTS limits the JIT and the heap; the whole compile needs more.
export MAVEN_OPTS="-Xmx8g -Xss16m -XX:+UseParallelGC"
mvn -B test
