#!/usr/bin/env bash
# The test build (the original's test flavor: isTestapk true) of the same sources, beside the release
# build in target/classes. src/main/java's BuildConfig is the release build's and stays as it is; this
# writes the test build's BuildConfig from it (isTestapk true, flavor and apkType "dev") into
# target/generated-sources/testapk and compiles it with the one class that reads it
# (SelfApplication: javac puts the constants into it) into target/testapk-classes. That directory,
# put before target/classes on the class path, makes the test build (start/run --testapk; the
# surefire execution "testapk").
# Usage (by Maven, process-classes): build/testapk.sh JAVAC CLASSPATH
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
pkg=cn/altanix/manager/app
gen=$top/target/generated-sources/testapk
out=$top/target/testapk-classes
mkdir -p "$gen/$pkg"
sed -e 's/boolean isTestapk = false;/boolean isTestapk = true;/' \
    -e 's/String FLAVOR = "online";/String FLAVOR = "dev";/' \
    -e 's/String apkType = "online";/String apkType = "dev";/' \
    "$top/src/main/java/$pkg/BuildConfig.java" > "$gen/$pkg/BuildConfig.java"
grep -q 'isTestapk = true;' "$gen/$pkg/BuildConfig.java" || { echo "testapk.sh: BuildConfig has no isTestapk field" >&2; exit 1; }
rm -rf "$out"
"$1" -nowarn -proc:none -encoding UTF-8 \
  -d "$out" -cp "$2" "$gen/$pkg/BuildConfig.java" "$top/src/main/java/$pkg/SelfApplication.java"
