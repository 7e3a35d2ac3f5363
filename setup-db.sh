#!/usr/bin/env bash
# Installs and starts MariaDB from Debian's packages with the plug-in's default settings:
# root@localhost with password 12345 (the socket login stays) and the database Skypvp.
set -e
if ! command -v mariadbd >/dev/null; then
	apt-get update -q
	DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
service mariadb start
mariadb -u root <<'SQL'
ALTER USER root@localhost IDENTIFIED VIA unix_socket OR mysql_native_password USING PASSWORD('12345');
CREATE DATABASE IF NOT EXISTS Skypvp;
SQL
