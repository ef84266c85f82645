#!/usr/bin/env python3
"""R.java for the app package and more packages, same ids, from aapt's R.java. A package given with an AAR's R.txt
gets only that R.txt's symbols (as Gradle does). Unchanged files are not rewritten (keeps compiles incremental).
Usage: r_split.py AAPT_R_JAVA GEN_DIR APP_PACKAGE [PACKAGE[=R.txt] ...]"""
import os, re, sys
app_r, gen, app_pkg, targets = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
src = re.sub(r'/\*.*?\*/', '', open(app_r, encoding='utf-8').read(), flags=re.S)  # javadoc: most of the 2.5 MB
fields = {m.group(1): dict(re.findall(r'public static final int(?:\[\])? (\w+)\s*=\s*(\{.*?\}|0x[0-9a-fA-F]+|\d+);',
                                      m.group(2), flags=re.S))
          for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', src, flags=re.S)}
st = fields.setdefault('styleable', {})

def rtxt(path):  # lines: "int id title 0x7f..", "int[] styleable X { .. }", "int styleable X_attr 3"
    for l in open(path, encoding='utf-8'):
        p = l.split(None, 3)
        if len(p) == 4: yield p

missing = []
for t in targets:
    path = t.partition('=')[2]
    if not os.path.exists(path): continue
    arrays = {p[2]: [x.strip() for x in p[3].strip(' {}\n').split(',') if x.strip()] for p in rtxt(path) if p[0] == 'int[]'}
    for kind, cls, name, val in rtxt(path):
        if name in fields.get(cls, {}): continue
        # android: attrs newer than framework-res (android:lStar) were dropped from styleables by aapt1_fix.py, but
        # library code reads R.styleable.X_android_lStar: append the real attr id (arrays need not be sorted)
        arr = max((a for a in arrays if name.startswith(a + '_') and a in st), key=len, default=None)
        if cls == 'styleable' and kind == 'int' and arr:
            vals = [v.strip() for v in st[arr].strip('{} \n').split(',') if v.strip()] + [arrays[arr][int(val)]]
            st[arr], st[name] = '{' + ', '.join(vals) + '}', str(len(vals) - 1)
            continue
        fields.setdefault(cls, {})[name] = '0'  # another version's symbol, or res dropped with -v31 dirs
        missing.append(f'{cls}.{name}')
if missing:
    open(os.path.join(os.path.dirname(app_r), 'r-missing.txt'), 'w').write('\n'.join(sorted(set(missing))) + '\n')
    print(f'r_split: {len(set(missing))} R.txt symbols not in the resource table, set to 0 (r-missing.txt)', file=sys.stderr)

written = set()
def write(pkg, keep=None):
    out = [f'/* generated from {app_pkg}.R by tools/r_split.py */', f'package {pkg};', '', 'public final class R {']
    for cls, fs in fields.items():
        lines = [f'    public static final int[] {n} = {{ {" ".join(v[1:-1].split())} }};' if v.startswith('{')
                 else f'    public static final int {n} = {v};' for n, v in fs.items() if keep is None or (cls, n) in keep]
        if lines: out += [f'  public static final class {cls} {{', *('  ' + l for l in lines), '  }']
    d = os.path.join(gen, *pkg.split('.')); os.makedirs(d, exist_ok=True)
    f, text = os.path.join(d, 'R.java'), '\n'.join(out + ['}']) + '\n'
    written.add(f)
    if not os.path.exists(f) or open(f, encoding='utf-8').read() != text: open(f, 'w', encoding='utf-8').write(text)

write(app_pkg)
for t in targets:
    pkg, _, path = t.partition('=')
    if pkg != app_pkg: write(pkg, {(p[1], p[2]) for p in rtxt(path)} if os.path.exists(path) else None)
for dp, _, fs in os.walk(gen):  # R classes of packages no longer present
    for n in fs:
        if os.path.join(dp, n) not in written: os.remove(os.path.join(dp, n))
