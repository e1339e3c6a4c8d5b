#!/usr/bin/env bash
# Resources for the Robolectric host, built with Debian's aapt 1 (there is no Android SDK or Gradle here).
#  - unzips each AAR that Maven copied (target/aars, target/aars-test), fixes what aapt 1 can't read in the copy of its res/,
#  - extracts its classes into target/classes (test ones into target/test-classes), so they are on every class path,
#  - packages src/main/res with the AARs' res/ (the order of pom.xml's artifactItems is the overlay priority)
#    and src/main/assets into target/resources.ap_,
#  - writes an R for each library package from its R.txt with the ids of the whole table,
#  - checks the committed R.java against the table, and writes Robolectric's test_config.properties.
# Usage: aapt-build.sh <basedir> <builddir> <framework-res.apk>
set -euo pipefail
base=$1 build=$2 framework=$3
package=au.com.calrevex.foalapp
out=$build/aapt gen=$build/generated-sources/aapt
rm -rf "$out" "$gen"
mkdir -p "$out" "$gen" "$build/classes" "$build/test-classes/com/android/tools"

# AARs in overlay order, as pom.xml lists them
order=$(sed -n '/<artifactItems>/,/<\/artifactItems>/p' "$base/pom.xml" | grep -o '<artifactId>[^<]*</artifactId><version>[^<]*</version><type>aar</type><outputDirectory>[^<]*' \
  | sed -E 's|<artifactId>([^<]*)</artifactId>.*/(aars(-test)?)$|\2/\1|')

res_args=()
libs=()
for item in $order; do
  aar=$build/$item.aar dir=$build/$item
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # (d) resources for API 30+ name framework resources that API 29's framework-res lacks
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r python3 "$base/tools/aapt-fix.py"
    fi
    dest=$build/classes; case $item in aars-test/*) dest=$build/test-classes ;; esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    touch "$dir"
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  libs+=("$dir")
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" -J "$out" --output-text-symbols "$out" -F "$build/resources.ap_"

committed=$base/src/main/java/${package//.//}/R.java
python3 "$base/tools/r-files.py" "$out/R.txt" "$gen" "$committed" "${libs[@]}"

cat > "$build/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=$package
EOF
