#!/usr/bin/env bash
# Recomputes build/excluded.txt: starting from the list as it stands (or from nothing with --all), compiles and
# adds each source file that fails, until the build compiles. A developer's tool; the build only reads the list.
set -uo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
# the list's first part, up to its second comment line, is kept as it is; --all empties the rest
marker=$(grep -n '^#' build/excluded.txt | sed -n 2p | cut -d: -f1)
head -n "$marker" build/excluded.txt > target/excluded.head
[ "${1:-}" = "--all" ] && cp target/excluded.head build/excluded.txt
for round in $(seq 1 40); do
  mvn -o -q compile -Dmaven.compiler.showWarnings=false > target/find-excluded.log 2>&1
  failed=$( (sed -n -E 's#.*(file://)?/work/[^ ]*/target/src-included/([^ :]*\.(kt|java)):.*#\2#p' target/find-excluded.log \
    | sed -E 's#^[^ ]*target/src-included/##'
    # a source class whose binary name is that of a class aapt generates (R$styleable) clashes with it
    sed -n -E 's#.*duplicate class: ([a-z0-9_.]+)\.R\.([a-z]+).*#\1.R$\2.java#p' target/find-excluded.log | sed 's#\.#/#g; s#/java$#.java#') | sort -u)
  if [ -z "$failed" ]; then
    if grep -q 'BUILD FAILURE\|ERROR' target/find-excluded.log; then echo "round $round: build fails without a file to leave out"; tail -30 target/find-excluded.log; exit 1; fi
    echo "round $round: compiles; $(grep -vc "^#" build/excluded.txt) files left out"; exit 0
  fi
  # a file of the stand-ins or R that fails is not for this list
  echo "$failed" | grep -v -x -F -f <(cd src/main/java && find . -type f | sed 's#^\./##') | sed 's/^/not a source: /' | head
  { tail -n +"$((marker + 1))" build/excluded.txt; echo "$failed" | grep -x -F -f <(cd src/main/java && find . -type f | sed 's#^\./##'); } \
    | grep -v -x -F -f target/excluded.head | sort -u | cat target/excluded.head - > target/excluded.new
  mv target/excluded.new build/excluded.txt
  echo "round $round: $(echo "$failed" | wc -l) failing, $(grep -vc "^#" build/excluded.txt) left out"
done
