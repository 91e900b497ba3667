#!/usr/bin/env bash
# Gathers the sources that are built: src/main/java and stubs/android/, less each path listed in
# src/build/excluded-sources.txt (files that do not compile).
# usage: sources.sh <project-dir> <out-dir>
set -euo pipefail
base=$1 out=$2
rm -rf "$out"; mkdir -p "$out"
cp -r "$base/src/main/java/." "$out/"
if [ -d "$base/stubs/android" ]; then cp -r "$base/stubs/android/." "$out/"; fi
if [ -f "$base/src/build/excluded-sources.txt" ]; then
  while IFS= read -r path; do
    case "$path" in ''|'#'*) continue ;; esac
    rm -rf "$out/${path#src/main/java/}"
  done < "$base/src/build/excluded-sources.txt"
fi
