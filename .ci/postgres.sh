#!/usr/bin/env bash
# Installs (if needed) and starts the local PostgreSQL, and makes the test database that the
# database tests use: jdbc:postgresql://localhost:5432/fdrtest, user fdrtest, password fdrtest.
# For PostgreSQL the program looks for tables in the schema named as the database, and estimates
# row counts from the tables owned by the role of that name, so role, database and schema share
# one name. Safe to run again. Needs root; the caller runs apt-get update first.
set -euo pipefail
NAME=fdrtest

command -v pg_lsclusters >/dev/null || DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
if [ -z "$(pg_lsclusters -h)" ]; then
  pg_createcluster "$(ls /usr/lib/postgresql | sort -n | tail -1)" main
fi
read -r VERSION CLUSTER PORT STATUS _ < <(pg_lsclusters -h | head -1)
case "$STATUS" in online*) ;; *) pg_ctlcluster "$VERSION" "$CLUSTER" start ;; esac

psql_postgres() { runuser -u postgres -- psql -p "$PORT" -v ON_ERROR_STOP=1 -qtA "$@"; }
if [ "$(psql_postgres -c "SELECT 1 FROM pg_roles WHERE rolname = '$NAME'")" != 1 ]; then
  psql_postgres -c "CREATE ROLE $NAME LOGIN PASSWORD '$NAME'"
fi
if [ "$(psql_postgres -c "SELECT 1 FROM pg_database WHERE datname = '$NAME'")" != 1 ]; then
  psql_postgres -c "CREATE DATABASE $NAME OWNER $NAME"
fi
# Password authentication over TCP (Debian's pg_hba.conf allows it for localhost).
PGPASSWORD="$NAME" psql -h localhost -p "$PORT" -U "$NAME" -d "$NAME" -v ON_ERROR_STOP=1 -qtA \
  -c "SET client_min_messages = warning" -c "CREATE SCHEMA IF NOT EXISTS $NAME" \
  -c "SELECT 'PostgreSQL ready: ' || current_user || '@' || current_database() || ':$PORT, schema ' || current_schema()"
