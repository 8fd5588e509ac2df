#!/usr/bin/env python3
"""Checks layouts against the code's view lookups; a developer's tool, the build does not run it.
Usage: build/layout-lookups.py [repo root] [path filters...]
Per source file (those build/excluded.txt leaves out are skipped): the layouts it inflates, and the ids it looks up
(with the cast type) that no inflated layout holds, or holds with a view type the cast does not fit. Then the ids
looked up anywhere that no layout holds, and the casts that no view of that id fits. A file that inflates a row but
looks up views in its activity's layout shows up in the first part too: read those by hand."""
import os, re, sys, xml.etree.ElementTree as ET
root = sys.argv[1] if len(sys.argv) > 1 else '.'
res = os.path.join(root, 'src/main/res/layout')
A = '{http://schemas.android.com/apk/res/android}'
layouts = {}
def load(name, seen=()):
    p = os.path.join(res, name + '.xml')
    if not os.path.exists(p): return None
    ids = {}
    def walk(e):
        tag = e.tag
        if tag == 'include':
            l = e.get('layout', '').split('/')[-1]
            if l not in seen:
                sub = load(l, seen + (name,)) or {}
                ids.update(sub)
        i = e.get(A + 'id')
        if i: ids[i.split('/')[-1]] = e.get('class') or tag
        for c in e: walk(c)
    try: walk(ET.parse(p).getroot())
    except ET.ParseError as x: print('PARSE', name, x)
    return ids
for f in os.listdir(res):
    if f.endswith('.xml'): layouts[f[:-4]] = load(f[:-4])
allids = {}
for l, ids in layouts.items():
    for i, t in ids.items(): allids.setdefault(i, set()).add(t)
SUB = {'ImageView': {'ImageButton', 'ImageView', 'androidx.appcompat.widget.AppCompatImageView'},
       'View': None, 'ViewGroup': None, 'TextView': {'TextView', 'Button', 'CheckBox', 'EditText', 'RadioButton', 'Switch', 'CheckedTextView', 'ToggleButton'},
       'CompoundButton': {'CheckBox', 'RadioButton', 'Switch', 'ToggleButton'}, 'Button': {'Button', 'CheckBox', 'RadioButton', 'Switch', 'ToggleButton'},
       'FrameLayout': {'FrameLayout', 'ScrollView', 'HorizontalScrollView'}, 'AbsListView': {'ListView', 'GridView'}, 'AdapterView': {'ListView', 'GridView', 'Spinner'},
       'ProgressBar': {'ProgressBar', 'SeekBar'}}
def fits(cast, tag):
    if cast is None or cast in ('View', 'T'): return True
    short = tag.split('.')[-1]
    if cast == short: return True
    ok = SUB.get(cast)
    if ok is None: return cast in ('ViewGroup',) and short.endswith(('Layout', 'View', 'Bar')) or cast == 'View'
    return short in ok
cast_re = re.compile(r'\(\s*\(?\s*([\w.]+)\s*\)\s*[\w.()\[\] ]*?findViewById\s*\(\s*(?<!android\.)R\.id\.(\w+)\s*\)')
kt_re = re.compile(r'findViewById\s*<\s*([\w.]+)\s*>\s*\(\s*(?<!android\.)R\.id\.(\w+)\s*\)')
as_re = re.compile(r'findViewById\s*\(\s*(?<!android\.)R\.id\.(\w+)\s*\)\s*(?:as\??\s*([\w.]+))?')
lay_re = re.compile(r'R\.layout\.(\w+)')
only = sys.argv[2:]  # path filters
out_nolayout = {}
out_type = {}
excluded = set(l.strip() for l in open(os.path.join(root, 'build/excluded.txt')) if not l.startswith('#'))
for d, _, fs in os.walk(os.path.join(root, 'src/main/java')):
    for f in fs:
        if not f.endswith(('.java', '.kt')): continue
        p = os.path.join(d, f); rel = os.path.relpath(p, os.path.join(root, 'src/main/java/com/draratro/playmemories/mobile'))
        if only and not any(o in rel for o in only): continue
        if os.path.relpath(p, os.path.join(root, 'src/main/java')) in excluded: continue
        s = open(p, encoding='utf-8', errors='replace').read()
        looks = {}
        for m in as_re.finditer(s): looks.setdefault(m.group(1), m.group(2).split('.')[-1] if m.group(2) else None)
        for m in cast_re.finditer(s): looks[m.group(2)] = m.group(1).split('.')[-1]
        for m in kt_re.finditer(s): looks[m.group(2)] = m.group(1).split('.')[-1]
        if not looks: continue
        lays = sorted(set(lay_re.findall(s)))
        for i, c in looks.items():
            if i not in allids: out_nolayout.setdefault(i, set()).add(rel)
            elif not any(fits(c, t) for t in allids[i]): out_type.setdefault(i, set()).add('%s as %s (layouts: %s)' % (rel, c, '/'.join(allids[i])))
        if not lays: continue
        held = {}
        for l in lays:
            for i, t in (layouts.get(l) or {}).items(): held.setdefault(i, set()).add(t)
        bad = []
        for i, c in sorted(looks.items()):
            if i not in held: bad.append('%s(%s)' % (i, c or '?'))
            elif not any(fits(c, t) for t in held[i]): bad.append('%s: %s is %s' % (i, c, '/'.join(held[i])))
        if bad: print('%s [%s]\n    %s' % (rel, ' '.join(lays), '\n    '.join(bad)))
print('\n== ids looked up that no layout holds ==')
for i, fs in sorted(out_nolayout.items()): print(i, ' <- ', ' '.join(sorted(fs)))
print('\n== casts that no view of that id fits ==')
for i, fs in sorted(out_type.items()):
    for f in sorted(fs): print(i, ' <- ', f)
