#!/usr/bin/env bash
# Android steps for plain Maven with Debian's aapt v1.  lock: android-deps.txt -> pom.xml block (python3)
# sources: target/src = src/main/java less held-out.txt (Maven runs it)
# fetch: AARs -> .android/aars (res patched) + .android/repo (classes.jar as aar.*)   link: aapt + R (Maven runs it)
set -euo pipefail
cd "$(dirname "$0")/.."
AAPT=${AAPT:-/usr/bin/aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_EXTRA_PACKAGES=com.elrito.android.mobileapi:com.elrito.android.ui:com.elrito.android.ui.contentrendering:com.elrito.android.ui.contentrendering.mobileapi:com.elrito.android.comments  # more app-side R packages: colon-separated
OUT=.android

aar_list() {  # g a v of each aar.* dependency in pom.xml, in pom order (= resource priority)
  sed -n 's#.*<groupId>aar\.\([^<]*\)</groupId><artifactId>\([^<]*\)</artifactId><version>\([^<]*\)</version>.*#\1 \2 \3#p' pom.xml
}

case "${1:-}" in
lock)
  repo=$(mvn -q -B help:evaluate -Dexpression=settings.localRepository -DforceStdout | sed "s/\x1b\[[0-9;]*m//g")
  python3 tools/aar_lock.py "$repo" android-deps.txt pom.xml
  ;;

fetch)
  stamp="$OUT/fetched.txt"
  if [ -f "$stamp" ] && [ "$(aar_list)" = "$(cat "$stamp")" ]; then echo "android fetch: up to date"; exit 0; fi
  rm -rf "$OUT"; mkdir -p "$OUT/aars" "$OUT/repo"
  tmp=$(mktemp -d)   # outside the project, so the download ignores pom.xml's aar-local repository
  trap 'rm -rf "$tmp"' EXIT
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>tmp</groupId><artifactId>aars</artifactId>'
    echo '<version>1</version><packaging>pom</packaging><dependencies>'
    aar_list | while read -r g a v; do
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type>"
      echo '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
    done
    echo '</dependencies></project>'; } > "$tmp/pom.xml"
  (cd "$tmp" && mvn -q -B dependency:copy-dependencies -Dmdep.useRepositoryLayout=true -DoutputDirectory="$tmp/aar")
  aar_list | while read -r g a v; do
    x="$OUT/aars/$g/$a"; mkdir -p "$x"
    unzip -q -o "$tmp/aar/${g//.//}/$a/$v/$a-$v.aar" -d "$x"
    [ -f "$x/classes.jar" ] || (mkdir -p "$tmp/empty" && jar cf "$x/classes.jar" -C "$tmp/empty" .)
    if ls "$x"/libs/*.jar >/dev/null 2>&1; then   # jars bundled in the AAR (emoji2: flatbuffers): merge them in
      rm -rf "$tmp/libs" && mkdir "$tmp/libs"
      for j in "$x"/libs/*.jar; do (cd "$tmp/libs" && unzip -qo "$OLDPWD/$j"); done
      rm -rf "$tmp/libs/META-INF"; jar uf "$x/classes.jar" -C "$tmp/libs" .
    fi
    d="$OUT/repo/aar/${g//.//}/$a/$v"; mkdir -p "$d"
    cp "$x/classes.jar" "$d/$a-$v.jar"
    printf '<project><modelVersion>4.0.0</modelVersion><groupId>aar.%s</groupId><artifactId>%s</artifactId><version>%s</version></project>\n' "$g" "$a" "$v" > "$d/$a-$v.pom"
  done
  python3 tools/aapt1_fix.py "$OUT/aars"
  aar_list > "$stamp"
  echo "android fetch: $(wc -l < "$stamp") AARs"
  ;;

sources)
  rm -rf target/src; mkdir -p target/src
  cp -as "$PWD/src/main/java/." target/src/
  sed -n 's#^src/main/java/\([^ |]*\).*#\1#p' held-out.txt | (cd target/src && xargs -r rm -f)
  echo "android sources: $(find target/src -name '*.java' -o -name '*.kt' | wc -l) files, $(grep -c '^src/' held-out.txt) held out"
  ;;

link)
  [ -f "$OUT/fetched.txt" ] || { echo "run 'tools/android.sh fetch' first" >&2; exit 1; }
  gen=target/generated-sources/r; raw=target/android/aapt-r; rm -rf "$raw"; mkdir -p "$gen" "$raw"
  args=(-S src/main/res); IFS=: read -ra pkgs <<< "$APP_EXTRA_PACKAGES"
  while read -r g a v; do
    x="$OUT/aars/$g/$a"
    [ -d "$x/res" ] && args+=(-S "$x/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p=$x/R.txt")
  done < "$OUT/fetched.txt"
  [ -d src/main/assets ] && args+=(-A src/main/assets)
  "$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
      -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" "${args[@]}" \
      -J "$raw" -F target/android/resources.ap_
  app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
  python3 tools/r_split.py "$raw/${app//.//}/R.java" "$gen" "$app" "${pkgs[@]}"
  cp src/main/AndroidManifest.xml target/android/AndroidManifest.xml
  echo "android link: $(find "$gen" -name R.java | wc -l) R classes, target/android/resources.ap_"
  ;;
*) echo "usage: $0 lock|fetch|sources|link" >&2; exit 2 ;;
esac
