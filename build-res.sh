#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources) after target/aars.txt lists the AAR files.
# 1. unpack every AAR; its classes.jar (and libs/*.jar) go into target/classes, as Maven puts no AAR on a class path
# 2. aapt (v1) links src/main/res + the AARs' res against framework-res (API 29) and writes
#    R.java for the app package, com.melrivel.pickmedialib and every AAR package that has res/, and
#    target/resources.ap_ (resources + assets) for Robolectric (see com/android/tools/test_config.properties)
set -eu
# Host setup: ArticleDatabase keeps its device path /data/data/<package>/databases; make the package
# data directory afresh, as a device's installer does, so that each run copies data.db anew.
rm -rf /data/data/com.ynosi.ozbbh.giia && mkdir -p /data/data/com.ynosi.ozbbh.giia
FW=/usr/share/android-framework-res/framework-res.apk
T=$PWD/target
unpack() {  # zip dir; unzip is ~15x faster than a JVM per archive, jar is the fallback
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
rm -rf "$T/aar" "$T/res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
cp -r src/main/res "$T/res"
res="-S $T/res"
pkgs=com.melrivel.pickmedialib
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  d=$T/aar/$(basename "$aar" .aar)
  mkdir -p "$d" && unpack "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unpack "$j" "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
# aapt v1 rejects some things aapt2 accepts: <id name=".."/> in values, a format on an android: attr,
# and @id/ references to ids that are declared further down a layout
find "$T/res" "$T/aar" -path '*/res/*' -name '*.xml' -exec sed -i \
  -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
  -e 's#"@id/#"@+id/#g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res -A src/main/assets \
  -I "$FW" -J "$T/generated-sources/r" --extra-packages "$pkgs" -F "$T/resources.ap_"
