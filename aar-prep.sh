#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:  aar-prep.sh <basedir> <build dir>
# Inputs : target/aar/main.txt, target/aar/test.txt  (AAR paths, one a line, written by dependency:build-classpath)
# Outputs: AAR classes.jar + libs/*.jar unpacked into target/classes (main) / target/test-classes (test-only),
#          target/resources.ap_ + target/generated-sources/r/**/R.java (aapt1), test_config.properties for Robolectric.
set -euo pipefail
BASE=$1; T=$2
AAR=$T/aar; EXP=$AAR/exploded; RDIR=$T/generated-sources/r
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p "$AAR" "$EXP" "$T/classes" "$T/test-classes/com/android/tools" "$RDIR"

readlist() { [ -f "$1" ] && tr -s ':\n' '\n\n' < "$1" | grep -v '^$' || true; }
mapfile -t MAIN < <(readlist "$AAR/main.txt")
mapfile -t ALL  < <(readlist "$AAR/test.txt")

# aapt2-era / API 30+ AAR resources -> something aapt1 + API-29 framework-res accepts (see tools/aapt1fix.pl)
FWATTRS=$AAR/framework-attrs.txt; COMPAT=$AAR/compat-attrs.txt
[ -s "$FWATTRS" ] || aapt dump resources "$FRAMEWORK" | grep -o 'spec resource 0x0101[0-9a-f]* android:attr/[A-Za-z0-9_]*' | sed 's/.*attr\///' | sort -u > "$FWATTRS"
fixres() { perl "$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)/tools/aapt1fix.pl" "$FWATTRS" "$COMPAT" "$1"; }
explode() {  # $1 = .aar path -> prints exploded dir
  local f=$1 d
  d=$EXP/$(basename "$f" .aar)-$(printf %s "$f" | md5sum | cut -c1-6)
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    [ -d "$d/res" ] && fixres "$d/res"
    touch "$d/.done"
  fi
  echo "$d"
}
unpack_classes() {  # $1 exploded dir, $2 classes output dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  rm -f "$2/META-INF/MANIFEST.MF" "$2/module-info.class"
  return 0
}

declare -A ISMAIN=()
RES_ARGS=(); PKGS=(); ASSETS=()
for f in "${MAIN[@]}"; do
  ISMAIN[$f]=1
  d=$(explode "$f")
  unpack_classes "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then RES_ARGS+=(-S "$d/res"); fi
  [ -d "$d/assets" ] && ASSETS+=("$d/assets")
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg=$d/R.txt")
  fi
done
for f in "${ALL[@]}"; do
  [ -n "${ISMAIN[$f]:-}" ] && continue
  d=$(explode "$f")
  unpack_classes "$d" "$T/test-classes"
done

# merged assets: app's own win
MA=$T/aar/merged-assets; rm -rf "$MA"; mkdir -p "$MA"
for ((i=${#ASSETS[@]}-1; i>=0; i--)); do cp -r "${ASSETS[$i]}/." "$MA/"; done
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$MA/"

CRES=$AAR/compat-res; rm -rf "$CRES"
if [ -s "$COMPAT" ]; then mkdir -p "$CRES/values"; { echo '<resources>'; sort -u "$COMPAT"; echo '</resources>'; } > "$CRES/values/compat_attrs.xml"; RES_ARGS+=(-S "$CRES"); fi
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
rm -rf "$RDIR"; mkdir -p "$RDIR"
APP_RES=(); [ -d "$BASE/src/main/res" ] && APP_RES=(-S "$BASE/src/main/res")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${APP_RES[@]}" "${RES_ARGS[@]}" -A "$MA" \
  -I "$FRAMEWORK" -J "$RDIR" --output-text-symbols "$AAR" -F "$T/resources.ap_"
# R for each library package: only the names of its own R.txt (androidx.viewpager keeps the R.java of the
# first commit); the Kotlin player part reads all the app's names as vn.telvazo.ytbextractor.R
LIBR=(); for p in "${PKGS[@]}"; do case "${p%%=*}" in "$APP_PKG"|androidx.viewpager) ;; *) LIBR+=("$p");; esac; done
perl "$(dirname "$0")/tools/lib-r.pl" "$AAR/R.txt" "$RDIR" "${LIBR[@]}" "vn.telvazo.ytbextractor=$AAR/R.txt"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "aar-prep: ${#MAIN[@]} main AARs, $(( ${#ALL[@]} - ${#MAIN[@]} )) test-only AARs, R for $APP_PKG + ${#LIBR[@]} library R.txt files"
