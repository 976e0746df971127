#!/usr/bin/env bash
# Links the app's resources with those of the unpacked AARs (Debian's aapt): writes R.java for the app's
# package and for every library package, and the resource APK that Robolectric loads.
# Usage: gen-r.sh <project root> <aars dir> <out dir>
set -euo pipefail
root=$1 aars=$2 out=$3
mkdir -p "$out/r"
args=() pkgs=()
for d in "$aars"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ]; then
    # Debian's aapt is older than these libraries: copy each res/ and rewrite what it can't read.
    name=$(basename "$d"); rm -rf "$out/res/$name"; mkdir -p "$out/res"; cp -r "$d/res" "$out/res/$name"
    perl "$(dirname "$0")/aar-res.pl" "$out/res/$name"
    args+=(-S "$out/res/$name")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" -A "$root/src/main/assets" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/r" --custom-package branerex.apkextractor --extra-packages "$extra" \
  -F "$out/resources.ap_"
