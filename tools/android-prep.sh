#!/usr/bin/env bash
# Android resource/AAR preparation for a Maven build (no Gradle, no AGP).
# Called by exec-maven-plugin in generate-sources:  android-prep.sh BASEDIR TARGETDIR APP_PACKAGE
#  - unzips every AAR copied by maven-dependency-plugin (target/aar/main, target/aar/test)
#  - classes.jar (+ libs/*.jar) of main AARs  -> target/classes       (javac/kotlinc/surefire see them)
#    classes.jar of test-only AARs           -> target/test-classes
#  - merges <activity> entries of test-only AAR manifests into a "merged" manifest
#  - ONE aapt run over app res + every AAR res: R.java for the app and every AAR package
#    (--extra-packages; same ids everywhere) + the resources .ap_ that Robolectric loads
#  - writes target/test-classes/com/android/tools/test_config.properties (Robolectric "build system API")
set -euo pipefail
BASE=$1; T=$2; PKG=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
if ! command -v "$AAPT" >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "android-prep: need Debian's aapt and $FRAMEWORK -- run: bash tools/install-android-tools.sh" >&2
  exit 1
fi

A=$T/android                    # work dir
X=$A/aar                        # extracted AARs
STAMP=$A/prep.stamp
mkdir -p "$A"

# ---- skip when nothing changed (incremental builds) ----
sig=$( { find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/tools/android-prep.sh" \
           "$T/aar/main" "$T/aar/test" -type f -printf '%p %s %T@\n' 2>/dev/null | sort; } | md5sum | cut -d' ' -f1)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$sig" ] && [ -f "$A/resources.ap_" ] \
   && [ -d "$T/classes/androidx" ] && [ -f "$T/test-classes/com/android/tools/test_config.properties" ]; then
  echo "android-prep: up to date"; exit 0
fi

rm -rf "$X" "$A/styleable-patches.txt" "$T/generated-sources/r" "$T/generated-test-sources/r" "$A/r-all"
mkdir -p "$X" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/generated-test-sources/r"

# framework attributes added after API 29 that AndroidX declares in styleables (extend when aapt complains)
NEW_ATTRS="lStar"
manifest_pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

main_pkgs=(); test_pkgs=(); res_args=(); test_activities=""
for scope in main test; do
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    # the "test" copy contains everything; keep only test-only AARs there
    if [ "$scope" = test ] && [ -e "$T/aar/main/$name.aar" ]; then continue; fi
    d=$X/$name; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    dest=$T/classes; [ "$scope" = test ] && dest=$T/test-classes
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$dest"
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$dest"; done
    pkg=$(manifest_pkg "$d/AndroidManifest.xml")
    # aapt2-only shorthand <id name="x"/> -> aapt1 form <item type="id" name="x"/>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      # framework attrs newer than Debian's framework-res.apk (API 29) cannot be linked by aapt:
      # drop them from <declare-styleable>, remember "pkg styleable attr" to alias the R field later
      for f in $(grep -lE "<attr name=\"android:($NEW_ATTRS)\"" -r "$d/res" --include='*.xml' || true); do
        awk -v pkg="$pkg" -v out="$A/styleable-patches.txt" -v re="^($NEW_ATTRS)\$" '
          /<declare-styleable/ { match($0, /name="[^"]*"/); sty=substr($0, RSTART+6, RLENGTH-7) }
          /<attr name="android:[^"]*"[[:space:]]*\/>/ { match($0, /android:[^"]*/); a=substr($0, RSTART+8, RLENGTH-8)
            if (a ~ re) { print pkg, sty, a >> out; next } }
          { print }' "$f" > "$f.tmp" && mv "$f.tmp" "$f"
      done
    fi
    # an AAR needs an R class if it has resources or references resources (R.txt non-empty)
    if [ -n "$(find "$d/res" -type f 2>/dev/null | head -1)" ] || [ -s "$d/R.txt" ]; then
      [ -d "$d/res" ] && res_args+=(-S "$d/res")
      if [ "$scope" = main ]; then main_pkgs+=("$pkg"); else test_pkgs+=("$pkg"); fi
    fi
    if [ "$scope" = test ]; then
      # collect <activity .../> or <activity ...>...</activity> elements (e.g. ui-test-manifest's ComponentActivity)
      test_activities+=$(awk '
        /<activity([ >]|$)/ && !f { f=1; open=1 }
        f { print }
        f && open && />/ { open=0; if (/\/>/) { f=0; next } }
        f && !open && /<\/activity>/ { f=0 }' "$d/AndroidManifest.xml")$'\n'
    fi
  done
done

# ---- merged manifest: app manifest + test-only activities, placeholders resolved ----
mkdir -p "$A/merged" "$A/aapt"
awk -v acts="$test_activities" '/<\/application>/{print acts} {print}' "$BASE/src/main/AndroidManifest.xml" \
  | sed "s/\${applicationId}/$PKG/g" > "$A/merged/AndroidManifest.xml"
# aapt's API-29 framework-res knows no foregroundServiceType="systemExempted": aapt gets a copy without it,
# Robolectric reads the merged manifest as written
sed 's/ *android:foregroundServiceType="systemExempted"//' "$A/merged/AndroidManifest.xml" > "$A/aapt/AndroidManifest.xml"

# ---- aapt: R.java (app + all AAR packages) + resources .ap_ ----
extra=$(printf '%s:' "${main_pkgs[@]}" "${test_pkgs[@]}"); extra=${extra%:}
mkdir -p "$A/r-all"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$A/aapt/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$A/r-all" --extra-packages "$extra" \
  -F "$A/resources.ap_"

# alias the dropped styleable indexes (R.styleable.S_android_X -> S_X, the library's own attr of that name)
if [ -f "$A/styleable-patches.txt" ]; then
  while read -r pkg sty attr; do
    rj=$A/r-all/${pkg//.//}/R.java
    idx=$(sed -n "s/.* ${sty}_${attr} *= *\([0-9][0-9]*\);.*/\1/p" "$rj" | head -1)
    if [ -n "$idx" ]; then
      sed -i "/public static final class styleable {/a\\        public static final int ${sty}_android_${attr} = $idx; // android:${attr} unknown to aapt's framework-res" "$rj"
    fi
  done < <(sort -u "$A/styleable-patches.txt")
fi

# app + main AAR R classes -> main sources; test-only AAR R classes -> test sources
for p in "$PKG" "${main_pkgs[@]}"; do
  rel=${p//.//}; mkdir -p "$T/generated-sources/r/$rel"; cp "$A/r-all/$rel/R.java" "$T/generated-sources/r/$rel/"
done
for p in "${test_pkgs[@]}"; do
  rel=${p//.//}; mkdir -p "$T/generated-test-sources/r/$rel"; cp "$A/r-all/$rel/R.java" "$T/generated-test-sources/r/$rel/"
done

# ---- Robolectric build-system config (read by DefaultManifestFactory) ----
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$A/merged/AndroidManifest.xml
android_resource_apk=$A/resources.ap_
android_custom_package=$PKG
EOF
echo "$sig" > "$STAMP"
echo "android-prep: ${#main_pkgs[@]} main + ${#test_pkgs[@]} test-only AAR R packages, resources at $A/resources.ap_"
