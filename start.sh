#!/usr/bin/env bash
# Starts the stand-in server (stubs/) in ./server with target/SkyPvP.jar in its plugins/, MariaDB
# running and the update check pointed at the update stand-in on this machine, which publishes 1.0.
# Then type lines such as `join Alice`, `op Alice`, `Alice /skypvp`; end with Ctrl-D.
set -e
cd "$(dirname "$0")"
bash setup-db.sh > /dev/null
mkdir -p server/plugins
cp target/SkyPvP.jar server/plugins/
cd server
java -cp ../stubs/target/server.jar stubs.UpdateServer 8085 28438=1.0 &
trap 'kill $!' EXIT
sleep 1
java -Dspigot.updater.base=http://127.0.0.1:8085 -jar ../stubs/target/server.jar
