#!/usr/bin/env bash
# Java view: like full-view.sh, but leaves out (in target/ only) each Kotlin file that fails, round by round, until
# kotlinc passes; then javac reports the errors of every Java file at once. build/excluded.txt is put back.
# Run in the project root: build/java-view.sh /tmp/java.log [grep-pattern-of-your-packages]
set -uo pipefail
log=${1:?log file}; pat=${2:-.}
cp build/excluded.txt target/excluded.keep
m=$(grep -n '^#' build/excluded.txt | sed -n 2p | cut -d: -f1)
head -n "$m" target/excluded.keep > build/excluded.txt
for round in $(seq 1 15); do
  mvn -o -q compile -Dmaven.compiler.showWarnings=false > "$log" 2>&1
  kt=$(grep -o "src-included/[^: ]*\.kt:[0-9]" "$log" | sed 's#src-included/##; s/:[0-9]$//' | sort -u)
  [ -z "$kt" ] && break
  echo "round $round: $(echo "$kt" | wc -l) Kotlin files fail, left out for this view"
  echo "$kt" >> build/excluded.txt
done
cp build/excluded.txt target/java-view-excluded.txt
cp target/excluded.keep build/excluded.txt
echo "Kotlin files left out for this view: $(( $(grep -vc '^#' target/java-view-excluded.txt) - $(head -n "$m" target/excluded.keep | grep -vc '^#') )) (target/java-view-excluded.txt)"
echo "java errors: $(grep "\.java:\[" "$log" | sort -u | wc -l)"
grep -o "src-included/[^:]*\.java:\[[0-9]*,[0-9]*\]" "$log" | sort -u | sed 's/:\[.*//; s#src-included/##' | sort | uniq -c | sort -rn | grep -E "$pat" | head -80
