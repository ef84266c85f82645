#!/usr/bin/env python3
"""Rewrite unpacked AAR res/ dirs so that aapt v1 (Debian, framework-res API 29) can link them.
Usage: aapt1_fix.py DIR  (every */res below DIR is patched in place)"""
import glob, os, re, shutil, sys

MAX_API = 29   # framework-res.apk level: drop res dirs qualified -v30 and up
root = sys.argv[1]
res_dirs = sorted(glob.glob(os.path.join(root, '**', 'res'), recursive=True))

# 1. resources for API levels above framework-res cannot link (@android:color/system_*, new attrs)
for res in res_dirs:
    for d in glob.glob(os.path.join(res, '*')):
        m = re.search(r'-v(\d+)(?:-|$)', os.path.basename(d))
        if m and int(m.group(1)) > MAX_API:
            shutil.rmtree(d)

# 2. <macro name="x">value</macro> (aapt2 only): inline @macro/x references, drop the definitions
macros = {}
for res in res_dirs:
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for name, val in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = val.strip()
for _ in range(5):  # macros may refer to macros
    macros = {k: re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), v) for k, v in macros.items()}

NEW_ATTRS = ('lStar',)  # android: attributes newer than API 29 found in AndroidX res

for res in res_dirs:
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        t = o = open(f, encoding='utf-8').read()
        t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        # 3. bare <id name="x"/> -> <item type="id" name="x"/>
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
        # 4. attributes aapt v1 does not know
        for a in NEW_ATTRS:
            t = re.sub(r'\s+android:%s="[^"]*"' % a, '', t)
            t = re.sub(r'\s*<attr name="android:%s"\s*/>' % a, '', t)
            t = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % a, '', t)
        # 5. in a declare-styleable: android: attrs must not carry a format, nor be listed twice
        def dedupe(m):
            seen = set()
            def one(a):
                name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
                if name in seen: return ''
                seen.add(name)
                return re.sub(r'\s*format="[^"]*"', '', a.group(0)) if name.startswith('android:') else a.group(0)
            return re.sub(r'\s*<attr\b[^>]*/>', one, m.group(0))
        t = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, t, flags=re.S)
        # 6. percentage dimens: aapt v1 wants them typed as fractions
        t = re.sub(r'<dimen name="([^"]+)">\s*(-?[\d.]+%p?)\s*</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        # 7. forward references to ids in layouts: @id/x -> @+id/x
        if os.path.basename(os.path.dirname(f)).startswith('layout'):
            t = t.replace('"@id/', '"@+id/')
        if t != o:
            open(f, 'w', encoding='utf-8').write(t)
