"""Lays out the sources the build compiles: src/main/java less the files on left-out.txt.

Usage: sources.py SRC LEFT_OUT DEST [MORE_SRC...]. DEST is made to hold exactly the files of
SRC that no entry of LEFT_OUT matches, and all of MORE_SRC (hard links, so nothing is copied). An entry is a glob relative to
SRC (`*` within a name, `**` across folders, a trailing `/` for a whole folder); `#` starts
the reason, which each entry gives.
"""
import os, re, shutil, sys

src, left_out, dest = sys.argv[1:4]
more = [d for d in sys.argv[4:] if os.path.isdir(d)]

def regex(glob):
    glob = glob.strip()
    if glob.endswith("/"):
        glob += "**"
    out, i = "", 0
    while i < len(glob):
        if glob.startswith("**/", i):
            out += "(?:.*/)?"; i += 3
        elif glob.startswith("**", i):
            out += ".*"; i += 2
        elif glob[i] == "*":
            out += "[^/]*"; i += 1
        elif glob[i] == "?":
            out += "[^/]"; i += 1
        else:
            out += re.escape(glob[i]); i += 1
    return out

entries = []
for line in open(left_out, encoding="utf-8"):
    line = line.split("#", 1)[0].strip()
    if line:
        entries.append(regex(line))
pattern = re.compile("^(?:" + "|".join(entries) + ")$") if entries else None

wanted = {}
for base in [src] + more:
    for root, _, files in os.walk(base):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), base).replace(os.sep, "/")
            if base != src or pattern is None or not pattern.match(rel):
                wanted[rel] = os.path.join(base, rel)

for root, _, files in os.walk(dest) if os.path.isdir(dest) else []:
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), dest).replace(os.sep, "/")
        if rel not in wanted:
            os.remove(os.path.join(root, f))
for rel, s in wanted.items():
    d = os.path.join(dest, rel)
    if os.path.exists(d):
        if os.path.samefile(s, d):
            continue
        os.remove(d)
    os.makedirs(os.path.dirname(d), exist_ok=True)
    try:
        os.link(s, d)
    except OSError:
        shutil.copy2(s, d)
print(f"sources: {len(wanted)} files in the build")
