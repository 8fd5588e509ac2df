#!/usr/bin/env python3
"""Rewrites an AAR's res/ XML, written for newer resource tools, into what Debian's aapt reads:
<id name/> as <item type="id">, no android:lStar attr, @macro/ references inlined, fraction dimens as items, no format on android: attrs
inside a styleable, ids that a file names before it defines them as @+id, no folders for platforms after API 29. Argument: the res/ folder."""
import os
import re
import shutil
import sys

res = sys.argv[1]
# framework-res is API 29: folders for newer platforms name what it lacks
for d in os.listdir(res):
    m = re.search(r'-v(\d+)', d)
    if m and int(m.group(1)) > 29:
        shutil.rmtree(os.path.join(res, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macros = {}
for path in files:
    if '/values' in path:
        macros.update(re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', open(path, encoding='utf-8').read()))
for path in files:
    text = original = open(path, encoding='utf-8').read()
    if '/values' in path:
        text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
        text = re.sub(r'\s*<macro name="[^"]*">[^<]*</macro>', '', text)
        text = re.sub(r'<dimen name="([^"]*)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"\s*/>', r'<attr name="\1"/>', text)
    else:
        text = text.replace('"@id/', '"@+id/')
    for _ in range(5):
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    if text != original:
        open(path, 'w', encoding='utf-8').write(text)
