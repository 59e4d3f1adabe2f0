#!/bin/bash
# The start command: builds if needed, then starts Welnero under Robolectric from its launcher and reads typed commands
# (tap ID, type ID TEXT, back, list, shot FILE.png, quit) from standard input. State is kept in run-data/ between runs.
set -e
cd "$(dirname "$0")"
[ -f target/classpath.txt ] && [ -z "$(find src stubs run pom.xml -newer target/classpath.txt -print -quit)" ] || {
  mvn -q -o test-compile 2>/dev/null || mvn -q test-compile
  mvn -q -o dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >/dev/null
}
mkdir -p run-data
exec java -Djava.library.path=target/native -Drobolectric.usePreinstrumentedJars=false \
  -Dwelnero.db=run-data/db.json -Dwelnero.auth=run-data/auth.json -Dwelnero.storage=run-data/storage \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" com.welnero.welnero.Phone "$@"
