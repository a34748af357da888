# Unzips each AAR's classes onto the class paths and runs aapt once over the app's and the AARs' res.
# args: basedir app-package extra-packages(colon-separated) framework-res.apk R-output-dir resource-apk
set -eu
B="$1"; APP_PKG="$2"; EXTRA="$3"; FW="$4"; RDIR="$5"; APK="$6"
T="$B/target"; X="$T/aar/exploded"
rm -rf "$X" "$RDIR"; mkdir -p "$X" "$RDIR" "$T/classes" "$T/test-classes"
set -- -S "$B/src/main/res"          # app res first: the first -S wins on conflicts
for scope in main test; do
  if [ "$scope" = main ]; then CLS="$T/classes"; else CLS="$T/test-classes"; fi
  for aar in "$T/aar/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    d="$X/$(basename "$aar" .aar)"
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$CLS" -x 'META-INF/MANIFEST.MF'; fi
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then set -- "$@" -S "$d/res"; fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then EXTRA="$EXTRA:$p"; fi
  done
done
EXTRA=$(echo "$EXTRA" | tr ':' '\n' | grep -v '^$' | sort -u | paste -sd: -)
if [ -d "$B/src/main/assets" ]; then set -- "$@" -A "$B/src/main/assets"; fi
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" "$@" \
  -I "$FW" -J "$RDIR" --extra-packages "$EXTRA" -F "$APK"
