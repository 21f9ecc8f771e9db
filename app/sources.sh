#!/bin/bash
# Usage: sources.sh <target dir> <repo root>
# Lays the build's source set out as a tree of links in target/src: the paths of app/build-set.txt under src/main/java
# (a line "- glob" leaves the files that match out again), plus the Android stand-ins in stubs/android.
set -euo pipefail
mkdir -p "$1"; T="$(cd "$1" && pwd)"; ROOT="$(cd "$2" && pwd)"; OUT="$T/src"; rm -rf "$OUT"; mkdir -p "$OUT"
cd "$ROOT/src/main/java"
mapfile -t LINES < <(grep -vE '^\s*(#|$)' "$ROOT/app/build-set.txt")
EXCL=(); for l in "${LINES[@]}"; do [[ $l == -\ * ]] && EXCL+=("${l#- }"); done
for l in "${LINES[@]}"; do
  [[ $l == -\ * ]] && continue
  find "$l" -type f \( -name '*.kt' -o -name '*.java' \) | while read -r f; do
    for e in "${EXCL[@]}"; do [[ $f == $e ]] && continue 2; done
    mkdir -p "$OUT/$(dirname "$f")"; ln -s "$PWD/$f" "$OUT/$f"
  done
done
[ -d "$ROOT/stubs/android" ] && cp -rs "$ROOT/stubs/android/." "$OUT/"
exit 0
