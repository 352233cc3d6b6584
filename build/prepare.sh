#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that maven-dependency-plugin copied, links the app's and the
# AARs' resources with Debian's aapt2 against framework-res.apk, and writes Robolectric's test_config.properties.
# Usage: build/prepare.sh <target dir>
set -euo pipefail
T=$(realpath "$1")
B=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.norravio.ychat
# packages whose R the first commit holds itself (with its own, pinned ids)
OWN_R="androidx.cardview"

mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar/unpacked" "$T/aapt" "$T/generated-sources/r"

package_of() { # the package attribute of an AndroidManifest.xml
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1
}

unpack() { # $1 = aar, $2 = where its classes go (once: a later build finds them there)
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar)
  dir="$T/aar/unpacked/$name"
  [ -d "$dir" ] && [ ! "$aar" -nt "$dir" ] && return 0
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  return 0
}

# main-scope AARs: classes into target/classes, resources compiled once each
LIB_RES=() EXTRA=()
for aar in "$T"/aar/main/*.aar; do
  unpack "$aar" "$T/classes"
  name=$(basename "$aar" .aar)
  dir="$T/aar/unpacked/$name"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    flat="$T/aapt/$name.zip"
    [ -f "$flat" ] || aapt2 compile --dir "$dir/res" -o "$flat"
    LIB_RES+=("-R" "$flat")
    pkg=$(package_of "$dir/AndroidManifest.xml")
    case " $OWN_R $APP_PACKAGE " in *" $pkg "*) ;; *) EXTRA+=("$pkg");; esac
  fi
done
# test-scope AARs (androidx.test:monitor, which Robolectric needs): classes into target/test-classes
for aar in "$T"/aar/test/*.aar; do
  [ -f "$T/aar/main/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

# the app's own resources, linked over the libraries' (again only when they, the manifest or this step changed)
if [ -f "$T/resources.apk" ] && [ -z "$(find "$B/src/main/res" "$B/src/main/assets" "$B/src/main/AndroidManifest.xml" \
    "$B/build" -newer "$T/resources.apk" 2>/dev/null | head -n 1)" ]; then
  exit 0
fi
APP_RES=()
if [ -d "$B/src/main/res" ]; then
  rm -f "$T/aapt/app.zip"
  aapt2 compile --dir "$B/src/main/res" -o "$T/aapt/app.zip"
  APP_RES=("-R" "$T/aapt/app.zip")
fi
ASSETS=()
[ -d "$B/src/main/assets" ] && ASSETS=("-A" "$B/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt2 link -o "$T/resources.apk" -I "$FRAMEWORK" --manifest "$B/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${LIB_RES[@]}" "${APP_RES[@]}" "${ASSETS[@]}" \
  --java "$T/generated-sources/r" --custom-package "$APP_PACKAGE" \
  --extra-packages "$(IFS=:; echo "${EXTRA[*]}")" --stable-ids "$B/build/stable-ids.txt"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.apk
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_custom_package=$APP_PACKAGE
EOF
