#!/usr/bin/env python3
"""Writes the flat dependency closure of deps/roots.txt as Maven <dependency> elements.

Google's POMs leave out <type>aar</type>, so Maven cannot follow them. This walks the POMs itself
(fetching them with `mvn dependency:resolve` into ~/.m2), keeps the highest version of each
artifact as Gradle would, applies the pins in deps/pins.txt (version `skip` leaves an artifact out), and prints every artifact with its
real type and all transitives excluded. Usage: scripts/closure.py deps/roots.txt deps/pins.txt
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
SKIP_SCOPES = {'test', 'provided', 'system', 'import'}


def pom_path(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"


def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    for g, a, v in gavs:
        deps = (f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                '<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                '</exclusion></exclusions></dependency>')
        with tempfile.TemporaryDirectory() as d:
            open(f'{d}/pom.xml', 'w').write(
                '<project><modelVersion>4.0.0</modelVersion><groupId>p</groupId><artifactId>p</artifactId>'
                f'<version>1</version><dependencies>{deps}</dependencies></project>')
            subprocess.run(['mvn', '-q', '-B', 'dependency:resolve'], cwd=d, capture_output=True)
        if not os.path.exists(pom_path(g, a, v)):
            sys.exit(f'not served: {g}:{a}:{v}')


def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


def read(g, a, v):
    fetch([(g, a, v)])
    root = ET.parse(pom_path(g, a, v)).getroot()
    props = {'project.version': v, 'version': v, 'project.groupId': g}
    parent = root.find(NS + 'parent')
    managed = {}
    if parent is not None:
        pg, pa, pv = text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version')
        _, pprops, pmanaged = read(pg, pa, pv)
        props.update(pprops)
        managed.update(pmanaged)
        props['project.parent.version'] = pv
    p = root.find(NS + 'properties')
    if p is not None:
        for c in p:
            props[c.tag.replace(NS, '')] = (c.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
    dm = root.find(f'{NS}dependencyManagement/{NS}dependencies')
    if dm is not None:
        for d in dm:
            managed[(sub(text(d, 'groupId')), sub(text(d, 'artifactId')))] = sub(text(d, 'version'))
    deps = []
    ds = root.find(NS + 'dependencies')
    for d in (ds if ds is not None else []):
        if text(d, 'scope') in SKIP_SCOPES or text(d, 'optional') == 'true':
            continue
        dg, da = sub(text(d, 'groupId')), sub(text(d, 'artifactId'))
        dv = sub(text(d, 'version')) or managed.get((dg, da))
        dv = dv.strip('[]()').split(',')[0]
        deps.append((dg, da, dv))
    packaging = sub(text(root, 'packaging')) or 'jar'
    return (packaging, deps), props, managed


def newer(x, y):
    k = lambda s: [int(t) if t.isdigit() else -1 for t in re.split(r'[.-]', s)]
    return k(x) > k(y)


def main():
    roots = [l.split() [0].split(':') for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
    pins = {tuple(l.split(':')[:2]): l.strip().split(':')[2]
            for l in open(sys.argv[2]) if l.strip() and not l.startswith('#')} if len(sys.argv) > 2 else {}
    chosen, info, todo = {}, {}, [tuple(r) for r in roots]
    while todo:
        g, a, v = todo.pop()
        v = pins.get((g, a), v)
        if v == 'skip' or (g, a) in chosen and not newer(v, chosen[(g, a)]):
            continue
        chosen[(g, a)] = v
        (packaging, deps), _, _ = read(g, a, v)
        info[(g, a)] = packaging
        todo.extend(deps)
    for (g, a), v in sorted(chosen.items()):
        t = info[(g, a)]
        if t == 'pom':
            continue
        typ = '\n      <type>aar</type>' if t == 'aar' else ''
        print(f'''    <dependency>
      <groupId>{g}</groupId>
      <artifactId>{a}</artifactId>
      <version>{v}</version>{typ}
      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>
    </dependency>''')


if __name__ == '__main__':
    main()
