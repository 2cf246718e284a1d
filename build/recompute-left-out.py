#!/usr/bin/env python3
"""recompute-left-out.py ROOT [START_LIST] : recomputes the 'Does not compile yet' section of ROOT/left-out.txt from scratch:
compiles everything not permanently left out, leaves out each file with an error, repeats until the
compile (kotlinc + javac) passes. Keeps the part above '# Does not compile yet' as it is."""
import re, subprocess, sys, os
root = os.path.abspath(sys.argv[1])
os.chdir(root)
MARK = '# Does not compile yet'
text = open('left-out.txt').read()
perm = text[:text.index('\n', text.index(MARK)) + 1]
keep = [l.strip() for l in (sys.argv[2:] and open(sys.argv[2]).read().split('\n') or [])]
pre = re.compile(r'^\[ERROR\] ' + re.escape(root) + r'/target/src/(\S+?\.(?:kt|java))(?::| )')
fbc = re.compile(r'File being compiled: .*?' + re.escape(root) + r'/target/src/(\S+?\.kt)')
def errs(log):
    s = set()
    for l in open(log, errors='replace'):
        m = pre.match(l) or fbc.search(l)
        if m: s.add(m.group(1))
    return s
bad = set(k for k in keep if k)
env = dict(os.environ, MAVEN_OPTS="-Xmx10g -Xss16m -XX:+UseParallelGC")
it = 0
while True:
    open('left-out.txt', 'w').write(perm + ''.join(f + '\n' for f in sorted(bad)))
    it += 1
    log = f'/tmp/fixpoint-{os.path.basename(root)}-{it}.log'
    # No stale classes of files now left out may stand in for them.
    subprocess.run(['rm', '-rf', 'target/classes'])
    with open(log, 'w') as f:
        subprocess.run(['mvn', '-B', '-o', 'generate-sources', 'kotlin:compile@compile', 'compiler:compile@java-compile'],
                       stdout=f, stderr=subprocess.STDOUT, env=env)
    new = errs(log) - bad
    ok = 'BUILD SUCCESS' in open(log).read()
    print(f'iter {it}: +{len(new)} -> {len(bad | new)} success={ok}', flush=True)
    if not new:
        if not ok: print('unparsed failure: see', log, flush=True)
        break
    bad |= new
