#!/usr/bin/env bash
# Android resources without the Android Gradle plugin, run by Maven in generate-sources.
# 1. Unpacks the AARs that maven-dependency-plugin copied to target/aar and puts their classes
#    (classes.jar and libs/*.jar) into target/classes, so that they are on every class path.
# 2. Compiles each AAR's res/ and src/main/res with Debian's aapt2 and links them, app last, against
#    Debian's framework-res.apk into target/resources.ap_, the resource package Robolectric loads.
#    build/stable-ids.txt keeps the ids of the R classes that the first commit holds.
# 3. Writes R.java for the app package and every package whose R the code or the AARs use, and
#    Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
t=$top/target
fw=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
[ -f "$fw" ] || { echo "resources.sh: $fw is missing (apt-get install android-framework-res aapt)" >&2; exit 1; }
command -v aapt2 >/dev/null || { echo "resources.sh: aapt2 is missing (apt-get install aapt)" >&2; exit 1; }

# Packages of the project whose R classes the code names. The app package comes from the manifest.
own_packages=(
  com.zensavan.common com.zensavan.zt_livecast com.zensavan.resources com.zensavan.appupdatelib
  com.zensavan.qianchengboss.module_login com.zensavan.qianchengboss.module_main
  com.zensavan.qianchengboss.module_password com.zensavan.pictrueselector
  com.zensavan.ultraboss.lib.scan com.elvera.monitor com.dranotia.bottombar
)
# Stand-ins in stubs/java that name their own R (their resources are in src/main/res).
stub_packages=(yitiji.htd.com.library_xunfei)
# R classes kept in src/main/java (not generated again), and AARs whose resources stay unlinked
# (the old support library repeats androidx.core's attributes; only its classes are used).
kept_r=" androidx.cardview "
unlinked=" support-compat support-viewpager support-recyclerview-v7 support-coordinatorlayout support-design arch-viewmodel monitor espresso-idling-resource "

mkdir -p "$t/classes" "$t/res-flat" "$t/generated-sources/r" "$t/generated-test-resources/com/android/tools"

packages=()
overlays=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qqo "$jar" -x 'META-INF/*' -d "$t/classes"
    done
    touch "$dir/.unpacked"
  fi
  [[ $unlinked == *" $name "* ]] && continue
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  flat=$t/res-flat/$name.flata
  if [ ! -f "$flat" ] || [ "$dir/.unpacked" -nt "$flat" ]; then
    # framework-res.apk is Android 10's: drop the resource folders for API 30 and later, and the
    # references to attributes that Android 10 does not define.
    rm -rf "$dir/res-10"; cp -r "$dir/res" "$dir/res-10"
    find "$dir/res-10" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
    find "$dir/res-10" -name '*.xml' -exec sed -i -E \
      -e '/<attr name="android:(lStar|fontVariationSettings|ttcIndex)"[^>]*\/>/d' \
      -e '/<item name="android:lStar">[^<]*<\/item>/d' \
      -e 's/ android:lStar="[^"]*"//g' {} +
    # Android 10's aapt2 knows no <macro>: put each macro's value where @macro/name stands.
    macros=$(grep -rh '<macro name=' "$dir/res-10" || true)
    if [ -n "$macros" ]; then
      script=$(printf '%s\n' "$macros" | sed -E 's/.*<macro name="([^"]*)">([^<]*)<\/macro>.*/s|@macro\/\1"|\2"|g; s|>@macro\/\1<|>\2<|g/')
      find "$dir/res-10" -name '*.xml' -exec sed -i -E -e '/<macro name=/d' -e "$script" {} +
    fi
    aapt2 compile --dir "$dir/res-10" -o "$flat" || { rm -f "$flat"; exit 1; }
  fi
  overlays+=(-R "$flat")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [[ $kept_r != *" $pkg "* ]] && [ -s "$dir/R.txt" ]; then packages+=("$pkg"); fi
done

if [ -d "$top/src/main/res" ]; then
  aapt2 compile --dir "$top/src/main/res" -o "$t/res-flat/app.flata"
  overlays+=(-R "$t/res-flat/app.flata")
fi
packages+=("${own_packages[@]}" "${stub_packages[@]}")

rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$fw" --manifest "$top/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${overlays[@]}" \
  --stable-ids "$top/build/stable-ids.txt" \
  --java "$t/generated-sources/r" --extra-packages "$extra" \
  --output-text-symbols "$t/R.txt" \
  -o "$t/resources.ap_" 2> >(grep -v 'without required default value' >&2)

# Android 10 defines no android:lStar, so the link left it out of ColorStateListItem; androidx.core
# reads it by index whenever it inflates a colour state list (TabLayout, ...). Put it back with the
# id the Android that Robolectric runs gives it (android.R.attr.lStar, 0x01010647).
find "$t/generated-sources/r" -name R.java -exec perl -0pi -e '
  s/(ColorStateListItem=\{\s*0x010101a5, 0x0101031f), /$1, 0x01010647, /;
  s/ColorStateListItem_alpha=2;/ColorStateListItem_alpha=3;/;
  s/ColorStateListItem_lStar=3;/ColorStateListItem_lStar=4;\n    public static final int ColorStateListItem_android_lStar=2;/' {} +

assets=$top/src/main/assets
cat > "$t/generated-test-resources/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$assets
android_custom_package=cn.altanix.manager.app
EOF
