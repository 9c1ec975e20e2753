#!/usr/bin/env bash
# Android build steps Maven has no plugin for here (called by the pom at generate-sources):
# unpacks the AAR libraries that maven-dependency-plugin copied into target/aar, puts their classes
# on the class path (target/classes, or target/test-classes for test-only ones), compiles the app's
# and the libraries' resources with Debian's aapt, and writes an R class for every package that
# has resources: aapt writes com.cyvetix.hlhy.R, the others extend its inner classes.
set -euo pipefail
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
GEN=$T/generated-sources/r
X=$T/aar-x
mkdir -p "$GEN" "$X" "$T/classes" "$T/test-classes"

unpack() { # $1 = aar, $2 = class output dir
  local name dir
  name=$(basename "$1" .aar)
  dir=$X/$name
  if [ ! -e "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    if [ -d "$dir/res" ]; then
      # Debian's aapt reads an older resource syntax than the libraries were built for.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
        s/<id name=/<item type="id" name=/g;
        s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
        s/(<attr)\s+format="[^"]*"\s+(name="android:[^"]*")/$1 $2/g;' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi
    touch "$dir/.done"
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
  if [ -d "$dir/libs" ]; then
    for j in "$dir"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$2"; done
  fi
  return 0
}

RES_ARGS=(-S src/main/res)
PACKAGES=(com.cyvetix.common com.cyvetix.main)
for aar in "$T"/aar/main/*.aar; do
  unpack "$aar" "$T/classes"
  dir=$X/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PACKAGES+=("$pkg")
done
for aar in "$T"/aar/test/*.aar; do [ -e "$aar" ] && unpack "$aar" "$T/test-classes"; done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" \
  -I "$FRAMEWORK_RES" -J "$GEN" -F "$T/resources.ap_"

APP_R=$GEN/com/cyvetix/hlhy/R.java
sed -i 's/public static final class/public static class/' "$APP_R"
CLASSES=$(sed -n 's/^    public static class \([a-z_]*\) {.*/\1/p' "$APP_R")
for pkg in $(printf '%s\n' "${PACKAGES[@]}" | sort -u); do
  [ "$pkg" = com.cyvetix.hlhy ] && continue
  out=$GEN/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for c in $CLASSES; do echo "  public static final class $c extends com.cyvetix.hlhy.R.$c {}"; done
    echo "}"
  } > "$out"
done

# Robolectric reads the compiled resources from here.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.cyvetix.hlhy
PROPS
