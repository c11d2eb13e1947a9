#!/usr/bin/env bash
# Starts the servers the app talks to on this machine, each in the background, and waits until
# they answer: PostgreSQL with PostGIS (Debian), Parse Server on 127.0.0.1:1337/parse, and the
# places search stand-in (stubs/places) on https://127.0.0.1:8443 with a certificate made here,
# which tls/truststore.p12 trusts (the tests' JVM reads it), and Azurite (Azure Storage for the
# campaign SDK) on 127.0.0.1:10000 (blobs) and :10001 (queues), with the queues and containers
# that src/main/assets/openback_env.properties names.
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
if [ ! -f tls/truststore.p12 ]; then
  mkdir -p tls
  openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=127.0.0.1 \
    -addext subjectAltName=IP:127.0.0.1 -keyout tls/key.pem -out tls/cert.pem 2>/dev/null
  keytool -importcert -noprompt -alias places-stub -file tls/cert.pem \
    -keystore tls/truststore.p12 -storetype PKCS12 -storepass changeit >/dev/null 2>&1
fi
if ! curl -s -o /dev/null --cacert tls/cert.pem https://127.0.0.1:8443/; then
  nohup node ../stubs/places/server.js 8443 tls/key.pem tls/cert.pem >logs/places-stub.log 2>&1 &
  for _ in $(seq 30); do curl -s -o /dev/null --cacert tls/cert.pem https://127.0.0.1:8443/ && break; sleep 1; done
fi
# a server on 8443 with another certificate (say, a clone's) would leave the tests untrusted
curl -s -o /dev/null --cacert tls/cert.pem https://127.0.0.1:8443/ ||
  { echo "places stand-in: https://127.0.0.1:8443 does not answer with tls/cert.pem"; tail -5 logs/places-stub.log; exit 1; }
if ! up http://127.0.0.1:10000/; then
  nohup node_modules/.bin/azurite --inMemoryPersistence --blobHost 127.0.0.1 --queueHost 127.0.0.1 \
    --tableHost 127.0.0.1 --skipApiVersionCheck >logs/azurite.log 2>&1 &
  for _ in $(seq 60); do up http://127.0.0.1:10001/ && break; sleep 1; done
fi
node azure-setup.js
echo "backend up: Parse Server http://127.0.0.1:1337/parse, places stand-in https://127.0.0.1:8443," \
  "Azurite blobs http://127.0.0.1:10000, queues http://127.0.0.1:10001"
