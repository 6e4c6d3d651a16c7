#!/usr/bin/env bash
# Puts the classes of the AARs that Maven copied on the class path and links the app's resources
# with Debian's aapt: R (and ButterKnife's R2) for every package the code imports, and
# target/resources.ap_ for Robolectric. Called by pom.xml: "main" or "test".
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
unpack() { # $1: folder of AARs, $2: classes folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="${aar%.aar}"
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && (cd "$d" && jar xf "../$(basename "$aar")")
    fi
    if [ -f "$d/classes.jar" ] && [ ! -f "$d/.extracted" ]; then
      (cd "$2" && jar xf "../../$d/classes.jar") && touch "$d/.extracted"
    fi
  done
}
if [ "${1:-main}" = test ]; then
  unpack $T/test-aar $T/test-classes
  exit 0
fi
rm -f $T/aar/*/.extracted
unpack $T/aar $T/classes
res=() pkgs=(com.bravora.modulemain com.bravora.modulebackup com.bradelor.moduleperson com.bravora.commonutils
  com.bravora.modulesrc com.dalvafen.juanhttp com.dalvafen.modulelogin com.dalvafen.device)
for d in $T/aar/*/; do
  case "$(basename "$d")" in com.android.support.*|com.jakewharton.*|android.arch.*) ;; *) continue ;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
for p in com.bravora.modulemain com.bravora.modulebackup com.bradelor.moduleperson; do
  dir=$T/generated-sources/r/${p//.//}
  sed 's/public final class R /public final class R2 /' "$dir/R.java" > "$dir/R2.java"
done
