#!/usr/bin/env python3
"""Gradle-like resolution (highest version wins per group:artifact, type from the real file) of androidx/AAR graphs.
Prints a flat list of <dependency> elements with <exclusions>*</exclusions> for pasting into pom.xml.
usage: aarlock.py [--scope test] [--skip-from main.txt] g:a:v [g:a:v ...]"""
import sys, re, urllib.request, concurrent.futures as cf, xml.etree.ElementTree as ET, functools, os
REPO = os.environ["REPO"]  # the base URL of the Maven registry that mvn uses here (its "Downloading from" lines show it); name it in no commit
# groups handled flat (their poms are Gradle-generated, self-contained); anything else is left to Maven's own resolution
FLAT = re.compile(r"^(androidx\.|com\.google\.dagger$|org\.jetbrains\.kotlinx$|com\.google\.android\.material$|com\.google\.firebase$|com\.google\.android\.gms$|io\.coil-kt\.coil3$)")
STOP = {"org.jetbrains.kotlin"}  # kotlin-stdlib etc: managed by the kotlin-bom in the pom

@functools.lru_cache(None)
def get(url):
    try:
        with urllib.request.urlopen(url, timeout=60) as r: return r.read()
    except Exception: return None
@functools.lru_cache(None)
def head(url):
    try:
        req = urllib.request.Request(url, method="HEAD")
        with urllib.request.urlopen(req, timeout=60) as r: return r.status == 200
    except Exception: return False
def base(g, a, v): return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}"
def vkey(v):
    parts = re.split(r"[.-]", v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ""))
        else:
            rank = {"alpha": 0, "beta": 0.5, "rc": 0.8}.get(re.sub(r"\d+", "", p), 0.9)
            n = re.sub(r"\D", "", p)
            out.append((1, rank, int(n) if n else 0))
    return out + [(1.5, 0, 0)]
def norm(v):
    v = v.strip()
    m = re.match(r"^[\[(]([^,\])]*)(,([^\])]*))?[\])]$", v)
    if m: return (m.group(3) or m.group(1) or "").strip() or m.group(1)
    return v
NS = "{http://maven.apache.org/POM/4.0.0}"
@functools.lru_cache(None)
def pom(g, a, v):
    data = get(base(g, a, v) + ".pom")
    if data is None: raise SystemExit(f"missing pom {g}:{a}:{v}")
    root = ET.fromstring(data)
    f = lambda e, t: (e.findtext(NS + t) or "").strip()
    props = {"project.version": v, "project.groupId": g, "pom.version": v}
    pe = root.find(NS + "properties")
    for e in (pe if pe is not None else []): props[e.tag.replace(NS, "")] = (e.text or "").strip()
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
    f0 = f; f = lambda e, t: sub(f0(e, t))
    packaging = f(root, "packaging") or "jar"
    deps = []
    d = root.find(NS + "dependencies")
    for dep in (d if d is not None else []):
        scope = f(dep, "scope") or "compile"
        if scope not in ("compile", "runtime") or f(dep, "optional") == "true": continue
        deps.append((f(dep, "groupId"), f(dep, "artifactId"), norm(f(dep, "version")), scope))
    cons = []  # Gradle-published androidx poms list same-group siblings here: Gradle treats them as constraints
    dm = root.find(NS + "dependencyManagement")
    if dm is not None and dm.find(NS + "dependencies") is not None:
        for dep in dm.find(NS + "dependencies"):
            if (f(dep, "scope") or "compile") != "import": cons.append((f(dep, "groupId"), f(dep, "artifactId"), norm(f(dep, "version"))))
    redirect = any(dg == g and da in (a + "-android", a + "-jvm") for dg, da, _, _ in deps)
    return packaging, deps, cons, redirect
@functools.lru_cache(None)
def kind(g, a, v):
    if head(base(g, a, v) + ".aar"): return "aar"
    if head(base(g, a, v) + ".jar"): return "jar"
    return "pom"
def main():
    args = sys.argv[1:]; scope = "compile"; skip = set()
    while args and args[0].startswith("--"):
        if args[0] == "--scope": scope = args[1]; args = args[2:]
        elif args[0] == "--skip-from": skip = {l.strip() for l in open(args[1]) if l.strip()}; args = args[2:]
    want = {}  # (g,a) -> set(versions), scope
    sc = {}
    for r in args:
        g, a, v = r.split(":"); want.setdefault((g, a), set()).add(v); sc[(g, a)] = "compile"
    cons = {}
    def pick():
        return {k: max(vs | {c for c in cons.get(k, ()) }, key=vkey) for k, vs in want.items()}
    while True:
        sel = pick()
        flat = [k for k in sel if FLAT.match(k[0])]
        with cf.ThreadPoolExecutor(16) as ex: res = dict(zip(flat, ex.map(lambda k: pom(k[0], k[1], sel[k]), flat)))
        changed = False
        for k, (_, deps, cs, _r) in res.items():
            for g, a, v in cs:
                for ka in (a, a + "-android", a + "-jvm"):
                    if v and v not in cons.setdefault((g, ka), set()): cons[(g, ka)].add(v); changed = True
            for g, a, v, s in deps:
                if g in STOP or not v: continue
                key = (g, a)
                if v not in want.setdefault(key, set()): want[key].add(v); changed = True
                ns = "compile" if (s == "compile" and sc.get(k) == "compile") else "runtime"
                if sc.get(key) != "compile" and sc.get(key) != ns: sc[key] = ns; changed = True
        if not changed: break
    sel = pick()
    redirects = {k for k in sel if FLAT.match(k[0]) and pom(k[0], k[1], sel[k])[3]}
    with cf.ThreadPoolExecutor(16) as ex: kinds = dict(zip(sel, ex.map(lambda k: kind(k[0], k[1], sel[k]) if FLAT.match(k[0]) else "jar", sel)))
    for (g, a), v in sorted(sel.items()):
        if f"{g}:{a}" in skip: continue
        t = kinds[(g, a)]
        if t == "pom" or (g, a) in redirects: continue  # KMP root: only redirects to -android/-jvm, which is in the list itself
        s = scope if scope == "test" else sc[(g, a)]
        if FLAT.match(g):
            print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                  + (f'<type>aar</type>' if t == 'aar' else '') + (f'<scope>{s}</scope>' if s != 'compile' else '')
                  + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
        else:
            print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                  + (f'<scope>{s}</scope>' if s != 'compile' else '') + '</dependency>  <!-- resolved by Maven -->')
        print(f"{g}:{a}", file=sys.stderr)
main()
