#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied to
# target/aars, and makes R and the resource APK with Debian's aapt from src/main/res and the
# AARs' resources. Test-only AARs (androidx.test) go to target/test-classes.
set -euo pipefail
framework_res=$1
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/aar-res $t/generated-sources/r
res_args=() packages=()
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dest=$t/classes
  case $name in monitor-*|core-1.*-test*|runner-*) dest=$t/test-classes ;; esac
  if unzip -l "$aar" classes.jar >/dev/null 2>&1; then
    unzip -qo "$aar" classes.jar -d $t/aar-res/$name.tmp
    unzip -qo $t/aar-res/$name.tmp/classes.jar -d $dest
    rm -rf $t/aar-res/$name.tmp
  fi
  [ "$dest" = $t/test-classes ] && continue
  pkg=$(unzip -p "$aar" AndroidManifest.xml | tr '\n' ' ' | sed -n 's/.*package="\([^"]*\)".*/\1/p')
  listing=$(unzip -l "$aar" 2>/dev/null || true)
  if [[ $listing == *" res/"*/* ]]; then
    rm -rf $t/aar-res/$name
    unzip -qo "$aar" 'res/*' -d $t/aar-res/$name
    # aapt1 reads these resources only after three edits
    find $t/aar-res/$name/res -path '*/values*/*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find $t/aar-res/$name/res -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S $t/aar-res/$name/res)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework_res" -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.ixnolor.android.application
PROPS
