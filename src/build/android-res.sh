#!/usr/bin/env bash
# Unpack AARs, put their classes on the class path, and link resources with aapt (v1).
# usage:
#   android-res.sh classes <aar-list-file> <work-dir> <classes-out>
#   android-res.sh link    <aar-list-file> <work-dir> <classes-out> <manifest> <app-res> <r-out> <apk-out> <framework-res.apk> [app-packages]
# [app-packages]: more packages (colon-separated) that get the app's R class too.
# <aar-list-file>: one line, AAR paths separated by ':' (maven-dependency-plugin build-classpath output).
set -euo pipefail
mode=$1 list=$2 work=$3 classes=$4
rm -rf "$work"; mkdir -p "$work" "$classes"
aars=()
if [ -s "$list" ]; then IFS=: read -r -a aars < "$list" || true; fi
res_args=(); pkgs=()
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  dir="$work/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then
      unzip -q -o "$jar" -x 'META-INF/*' -d "$classes"
      # Kotlin finds an AAR's top-level functions through its META-INF/*.kotlin_module
      unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true
    fi
  done
  # the AARs' assets (e.g. ThreeTenABP's time-zone data) are merged into one folder, as a real build merges them
  if [ -d "$dir/assets" ]; then mkdir -p "$work/assets"; cp -r "$dir/assets/." "$work/assets/"; fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # AARs are built for aapt2; rewrite the few values-XML forms aapt v1 rejects:
    #  <id name="x"/>                          -> <item type="id" name="x"/>
    #  <attr format="f" name="android:a"/> (declare-styleable) -> <attr name="android:a"/>
    find "$dir/res" -path '*/values*/*.xml' -type f -exec sed -i -E \
      -e 's#<id (name="[^"]*")[^>]*/>#<item type="id" \1/>#g' \
      -e 's#<id (name="[^"]*")[^>]*>[^<]*</id>#<item type="id" \1/>#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
      -e 's#<attr (name="android:[^"]*") format="[^"]*"#<attr \1#g' \
      -e 's#<dimen (name="[^"]*")>([^<]*%)</dimen>#<item type="dimen" format="fraction" \1>\2</item>#g' {} +
    #  aapt v1 has no forward references to ids: in layout/xml/menu files, "@id/x" -> "@+id/x"
    find "$dir/res" -name '*.xml' -type f ! -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    # aapt2-only <macro name="m">value</macro>: inline every @macro/m, then drop the definitions
    macros=$(cat "$dir"/res/values*/*.xml 2>/dev/null | grep -o '<macro name="[^"]*">[^<]*</macro>' || true)
    if [ -n "$macros" ]; then
      sedf="$dir/macros.sed"
      printf '%s\n' "$macros" | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#\1\t\2#' |
        while IFS=$'\t' read -r m v; do v=${v//\\/\\\\}; v=${v//&/\\&}; v=${v//#/\\#}; printf 's#@macro/%s([^a-zA-Z0-9_]|$)#%s\\1#g\n' "$m" "$v"; done > "$sedf"
      echo 's#<macro name="[^"]*">[^<]*</macro>##g' >> "$sedf"
      for pass in 1 2 3; do find "$dir/res" -name '*.xml' -type f -exec sed -i -E -f "$sedf" {} +; done
    fi
    # framework-res is API 29: drop resource dirs qualified for API 31+ (they reference android: resources aapt can't see);
    # resources there have base definitions in the unqualified dirs
    find "$dir/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)' -exec rm -rf {} +
    # android:lStar (API 31) is unknown to framework-res 29: drop it from XML files and from declare-styleables
    find "$dir/res" -name '*.xml' -type f -exec sed -i -E -e 's# android:lStar="[^"]*"##g' -e 's#<attr name="android:lStar"/>##g' {} +
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
echo "android-res: ${#aars[@]} AARs unpacked, classes into $classes"
[ "$mode" = link ] || exit 0
manifest=$5 appres=$6 rout=$7 apk=$8 fwres=$9 apppkgs=${10:-}
mkdir -p "$rout" "$(dirname "$apk")"
extra=$(IFS=:; echo "${pkgs[*]}")${apppkgs:+:$apppkgs}
# the app's own assets (beside its res folder) go over the AARs' ones
appassets=$(dirname "$appres")/assets
if [ -d "$appassets" ]; then mkdir -p "$work/assets"; cp -r "$appassets/." "$work/assets/"; fi
assets_arg=(); if [ -d "$work/assets" ]; then assets_arg=(-A "$work/assets"); fi
echo "android-res: linking app res + ${#pkgs[@]} AAR res dirs; extra packages: $extra"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -S "$appres" "${res_args[@]}" ${assets_arg[@]+"${assets_arg[@]}"} \
  -I "$fwres" -J "$rout" --extra-packages "$extra" -F "$apk"
# library code reads R.styleable.ColorStateListItem_android_lStar (androidx.core >= 1.7): alias it to the app-namespace lStar
find "$rout" -name R.java -exec sed -i -E 's#^(\s*public static (final )?int ColorStateListItem_lStar ?= ?([0-9]+);)#\1\n    public static \2int ColorStateListItem_android_lStar=\3;#' {} +
