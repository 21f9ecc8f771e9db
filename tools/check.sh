#!/bin/bash
# Usage: tools/check.sh NAME [grep pattern]: compiles the app (Kotlin and Java, no kapt) into /tmp/build-NAME
# and prints each compile error once, only those whose path matches the pattern when one is given.
cd "$(dirname "$0")/.."
mvn -B -pl app -am compile -Dkapt.phase=none -Dapp.build.dir=/tmp/build-$1 > /tmp/build-$1.log 2>&1
grep -E '^\[ERROR\] /tmp/build-'"$1"'/src/.*\.(kt|java): \(' /tmp/build-$1.log | sed -E 's#^\[ERROR\] /tmp/build-'"$1"'/src/##' | sort -u | grep -E "${2:-.}"
grep -E '^\[ERROR\] .*\.java:\[[0-9]+' /tmp/build-$1.log | sort -u | grep -E "${2:-.}"
grep -q 'BUILD SUCCESS' /tmp/build-$1.log && echo "BUILD SUCCESS"
