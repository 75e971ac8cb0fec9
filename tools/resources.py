#!/usr/bin/env python3
"""Compiles the app's resources with aapt, the way the Android build does (run by pom.xml at generate-sources).

Links src/main/res with the res/ of every AAR (unpacked by tools/unpack_aars.py into libs/target/aar) against
the framework, and writes: the R classes of the app and of each library package, BuildConfig, the resource APK,
and the test_config.properties by which Robolectric finds that APK and the manifest."""
import os, re, shutil, subprocess, sys

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
base, target, version_name, version_code, build_type = sys.argv[1:6]
app_package = 'bd.com.dhakacitybusroute'
aar_root = os.path.join(base, 'libs', 'target', 'aar')
gen = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)


# Framework attributes newer than the framework-res.apk aapt links against (API 29): a styleable entry
# android:X is dropped, and its R field is pointed at the library's own attribute X, which it falls back on.
NEWER_ATTRS = ['lStar']
aliases = set()


def to_aapt1(res):
    """The libraries' res is written for aapt 2; puts the few forms aapt 1 does not read into its own."""
    for folder, _, files in os.walk(res):
        for name in files:
            if not name.endswith('.xml'):
                continue
            path = os.path.join(folder, name)
            text = original = open(path, encoding='utf-8').read()
            if os.path.basename(folder).startswith('values'):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'(<attr[^>]*?) format="[^"]*"([^>]*name="android:)', r'\1\2', text)
                text = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r'\1', text)
                for styleable, body in re.findall(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', text, re.S):
                    for attr in NEWER_ATTRS:
                        if f'<attr name="android:{attr}"/>' in body:
                            aliases.add((styleable, attr))
                for attr in NEWER_ATTRS:
                    text = text.replace(f'<attr name="android:{attr}"/>', '')
            elif os.path.basename(folder).startswith('layout'):
                text = text.replace('"@id/', '"@+id/')
            if text != original:
                open(path, 'w', encoding='utf-8').write(text)


res_dirs, packages = [os.path.join(base, 'src', 'main', 'res')], []
for lib in sorted(os.listdir(aar_root)):
    manifest = open(os.path.join(aar_root, lib, 'AndroidManifest.xml'), encoding='utf-8').read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    if package not in packages and package != app_package:
        packages.append(package)
    res = os.path.join(aar_root, lib, 'res')
    if os.path.isdir(res):
        to_aapt1(res)
        res_dirs.append(res)

manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
apk = os.path.join(target, 'resources.ap_')
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK,
           '-J', gen, '-F', apk, '--extra-packages', ':'.join(packages),
           '--version-name', version_name, '--version-code', version_code]
for res in res_dirs:
    command += ['-S', res]
assets = os.path.join(base, 'src', 'main', 'assets')
if os.path.isdir(assets):
    command += ['-A', assets]
subprocess.run(command, check=True)

for folder, _, files in os.walk(gen):
    for name in files:
        if name == 'R.java':
            path = os.path.join(folder, name)
            text = open(path, encoding='utf-8').read()
            for styleable, attr in aliases:
                text = re.sub(rf'( *)public static (final )?int {styleable}_{attr}\s*=\s*(\d+);',
                              rf'\g<0>\n\1public static \2int {styleable}_android_{attr} = \3;', text)
            open(path, 'w', encoding='utf-8').write(text)

build_config = os.path.join(gen, *app_package.split('.'), 'BuildConfig.java')
with open(build_config, 'w', encoding='utf-8') as out:
    out.write(f'''package {app_package};

public final class BuildConfig {{
  public static final boolean DEBUG = {str(build_type == 'debug').lower()};
  public static final String APPLICATION_ID = "{app_package}";
  public static final String BUILD_TYPE = "{build_type}";
  public static final int VERSION_CODE = {version_code};
  public static final String VERSION_NAME = "{version_name}";
}}
''')

config = os.path.join(target, 'test-config', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as out:
    out.write(f'android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n'
              f'android_merged_assets={assets}\nandroid_custom_package={app_package}\n')
