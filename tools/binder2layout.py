#!/usr/bin/env python3
"""Writes a plain layout holding the views that the given binders look up (id and type)."""
import re, sys
out = sys.argv[1]
merge = out.endswith(':merge')
out = out.replace(':merge', '')
views = {}
for f in sys.argv[2:]:
    src = open(f).read()
    for m in re.finditer(r'find(?:Required|Optional)View(?:AsType)?\(\s*source,\s*R\.id\.(\w+),\s*"[^"]*"(?:,\s*([\w.]+)\.class)?', src):
        ident, cls = m.group(1), m.group(2) or 'View'
        if ident not in views or views[ident] == 'View':
            views[ident] = cls
    for m in re.finditer(r'castView\(\s*\w+,\s*R\.id\.(\w+),\s*"[^"]*",\s*([\w.]+)\.class', src):
        views[m.group(1)] = m.group(2)
imports = {}
for f in sys.argv[2:]:
    for m in re.finditer(r'import ([\w.]+)\.(\w+);', open(f).read()):
        imports[m.group(2)] = m.group(1) + '.' + m.group(2)
def full(c):
    if c in imports and not imports[c].startswith('android.'):
        return imports[c]
    if c == 'CardView':
        return 'android.support.v7.widget.CardView'
    return c
ns = 'xmlns:android="http://schemas.android.com/apk/res/android"'
lines = ['<?xml version="1.0" encoding="utf-8"?>']
lines.append(f'<merge {ns}>' if merge else f'<LinearLayout {ns}\n    android:layout_width="match_parent"\n    android:layout_height="wrap_content"\n    android:orientation="vertical">')
for ident, cls in views.items():
    size = 'android:layout_width="wrap_content" android:layout_height="wrap_content"'
    if cls in ('JARecyclerView', 'RecyclerView', 'WebView', 'CustomViewpager'):
        size = 'android:layout_width="match_parent" android:layout_height="wrap_content"'
    extra = ' android:minWidth="8dp" android:minHeight="8dp"' if cls in ('View', 'ImageView') else ''
    lines.append(f'    <{full(cls)} android:id="@+id/{ident}" {size}{extra} />')
lines.append('</merge>' if merge else '</LinearLayout>')
open(out, 'w').write('\n'.join(lines) + '\n')
