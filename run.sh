#!/bin/bash
# The start command: builds if needed, then starts Welnero under Robolectric from its launcher and reads typed commands
# (see the README's table) from standard input. State is kept in run-data/ between runs
# (WELNERO_DATA names another folder; BUILD_DIR another build folder).
set -e
cd "$(dirname "$0")"
T=${BUILD_DIR:-target}
D=${WELNERO_DATA:-run-data}
[ -f "$T/classpath.txt" ] && [ -z "$(find src stubs run pom.xml -newer "$T/classpath.txt" -print -quit)" ] || {
  mvn -q -o test-compile -DbuildDir="$(readlink -f "$T")" >/dev/null 2>&1 || mvn -q test-compile -DbuildDir="$(readlink -f "$T")"
  mvn -q -o dependency:build-classpath -Dmdep.outputFile="$(readlink -f "$T")/classpath.txt" >/dev/null
}
mkdir -p "$D/gallery"
exec java --add-opens java.base/java.io=ALL-UNNAMED -Djava.library.path="$T/native" -Drobolectric.usePreinstrumentedJars=false -Drobolectric.useRealSpinnerSelection=true \
  -Dwelnero.db="$D/db.json" -Dwelnero.auth="$D/auth.json" -Dwelnero.storage="$D/storage" -Dwelnero.gallery="$D/gallery" \
  -cp "$T/test-classes:$T/classes:$(cat "$T/classpath.txt")" com.welnero.welnero.Phone "$@"
