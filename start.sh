#!/usr/bin/env bash
# The start: bash start.sh [ActivityClass] [key=value ...]
# Boots the app under Robolectric and starts the manifest's launcher, or the named activity with the
# given string extras; saves a PNG of each screen reached under target/start/ and prints its texts.
set -euo pipefail
cd "$(dirname "$0")"
activity="${1:-}"
[ $# -gt 0 ] && shift
mvn -q test -Dtest=StartMain -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.activity="$activity" -Dstart.extras="$*"
