#!/usr/bin/env python3
"""recompute-left-out.py ROOT [START_LIST] : recomputes the 'Does not compile yet' section of ROOT/left-out.txt from scratch:
compiles everything not permanently left out, leaves out each file with an error, repeats until the
compile (kotlinc + javac) passes. Keeps the part above '# Does not compile yet' as it is. The loop runs no
kapt, so each Hilt entry point (`@AndroidEntryPoint(Base::class)` or `@HiltAndroidApp(Base::class)` on a
class that extends Hilt_X) gets a placeholder `abstract class Hilt_X : Base()` in target/src for the loop
only; the real build generates Hilt_X with kapt."""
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
entry = re.compile(r'@(?:AndroidEntryPoint|HiltAndroidApp)\((\w+)::class\)[^{]*?:\s*Hilt_(\w+)\(', re.S)
# Hilt's receiver base implements onReceive (it injects there), so `super.onReceive` is legal.
RECEIVE = {'BroadcastReceiver': ' {\n    override fun onReceive(context: android.content.Context?, intent: android.content.Intent?) {}\n}'}
def hilt_placeholders():
    for d, _, fs in os.walk('target/src'):
        for n in fs:
            if not n.endswith('.kt'): continue
            t = open(os.path.join(d, n), errors='replace').read()
            for base, name in entry.findall(t):
                pkg = re.search(r'^package\s+([\w.]+)', t, re.M).group(1)
                imp = re.search(r'^import\s+([\w.]+\.' + base + r')\s*$', t, re.M)
                open(os.path.join(d, 'Hilt_' + name + '.kt'), 'w').write(f'package {pkg}\n\n' + (f'import {imp.group(1)}\n\n' if imp else '') + f'abstract class Hilt_{name} : {base}()' + RECEIVE.get(base, '') + '\n')
env = dict(os.environ, MAVEN_OPTS="-Xmx10g -Xss16m -XX:+UseParallelGC")
it = 0
while True:
    open('left-out.txt', 'w').write(perm + ''.join(f + '\n' for f in sorted(bad)))
    it += 1
    log = f'/tmp/fixpoint-{os.path.basename(root)}-{it}.log'
    # No stale classes of files now left out may stand in for them.
    subprocess.run(['rm', '-rf', 'target/classes'])
    with open(log, 'w') as f:
        subprocess.run(['mvn', '-B', '-o', 'generate-sources'], stdout=f, stderr=subprocess.STDOUT, env=env)
        hilt_placeholders()
        subprocess.run(['mvn', '-B', '-o', 'kotlin:compile@compile', 'compiler:compile@java-compile'],
                       stdout=f, stderr=subprocess.STDOUT, env=env)
    new = errs(log) - bad
    ok = 'BUILD FAILURE' not in open(log).read()
    print(f'iter {it}: +{len(new)} -> {len(bad | new)} success={ok}', flush=True)
    if not new:
        if not ok: print('unparsed failure: see', log, flush=True)
        break
    bad |= new
