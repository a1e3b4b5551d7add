#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of every AAR on the class paths
# and makes the app's R class with Debian's aapt from src/main/res and the AARs' res/.
set -euo pipefail
t=target
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/assets"
list() { tr ':' '\n' < "$1"; echo; }
res=(); pkgs=()
rm -rf "$t/assets"; mkdir -p "$t/assets"
while read -r aar; do
    [ -n "$aar" ] || continue
    d="$t/aar/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -qo "$aar" -d "$d"
        if [ -d "$d/res" ]; then
            # aapt v1 rejects three forms that these AARs use
            find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
            find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
            find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
            find "$d/res" -name '*.xml' -not -path '*values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        fi
    fi
    dest="$t/classes"
    grep -qF "$aar" <(list "$t/aars.txt") || dest="$t/test-classes"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -d "$dest" -x 'META-INF/*'
    done
    [ -d "$d/assets" ] && cp -r "$d/assets/." "$t/assets/"
    if [ "$dest" = "$t/classes" ] && [ -d "$d/res" ]; then
        res+=(-S "$d/res")
        if [ -s "$d/R.txt" ]; then
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
        fi
    fi
done < <(list "$t/test-aars.txt")
cp -r src/main/assets/. "$t/assets/"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A "$t/assets" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
