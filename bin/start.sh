#!/usr/bin/env bash
# Starts the program: prepares MariaDB, builds the parts in the reactor and runs the Spring Boot start in 006_web.
set -euo pipefail
cd "$(dirname "$0")/.."
bin/mariadb.sh
rm -f 006_web/target/006_web-*.jar
mvn -B -q install -DskipTests
exec java -jar 006_web/target/006_web-0.0.1-SNAPSHOT.jar "$@"
