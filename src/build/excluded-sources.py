#!/usr/bin/env python3
"""Recomputes src/build/excluded-sources.txt (a developer tool, not part of the build).

usage: python3 src/build/excluded-sources.py [--shrink]
Compiles (kotlinc, then javac) and adds to the list each file that fails, plus the files that name a
class it declares, until the build is green. With --shrink it first takes every listed file back in,
so that files which compile now leave the list. Needs a prior `mvn -o -q generate-sources`."""
import os, re, shutil, subprocess, sys
EXCL = 'src/build/excluded-sources.txt'
GEN = 'target/generated-sources/main/'

def all_sources():
    out = []
    for base in ('src/main/java', 'stubs/android'):
        for d, _, fs in os.walk(base):
            for f in fs:
                if f.endswith(('.kt', '.java')):
                    out.append(os.path.join(d, f))
    return sorted(out)

def read_excl():
    if not os.path.exists(EXCL): return []
    return [l.strip() for l in open(EXCL) if l.strip() and not l.startswith('#')]

def write_excl(paths, header):
    with open(EXCL, 'w') as f:
        f.write(header)
        for p in sorted(set(paths)): f.write(p + '\n')

def gen_to_src(g):
    rel = g.split(GEN, 1)[1]
    for base in ('src/main/java/', 'stubs/android/'):
        if os.path.exists(base + rel): return base + rel
    return None

SRC = {}
def info(p):
    if p in SRC: return SRC[p]
    t = open(p, encoding='utf-8', errors='replace').read()
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    pkg = m.group(1) if m else ''
    names = set()
    for m in re.finditer(r'^(?:(?:public|internal|open|abstract|sealed|data|enum|annotation|inline|value|final|expect|actual|fun|private)\s+)*(?:class|interface|object|typealias|@interface|enum)\s+(\w+)', t, re.M):
        names.add(m.group(1))
    for m in re.finditer(r'^(?:(?:public|internal|inline|private|const|lateinit)\s+)*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, *]+\.)?(\w+)', t, re.M):
        names.add(m.group(1))
    imports = set(re.findall(r'^\s*import\s+([\w.]+)', t, re.M))
    words = set(re.findall(r'\b[A-Za-z_]\w*\b', t))
    SRC[p] = (pkg, names, imports, words)
    return SRC[p]

def closure(excluded, live):
    excluded = set(excluded)
    targets = live if CANDIDATES is None else [p for p in live if p in CANDIDATES]
    changed = True
    while changed:
        changed = False
        gone = {}  # pkg -> names
        for p in excluded:
            if not os.path.exists(p): continue
            pkg, names, _, _ = info(p)
            gone.setdefault(pkg, set()).update(names)
        # names that are still declared by a live file in the same package are not gone
        for p in live:
            if p in excluded: continue
            pkg, names, _, _ = info(p)
            if pkg in gone: gone[pkg] -= names
        for p in targets:
            if p in excluded: continue
            pkg, names, imports, words = info(p)
            hit = False
            if pkg in gone and gone[pkg] & words: hit = True
            else:
                for imp in imports:
                    q, _, n = imp.rpartition('.')
                    if q in gone and n in gone[q]: hit = True; break
            if hit:
                excluded.add(p); changed = True
    return excluded

CANDIDATES = None
def run(cmd):
    r = subprocess.run(cmd, shell=True, capture_output=True, text=True)
    return r.returncode, r.stdout + r.stderr

def main():
    # keep aapt's R classes: sources.sh clears the folder they were written to
    shutil.rmtree('target/r-stash', ignore_errors=True)
    for d, _, fs in os.walk(GEN):
        if 'R.java' in fs:
            dst = os.path.join('target/r-stash', os.path.relpath(d, GEN))
            os.makedirs(dst, exist_ok=True)
            shutil.copy(os.path.join(d, 'R.java'), dst)
    live = all_sources()
    global CANDIDATES
    excl = set(read_excl())
    if '--shrink' in sys.argv:
        CANDIDATES = set(excl); excl = set()
    header = open(EXCL).read().split('\n# --\n')[0] + '\n# --\n' if os.path.exists(EXCL) and '\n# --\n' in open(EXCL).read() else '# --\n'
    it = 0
    while True:
        it += 1
        write_excl(excl, header)
        run('bash src/build/sources.sh . target/generated-sources/main && cp -r target/r-stash/. target/generated-sources/main/')
        run('rm -rf target/kotlin-classes')
        rc, out = run('mvn -o -q -B kotlin:compile@compile 2>&1')
        bad = set()
        for m in re.finditer(r'(/\S*?' + re.escape(GEN) + r'\S+?\.(?:kt|java))', out):
            s = gen_to_src(m.group(1))
            if s: bad.add(s)
        print(f'iter {it}: kotlin rc={rc} bad={len(bad)} excluded={len(excl)}', flush=True)
        if rc != 0 and not bad:
            print(out[-3000:]); sys.exit(1)
        if bad:
            excl = closure(excl | bad, live); continue
        run('mkdir -p target/kotlin-classes && cp -r target/kotlin-classes/. target/classes/')
        rc, out = run('mvn -o -q -B compiler:compile@java-compile 2>&1')
        bad = set()
        for m in re.finditer(r'(/\S*?' + re.escape(GEN) + r'\S+?\.java)', out):
            s = gen_to_src(m.group(1))
            if s: bad.add(s)
        print(f'iter {it}: javac rc={rc} bad={len(bad)}', flush=True)
        if rc != 0 and not bad:
            print(out[-3000:]); sys.exit(1)
        if not bad: break
        excl = closure(excl | bad, live)
    write_excl(excl, header)
    print('done; excluded', len(excl), 'of', len(live))

main()
