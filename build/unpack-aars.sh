#!/usr/bin/env bash
# Unpack every *.aar in $1 into $2/<aar file name without .aar>/ (maven-dependency-plugin's
# unpack-dependencies has no 'aar' unarchiver). Uses the JDK's jar tool, so no unzip needed.
# Sub-folders of $2 whose .aar is no longer in $1 are removed.
# Usage: unpack-aars.sh <dir-with-aars> <out-dir> [jar-tool]
set -euo pipefail
src=$1; out=$2; jar=${3:-jar}
mkdir -p "$out"
shopt -s nullglob
for d in "$out"/*/; do
  name=$(basename "$d")
  [ -f "$src/$name.aar" ] || rm -rf "$d"
done
for f in "$src"/*.aar; do
  name=$(basename "$f" .aar)
  dest="$out/$name"
  # skip if already unpacked from the same file
  if [ -f "$dest/.unpacked" ] && [ "$dest/.unpacked" -nt "$f" ]; then continue; fi
  rm -rf "$dest"; mkdir -p "$dest"
  (cd "$dest" && "$jar" xf "$f")
  touch "$dest/.unpacked"
done
