#!/bin/bash
# Installs MariaDB if missing, starts it, and creates the database aheevaccs,
# its account (that of src/main/resources/jndi/jdbc.properties) and its tables.
# Run as root; running it again does no harm.
set -e
cd "$(dirname "$0")"
props=../src/main/resources/jndi/jdbc.properties
user=$(sed -n 's/^aheevaccs\.user=//p' $props)
password=$(sed -n 's/^aheevaccs\.password=//p' $props)

if ! command -v mariadbd >/dev/null; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
    service mariadb start
fi
mariadb <<SQL
CREATE DATABASE IF NOT EXISTS aheevaccs;
CREATE USER IF NOT EXISTS '$user'@'localhost' IDENTIFIED BY '$password';
GRANT ALL PRIVILEGES ON aheevaccs.* TO '$user'@'localhost';
SQL
mariadb aheevaccs < aheevaccs.sql
