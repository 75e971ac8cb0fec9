#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied to target/aar-files (run by libs/pom.xml).

Each AAR's classes.jar and libs/*.jar go into target/classes, so that the module's output holds the library
classes; its res/ and AndroidManifest.xml go to target/aar/<artifactId>/ for aapt (tools/resources.py)."""
import os, shutil, sys, zipfile

target = sys.argv[1]
classes = os.path.join(target, 'classes')
for name in sorted(os.listdir(os.path.join(target, 'aar-files'))):
    out = os.path.join(target, 'aar', name[:-len('.aar')])
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(os.path.join(target, 'aar-files', name)) as aar:
        for entry in aar.namelist():
            if entry == 'AndroidManifest.xml' or entry.startswith('res/'):
                aar.extract(entry, out)
            elif entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with aar.open(entry) as jar, zipfile.ZipFile(jar) as inner:
                    inner.extractall(classes, [e for e in inner.namelist() if not e.startswith('META-INF/MANIFEST')])
