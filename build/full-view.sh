#!/usr/bin/env bash
# Full view: compiles with only the files left out for good (the head of build/excluded.txt) and every other file in,
# writes the compiler's errors to the log given, lists error counts per file, then puts build/excluded.txt back.
# Run in the project root: build/full-view.sh /tmp/full.log [grep-pattern-of-your-packages]
set -uo pipefail
log=${1:?log file}; pat=${2:-.}
cp build/excluded.txt target/excluded.keep
m=$(grep -n '^#' build/excluded.txt | sed -n 2p | cut -d: -f1)
head -n "$m" target/excluded.keep > build/excluded.txt
mvn -o -q compile -Dmaven.compiler.showWarnings=false > "$log" 2>&1
cp target/excluded.keep build/excluded.txt
echo "kotlin errors: $(grep "\.kt:[0-9]*:[0-9]* " "$log" | sort -u | wc -l)  java errors: $(grep "\.java:\[" "$log" | sort -u | wc -l)"
grep -o "src-included/[^:]*:[0-9]*:[0-9]*" "$log" | sort -u | sed "s/:.*//" | sed 's#src-included/##' | sort | uniq -c | sort -rn | grep -E "$pat" | head -80
