#!/usr/bin/env bash
# Compiles the app's resources with the unpacked AARs' resources using Debian's aapt:
# R.java for the app's packages and every library package, the resource apk, and the
# test_config.properties through which Robolectric loads them. $1 is the build's layout type
# (the Maven property layout.type), written as R.integer.layout_type.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
target=$top/target
framework=/usr/share/android-framework-res/framework-res.apk
# the packages the app's code imports R from (the manifest's own package is com.daltalin.gm)
app_packages=com.common.withdraw:com.garrilix.ad:com.garrilix.common:com.garrilix.tool2:com.home.activity:com.garrilix.toolweblib:com.hjq.shape

rm -rf "$target/aar-res" "$target/generated-sources/r" "$target/layout-res"
mkdir -p "$target/aar-res" "$target/generated-sources/r" "$target/classes/com/android/tools" "$target/layout-res/values"

cat > "$target/layout-res/values/integers.xml" <<EOF
<?xml version="1.0" encoding="utf-8"?>
<resources>
    <!-- which main page this build opens: 1 the tool page, any other value the game page -->
    <integer name="layout_type">$1</integer>
</resources>
EOF

# aapt v1 reads library resources only after these mechanical fixes (aapt2 accepts these forms):
# forward @id references in layouts, attributes named twice in one declare-styleable,
# android: attributes that a declare-styleable redefines with a format, <id name=".."/>, and <dimen>s that are fractions.
python3 - "$target/aar" "$target/aar-res" <<'PY'
import os, re, shutil, sys
src, dst = sys.argv[1], sys.argv[2]
# aapt v1 knows no <macro> (material >= 1.6): each @macro/ reference gets the macro's value
macros = {}
for lib in sorted(os.listdir(src)):
    for d, _, files in os.walk(os.path.join(src, lib, "res")):
        for f in files:
            if f.endswith(".xml"):
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(d, f), encoding="utf-8").read()))
for lib in sorted(os.listdir(src)):
    res = os.path.join(src, lib, "res")
    if not os.path.isdir(res) or not any(os.scandir(res)):
        continue
    out = os.path.join(dst, lib)
    # the framework-res is API 29: -v31 and later folders name API 31 colours (system_accent1_..) it lacks
    shutil.copytree(res, out, ignore=lambda d, names: [n for n in names if re.search(r"-v3[1-9]$", n)])
    for d, _, files in os.walk(out):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(d, f)
            text = open(p, encoding="utf-8").read()
            new = text
            if os.path.basename(d).startswith("layout"):
                new = re.sub(r'"@id/', '"@+id/', new)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
            while "@macro/" in new:
                new = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], new)
            # android:lStar is an API 31 attribute the framework-res lacks (core >= 1.7 declares it;
            # R gets ColorStateListItem_android_lStar as an alias of ColorStateListItem_lStar below)
            new = re.sub(r'\s*<attr name="android:lStar"\s*/>|\s+android:lStar="[^"]*"', "", new)
            if "<declare-styleable" in new:
                def fix(m):
                    seen, body = set(), []
                    for line in re.split(r"(?<=>)", m.group(0)):
                        a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
                        if a and line.rstrip().endswith("/>"):
                            if a.group(1) in seen:
                                continue
                            seen.add(a.group(1))
                            if a.group(1).startswith("android:"):
                                line = re.sub(r'\s+format="[^"]*"', "", line)
                        body.append(line)
                    return "".join(body)
                new = re.sub(r"<declare-styleable.*?</declare-styleable>", fix, new, flags=re.S)
            if new != text:
                open(p, "w", encoding="utf-8").write(new)
PY

args=()
packages=$app_packages
for lib in "$target"/aar-res/*; do
  name=$(basename "$lib")
  args+=(-S "$lib")
  pkg=$(grep -o 'package="[^"]*"' "$target/aar/$name/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages="$packages:$pkg"
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res -S "$target/layout-res" "${args[@]}" "${assets[@]}" \
  -I "$framework" --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

# core's ColorStateListInflaterCompat reads ColorStateListItem_android_lStar on API >= 31
find "$target/generated-sources/r" -name R.java -exec sed -i -E \
  's/^(\s*public static (final )?int ColorStateListItem_)lStar(\s*=\s*[0-9]+;)/&\n\1android_lStar\3/' {} +

cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.daltalin.gm
EOF
