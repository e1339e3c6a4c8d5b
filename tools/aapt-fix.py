#!/usr/bin/env python3
"""Rewrites, in the unzipped copy of an AAR's res/, what Debian's aapt 1 can't read (the AAR itself is untouched):
(a) <id name="x"/> in values -> <item type="id" name="x"/>
(b) format="..." on a redeclared android: attr -> dropped
(c) "@id/x" forward references outside values -> "@+id/x"
(e) a percentage <dimen> -> a fraction item"""
import re, sys

for path in sys.argv[1:]:
    with open(path, encoding='utf-8') as f:
        text = f.read()
    new = text
    if '/values' in path:
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', new)
        new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
        new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    else:
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(new)
