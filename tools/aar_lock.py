#!/usr/bin/env python3
"""Resolve android-deps.txt like Gradle (highest version wins, '[x]' pins read as x, a POM's dependencyManagement
acts as constraints) into pom.xml's android-deps block. AARs become aar.<group>:<artifact>:<version>;
each line excludes its own dependencies, as the list is already flat.
Usage: aar_lock.py LOCAL_REPO android-deps.txt pom.xml"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET
repo, deps_file, pom_file = sys.argv[1:4]

def vkey(v):  # numbers compare numerically, a qualifier sorts below a release
    return [(1, int(t), '') if t.isdigit() else (0, 0, t) for t in re.split(r'[.\-]', v)] + [(0.5, 0, '')]
def vmax(vs): return max(vs, key=vkey)
def pom_path(g, a, v): return os.path.join(repo, *g.split('.'), a, v, f'{a}-{v}.pom')

cache = {}
def read_pom(g, a, v):  # -> (packaging, dependencies, constraints)
    if (g, a, v) not in cache:
        r = ET.parse(pom_path(g, a, v)).getroot()
        for el in r.iter(): el.tag = el.tag.split('}', 1)[-1]
        props = {'project.version': v, 'project.groupId': g, 'version': v}
        props.update({p.tag: (p.text or '').strip() for p in r.findall('properties/*')})
        sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), (s or '').strip())
        def gavs(path, keep):
            out = []
            for d in r.findall(path):
                dv = sub(d.findtext('version')).strip('[]')
                if not keep(d): continue
                if not dv or ',' in dv or '$' in dv:
                    print(f'warning: {g}:{a}:{v}: {sub(d.findtext("artifactId"))} {dv!r} skipped', file=sys.stderr); continue
                out.append((sub(d.findtext('groupId')), sub(d.findtext('artifactId')), dv))
            return out
        deps = gavs('dependencies/dependency', lambda d: (sub(d.findtext('scope')) or 'compile') in ('compile', 'runtime')
                    and sub(d.findtext('optional')) != 'true')
        cons = gavs('dependencyManagement/dependencies/dependency', lambda d: sub(d.findtext('scope')) != 'import')
        cache[(g, a, v)] = (sub(r.findtext('packaging')) or 'jar', deps, cons)
    return cache[(g, a, v)]

def download(missing):  # one mvn call fetches all missing POMs
    with tempfile.TemporaryDirectory() as d:
        deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom'
                       '</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion>'
                       '</exclusions></dependency>' for g, a, v in sorted(missing))
        open(os.path.join(d, 'pom.xml'), 'w').write('<project><modelVersion>4.0.0</modelVersion><groupId>t</groupId>'
            f'<artifactId>t</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
        subprocess.run(['mvn', '-q', '-B', 'dependency:resolve'], check=True, cwd=d)

roots = [(l.split(':') + ['compile'])[:4] for l in (x.split('#')[0].strip() for x in open(deps_file)) if l]
sel = {}
for _ in range(30):  # until the selected versions stop changing
    req, creq, seen, order, missing = {}, {}, set(), [], set()
    for g, a, v, _ in roots: req.setdefault((g, a), []).append(v)
    def visit(ga):  # DFS; post-order = dependencies before dependents
        if ga in seen: return
        seen.add(ga)
        v = sel.get(ga) or vmax(req[ga])
        if not os.path.exists(pom_path(*ga, v)): missing.add((*ga, v)); return
        _, deps, cons = read_pom(*ga, v)
        for g, a, cv in cons: creq.setdefault((g, a), []).append(cv)
        for g, a, dv in deps: req.setdefault((g, a), []).append(dv); visit((g, a))
        order.append(ga)
    for g, a, _, _ in roots: visit((g, a))
    if missing: download(missing); continue
    new = {ga: vmax(req[ga] + creq.get(ga, [])) for ga in seen}
    if new == sel: break
    sel = new
else: sys.exit('resolution did not converge')

comp = set()  # compile scope = reachable from a compile root
def mark(ga):
    if ga not in comp:
        comp.add(ga)
        for g, a, _ in read_pom(*ga, sel[ga])[1]: mark((g, a))
for g, a, _, s in roots:
    if s == 'compile': mark((g, a))
lines = []
for g, a in reversed(order):  # dependents first = aapt overlay priority
    v = sel[(g, a)]; pk = read_pom(g, a, v)[0]
    if pk == 'pom': continue  # Kotlin Multiplatform umbrella: no jar
    lines.append(f'    <dependency><groupId>{"aar." + g if pk == "aar" else g}</groupId><artifactId>{a}</artifactId>'
                 f'<version>{v}</version>{"" if (g, a) in comp else "<scope>test</scope>"}'
                 '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n')
text = open(pom_file).read()
block = re.compile(r'(<!-- BEGIN android-deps[^\n]*\n).*?([ \t]*<!-- END android-deps -->)', re.S)
if not block.search(text): sys.exit('no android-deps block in ' + pom_file)
open(pom_file, 'w').write(block.sub(lambda m: m.group(1) + ''.join(lines) + m.group(2), text))
print(f'{len(lines)} dependencies written to {pom_file}', file=sys.stderr)
