#!/usr/bin/env bash
# Android build step, run by Maven in generate-sources (see pom.xml):
#  1. puts each AAR's classes.jar on the compile and test class paths (unpacked into target/classes);
#     conductor-support, built on the old support library, gets its ViewPager adapter's package
#     mapped to AndroidX as Android's own build tools do;
#  2. compiles the app's res together with every AAR's res with Debian's aapt, writing R.java for
#     com.VelriBex and each library package, and a resources APK with the assets;
#  3. writes com/android/tools/test_config.properties, through which Robolectric reads that APK.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
aars=$target/aar-unpacked
rm -rf "$aars" "$target/generated-sources/r"
mkdir -p "$aars" "$target/classes" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    if [ "$name" = conductor-support ]; then
      printf 'rule android.support.v4.view.PagerAdapter androidx.viewpager.widget.PagerAdapter\nrule android.support.annotation.** androidx.annotation.@1\n' > "$dir/rules.txt"
      java -cp "$(ls "$target"/tools/*.jar | tr '\n' :)" org.pantsbuild.jarjar.Main process \
        "$dir/rules.txt" "$dir/classes.jar" "$dir/classes-androidx.jar"
      mv "$dir/classes-androidx.jar" "$dir/classes.jar"
    fi
    unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' >/dev/null 2>&1
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.VelriBex
PROPS
