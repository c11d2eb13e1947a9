#!/usr/bin/env bash
# Starts the servers the app talks to on this machine, each in the background, and waits until
# they answer: PostgreSQL with PostGIS (Debian), Parse Server on 127.0.0.1:1337/parse.
# Safe to run again while they are up. Logs go to backend/logs/.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p logs
[ -d node_modules/parse-server ] || npm install --no-audit --no-fund >logs/npm.log 2>&1

pg_ctlcluster 15 main start >/dev/null 2>&1 || true
until pg_isready -q -h 127.0.0.1; do sleep 1; done
psql_admin() { su postgres -c "psql -v ON_ERROR_STOP=1 -qtA $*"; }
[ "$(psql_admin "-c \"SELECT 1 FROM pg_roles WHERE rolname='hohoo'\"")" = 1 ] ||
  psql_admin "-c \"CREATE ROLE hohoo LOGIN PASSWORD 'hohoo'\""
[ "$(psql_admin "-c \"SELECT 1 FROM pg_database WHERE datname='hohoo'\"")" = 1 ] ||
  psql_admin "-c \"CREATE DATABASE hohoo OWNER hohoo\""
psql_admin "-d hohoo -c \"CREATE EXTENSION IF NOT EXISTS postgis\"" 2>/dev/null

up() { curl -s -o /dev/null "$1"; }
if ! up http://127.0.0.1:1337/parse/health; then
  nohup node_modules/.bin/parse-server parse-server.json >logs/parse-server.log 2>&1 &
fi
for _ in $(seq 120); do up http://127.0.0.1:1337/parse/health && break; sleep 1; done
up http://127.0.0.1:1337/parse/health || { tail -30 logs/parse-server.log; exit 1; }
psql -q postgres://hohoo:hohoo@127.0.0.1:5432/hohoo -f sql/array-add-unique.sql
echo "backend up: Parse Server http://127.0.0.1:1337/parse"
