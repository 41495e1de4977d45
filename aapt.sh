#!/usr/bin/env bash
# Unpacks the AARs onto Maven's class paths and makes R and target/resources.ap_ with Debian's aapt.
set -euo pipefail
T=target
R_OUT=${R_OUT:-$T/generated-sources/r}; APK_OUT=${APK_OUT:-$T/resources.ap_}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
res_args=() packages=()
for dir in aar aar-test; do
  [ -d "$T/$dir" ] || continue
  classes=$T/classes; [ "$dir" = aar-test ] && classes=$T/test-classes
  mkdir -p "$classes"
  for aar in "$T/$dir"/*.aar; do
    [ -e "$aar" ] || continue
    x=${aar%.aar}
    if [ -z "${R_ONLY:-}" ]; then
    rm -rf "$x"; mkdir -p "$x"; unzip -qo "$aar" -d "$x"
    for jar in "$x/classes.jar" "$x"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*' >/dev/null 2>&1 || true
    done
    rm -f "$classes/module-info.class"
    fi
    [ "$dir" = aar ] || continue
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
      [ -n "${R_ONLY:-}" ] || find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="(android:[^"]*)"|<attr name="\1"|g' \
        -e 's|<attr name="(android:[^"]*)" format="[^"]*"|<attr name="\1"|g' {} +
      [ -n "${R_ONLY:-}" ] || find "$x/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
      res_args+=(-S "$x/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
    fi
  done
done
mkdir -p "$R_OUT"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 29 \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J "$R_OUT" -F "$APK_OUT"
