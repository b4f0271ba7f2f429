#!/usr/bin/env bash
# Merge the app's res/ with the res/ of every unpacked AAR using aapt v1,
# generate R.java for the app package and for every AAR package that has res/ or a
# non-empty R.txt (its classes.jar may reference <pkg>.R),
# and write the resources apk that Robolectric loads (android_resource_apk).
#
# Inputs (environment, set by maven-antrun-plugin):
#   AAPT           aapt v1 binary (Debian package "aapt")
#   FRAMEWORK_RES  framework-res.apk (Debian package "android-framework-res")
#   MANIFEST       the app's AndroidManifest.xml (its package= is the app R package)
#   APP_RES        the app's res/ folder (highest priority)
#   APP_ASSETS     the app's assets/ folder (optional; packed into the apk)
#   AAR_DIR        folder with one unpacked AAR per sub-folder
#   R_OUT          output folder for R.java files (a source root)
#   APK_OUT        output resources apk
set -euo pipefail

: "${AAPT:=aapt}"
: "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install -y android-framework-res" >&2; exit 1; }

args=(-S "$APP_RES")
pkgs=()
# Stable order: sorted folder names. With aapt v1 the first -S wins over later ones
# (later ones are overlays, added via --auto-add-overlay), so the app's res/ goes first.
for d in $(ls -1 "$AAR_DIR" 2>/dev/null | LC_ALL=C sort); do
  dir="$AAR_DIR/$d"
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] || { echo "no package= in $dir/AndroidManifest.xml" >&2; exit 1; }
  has_res=0
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then has_res=1; args+=(-S "$dir/res"); fi
  # an R class is needed for every AAR that has resources or a non-empty R.txt
  if [ $has_res = 1 ] || [ -s "$dir/R.txt" ]; then
    case " ${pkgs[*]:-} " in *" $pkg "*) ;; *) pkgs+=("$pkg");; esac
  fi
done

extra=$(IFS=:; echo "${pkgs[*]}")

assets=()
if [ -n "${APP_ASSETS:-}" ] && [ -d "$APP_ASSETS" ]; then assets=(-A "$APP_ASSETS"); fi

rm -rf "$R_OUT"
mkdir -p "$R_OUT" "$(dirname "$APK_OUT")"

set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${args[@]}" \
  "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$R_OUT" \
  -F "$APK_OUT"
