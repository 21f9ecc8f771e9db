#!/bin/bash
# The start: builds the app, starts the backend stand-in (stubs/backend) and launches CouponShareApp / MainActivity
# under Robolectric, printing what the screen shows after the start and after each step.
# Steps: "tap:TEXT"  "type:LABEL=TEXT"  "back"  "wait:MILLIS"   e.g. tools/start.sh "tap:Sign In" "type:Email=a@b.co"
set -euo pipefail
cd "$(dirname "$0")/.."
[ -d stubs/backend/node_modules ] || (cd stubs/backend && npm ci --silent)
mvn -q -B install -DskipTests
mvn -q -B -pl app test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test
exec java -Drobolectric.usePreinstrumentedJars=false -Dstart.out=app/target/start \
  -cp app/target/test-classes:app/target/classes:$(cat app/target/cp.txt) com.briroza.share.app.Start "$@"
