#!/usr/bin/env python3
"""Writes an R.java for each library package from the library's R.txt, with the ids of aapt's whole table, and checks
the app's committed R.java against that table (the build fails on any id that differs or is missing).
Usage: r-files.py <aapt R.txt> <out dir> <committed R.java> <unzipped AAR dir>..."""
import collections, os, re, sys

table = {}
with open(sys.argv[1]) as f:
    for line in f:
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        table[(typ, name)] = (kind, value)

out = sys.argv[2]
for lib in sys.argv[4:]:
    rtxt = os.path.join(lib, 'R.txt')
    if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
        continue
    package = re.search(r'package="([^"]+)"', open(os.path.join(lib, 'AndroidManifest.xml')).read()).group(1)
    types = collections.OrderedDict()
    with open(rtxt) as f:
        for line in f:
            kind, typ, name, _ = line.rstrip('\n').split(' ', 3)
            if (typ, name) in table:
                types.setdefault(typ, []).append((kind, name, table[(typ, name)][1]))
    lines = ['package %s;' % package, '', 'public final class R {']
    for typ, entries in types.items():
        lines.append('  public static final class %s {' % typ)
        for kind, name, value in entries:
            value = value.replace('{', '{ ').replace('}', ' }') if kind == 'int[]' else value
            lines.append('    public static %s %s = %s;' % (kind, name, value))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(out, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('\n'.join(lines) + '\n')

committed = sys.argv[3]
if os.path.exists(committed):
    kept, differ = 0, []
    typ = None
    for line in open(committed):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            typ = m.group(1)
            continue
        m = re.match(r'\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
        if m and typ != 'styleable':
            want = int(m.group(2), 0)
            got = table.get((typ, m.group(1)))
            if got and int(got[1], 0) == want:
                kept += 1
            else:
                differ.append('%s.%s %s (aapt: %s)' % (typ, m.group(1), hex(want), got[1] if got else 'missing'))
    print('committed R.java: %d ids kept, %d differ' % (kept, len(differ)))
    if differ:
        print('\n'.join(differ[:50]), file=sys.stderr)
        sys.exit(1)
