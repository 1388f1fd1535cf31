#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (main and test apart; an AAR that both have
# counts as main), puts their classes where javac and Surefire see them, and compiles the app's
# resources with appcompat's through aapt into R.java (target/generated-sources/r) and the resource
# apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
res=()
for scope in main test; do
  dest=$t/classes
  [ $scope = test ] && dest=$t/test-classes
  for aar in $t/aar/$scope/*.aar; do
    [ -f "$aar" ] || continue
    [ $scope = test ] && [ -f $t/aar/main/"$(basename "$aar")" ] && continue
    d=${aar%.aar}
    rm -rf "$d"
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $dest
    if [ $scope = main ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res+=(-S "$d/res"); fi
  done
done
aapt package -f -m --auto-add-overlay --extra-packages android.support.v7.appcompat \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.apk
