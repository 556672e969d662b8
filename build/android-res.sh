#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to $1/aars (default target): their classes go
# into $1/classes, their resources are compiled by aapt together with src/main/res, which also
# writes R.java for the app and for every library package that has resources.
set -euo pipefail
cd "$(dirname "$0")/.."
t=${1:-target}
out=$t/generated-sources/r
mkdir -p "$out" $t/classes
res=(-S src/main/res)
pkgs=()
for aar in $t/aars/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "../$(basename "$aar")")
  (cd $t/classes && jar xf "../aars/$(basename "$dir")/classes.jar" && rm -rf META-INF)
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f)" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} -J "$out" \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
