#!/usr/bin/env bash
# Installs (Debian's mariadb-server), starts and prepares the MariaDB that the program and its tests use:
# database `finance` and user `finance`/`finance` on 127.0.0.1:3306. Does nothing that is already done.
# With --fresh the database is dropped first, so the program's start creates every table anew.
set -euo pipefail
FRESH=""
[ "${1:-}" = "--fresh" ] && FRESH=1
DB_NAME=${FINANCE_DB_NAME:-finance}
DB_USER=${FINANCE_DB_USER:-finance}
DB_PASSWORD=${FINANCE_DB_PASSWORD:-finance}
SUDO=""
[ "$(id -u)" -eq 0 ] || SUDO="sudo"

if ! command -v mariadbd >/dev/null 2>&1 && ! command -v mysqld >/dev/null 2>&1 && [ ! -x /usr/sbin/mariadbd ]; then
    $SUDO env DEBIAN_FRONTEND=noninteractive apt-get update -q
    $SUDO env DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi

if ! $SUDO mariadb-admin ping >/dev/null 2>&1; then
    $SUDO service mariadb start >/dev/null 2>&1 || $SUDO service mysql start >/dev/null 2>&1 || {
        $SUDO mkdir -p /run/mysqld && $SUDO chown mysql:mysql /run/mysqld
        ($SUDO mysqld_safe --bind-address=127.0.0.1 >/dev/null 2>&1 &)
    }
    for _ in $(seq 1 60); do
        $SUDO mariadb-admin ping >/dev/null 2>&1 && break
        sleep 1
    done
fi

if [ -n "$FRESH" ]; then
    $SUDO mariadb -u root -e "DROP DATABASE IF EXISTS \`${DB_NAME}\`"
fi
$SUDO mariadb -u root <<SQL
CREATE DATABASE IF NOT EXISTS \`${DB_NAME}\` DEFAULT CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
CREATE USER IF NOT EXISTS '${DB_USER}'@'localhost' IDENTIFIED BY '${DB_PASSWORD}';
CREATE USER IF NOT EXISTS '${DB_USER}'@'127.0.0.1' IDENTIFIED BY '${DB_PASSWORD}';
GRANT ALL PRIVILEGES ON \`${DB_NAME}\`.* TO '${DB_USER}'@'localhost';
GRANT ALL PRIVILEGES ON \`${DB_NAME}\`.* TO '${DB_USER}'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL
echo "MariaDB ready: database ${DB_NAME} on 127.0.0.1:3306"
