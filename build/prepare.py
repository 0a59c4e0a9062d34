#!/usr/bin/env python3
"""Prepares what Maven compiles and what Robolectric loads (run by the pom at generate-sources).

1. Sources: copies src/main/java, stubs and src/test/java into BUILD/src, BUILD/stubs and
   BUILD/test-src, less the files that build/excluded.txt names (a line is a path from the top of
   the repo, or a folder ending in /; '#' starts a comment). Optional arguments, each a list of
   colon-separated path prefixes: the first compiles only those files (a partial check), the
   second brings those files in although excluded.txt names them.
2. Libraries: unzips each AAR's classes.jar and libs/*.jar into BUILD/classes.
3. Resources: compiles the AARs' res/ and src/main/res with Debian's aapt2, links them with
   src/main/AndroidManifest.xml against framework-res.apk, every resource of the committed
   navigation/mapsgpsapp/R.java pinned to its id. The build fails when a linked id differs from
   R.java, or when src/main/res defines a resource that R.java lacks.
4. Library R classes, with the linked ids, into BUILD/generated-sources/r.
5. com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile, hashlib

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
ONLY = [p for p in (sys.argv[2] if len(sys.argv) > 2 else '').split(':') if p]
ALSO = [p for p in (sys.argv[3] if len(sys.argv) > 3 else '').split(':') if p]
JAVA = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_R = os.path.join(JAVA, 'navigation/mapsgpsapp/R.java')
APP_PACKAGE = 'com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation'
R_PACKAGE = 'navigation.mapsgpsapp'
# The SDK's own resources live in src/main/res beside the app's; these packages get an R of them.
SDK_R_PACKAGES = ['com.dortalor.android.sdk', 'com.dortalor.android.sdk.ads']


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit('prepare: %s failed:\n%s%s' % (cmd[0] + ' ' + cmd[1], r.stdout, r.stderr))
    return r.stdout


def copy_tree(src_root, rel_root, out, excluded, only, also):
    """Copies the .kt/.java files under src_root into out, less the excluded ones (see the top)."""
    shutil.rmtree(out, ignore_errors=True)
    for dirpath, _, files in os.walk(src_root):
        for name in files:
            if not name.endswith(('.kt', '.java')):
                continue
            rel = os.path.relpath(os.path.join(dirpath, name), src_root)
            path = os.path.join(rel_root, rel)
            forced = any(path.startswith(a) for a in also)
            if not forced and any(path == e or (e.endswith('/') and path.startswith(e)) for e in excluded):
                continue
            if only and not forced and not any(path.startswith(p) for p in only) and not rel.endswith('mapsgpsapp/R.java'):
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(src_root, rel), os.path.join(out, rel))


def copy_sources():
    excluded = []
    with open(os.path.join(ROOT, 'build/excluded.txt')) as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                excluded.append(line)
    copy_tree(JAVA, 'src/main/java', os.path.join(BUILD, 'src'), excluded, ONLY, ALSO)
    copy_tree(os.path.join(ROOT, 'stubs'), 'stubs', os.path.join(BUILD, 'stubs'), excluded, ONLY, ALSO)
    copy_tree(os.path.join(ROOT, 'src/test/java'), 'src/test/java', os.path.join(BUILD, 'test-src'), excluded, ONLY, ALSO)


def unpack_aars():
    aars = os.path.join(BUILD, 'aars')
    libs = []
    for name in sorted(os.listdir(aars)):
        if not name.endswith('.aar'):
            continue
        dest = os.path.join(BUILD, 'aar', name[:-4])
        if not os.path.isdir(dest):
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, 'classes.jar')]
            libdir = os.path.join(dest, 'libs')
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if entry.endswith('/') or (entry.startswith('META-INF/') and not entry.endswith('.kotlin_module')):
                                continue
                            z.extract(entry, os.path.join(BUILD, 'classes'))
        libs.append(dest)
    return libs


def fix_library_res(src, dst):
    """framework-res is API 29 and this aapt2 predates <macro>: inline macros, drop -v30+ folders, lStar."""
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for d in os.listdir(dst):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(dst, d))
    macros = {}
    files = []
    for dirpath, _, names in os.walk(dst):
        for n in names:
            if n.endswith('.xml'):
                p = os.path.join(dirpath, n)
                files.append(p)
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()):
                    macros[name] = value.strip()
    for p in files:
        t = open(p, encoding='utf-8').read()
        u = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        for _ in range(3):
            u = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros[m.group(1)], u)
        u = u.replace('android:lStar', 'lStar')
        if u != t:
            open(p, 'w', encoding='utf-8').write(u)


def read_app_r():
    """(type, name) -> id of the committed R.java; styleables aside."""
    ids = {}
    kind = None
    for line in open(APP_R, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static (?:final )?int (\w+) = (-?\w+);', line)
        if m and kind != 'styleable':
            ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


def app_resource_names():
    """(type, java name) -> name, of every resource that src/main/res defines."""
    names = {}
    for d in os.listdir(RES):
        base = d.split('-')[0]
        for n in os.listdir(os.path.join(RES, d)):
            p = os.path.join(RES, d, n)
            if base == 'values':
                t = open(p, encoding='utf-8').read()
                for tag, name in re.findall(r'<(string|color|dimen|style|integer|bool|array|string-array|integer-array|attr|declare-styleable|item type="\w+"|plurals|fraction)\s+name="([^"]+)"', t):
                    tag = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(tag, tag)
                    if tag.startswith('item'):
                        tag = re.search(r'type="(\w+)"', tag).group(1)
                    names[(tag, name.replace('.', '_'))] = name
            else:
                names[(base, n.split('.')[0])] = n.split('.')[0]
                if n.endswith('.xml'):
                    for i in re.findall(r'"@\+id/(\w+)"', open(p, encoding='utf-8').read()):
                        names[('id', i)] = i
    return names


def read_rtxt(path):
    syms = {}
    for line in open(path):
        parts = line.split(' ', 3)
        syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def link(libs):
    res_out = os.path.join(BUILD, 'res')
    os.makedirs(res_out, exist_ok=True)
    flats = []
    lib_packages = []
    for lib in libs:
        man = os.path.join(lib, 'AndroidManifest.xml')
        pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read()).group(1) if os.path.exists(man) else None
        rtxt = os.path.join(lib, 'R.txt')
        if pkg and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            lib_packages.append((pkg, rtxt))
        res = os.path.join(lib, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        flat = os.path.join(res_out, os.path.basename(lib) + '.zip')
        if not os.path.exists(flat):
            fixed = os.path.join(res_out, 'fixed', os.path.basename(lib))
            fix_library_res(res, fixed)
            run('aapt2', 'compile', '--dir', fixed, '-o', flat)
        flats.append(flat)
    app_flat = os.path.join(res_out, 'app.zip')
    if os.path.exists(app_flat):
        os.remove(app_flat)
    run('aapt2', 'compile', '--dir', RES, '-o', app_flat)

    app_ids = read_app_r()
    app_names = app_resource_names()
    stable = os.path.join(res_out, 'stable-ids.txt')
    with open(stable, 'w') as f:
        for (kind, name), value in sorted(app_ids.items()):
            f.write('%s:%s/%s = 0x%08x\n' % (APP_PACKAGE, kind, app_names.get((kind, name), name), value))
    rtxt = os.path.join(res_out, 'R.txt')
    cmd = ['aapt2', 'link', '-I', FRAMEWORK, '--manifest', MANIFEST, '--auto-add-overlay',
           '--stable-ids', stable, '--output-text-symbols', rtxt, '--min-sdk-version', '24',
           '--target-sdk-version', '34', '-o', os.path.join(BUILD, 'app.ap_')]
    for flat in flats + [app_flat]:
        cmd += ['-R', flat]
    run(*cmd)

    linked = read_rtxt(rtxt)
    errors = []
    for key in sorted(app_names):
        if key[0] == 'styleable':
            continue
        if key not in app_ids:
            errors.append('%s/%s is in src/main/res but not in R.java' % key)
    for key, value in app_ids.items():
        if key in linked and int(linked[key][1], 0) != value:
            errors.append('%s/%s links as %s, R.java says 0x%08x' % (key[0], key[1], linked[key][1], value))
    if errors:
        sys.exit('prepare: resource ids:\n  ' + '\n  '.join(errors))
    return linked, lib_packages


def write_r(package, symbols, linked, out):
    lines = ['package %s;' % package, '', 'public final class R {']
    by_type = {}
    for (kind, name) in symbols:
        if (kind, name) not in linked and name.endswith('_android_lStar'):
            # fix_library_res turned android:lStar into the library's own lStar attr
            lstar = (kind, name[:-len('_android_lStar')] + '_lStar')
            if lstar in linked:
                linked[(kind, name)] = linked[lstar]
        if (kind, name) in linked:
            by_type.setdefault(kind, []).append(name)
    for kind in sorted(by_type):
        lines.append('    public static final class %s {' % kind)
        for name in sorted(by_type[kind]):
            jtype, value = linked[(kind, name)]
            if jtype == 'int[]':
                value = value.replace('{', '{').replace('}', '}')
            lines.append('        public static %s %s = %s;' % (jtype, name, value))
        lines.append('    }')
    lines.append('}')
    path = os.path.join(out, package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    text = '\n'.join(lines) + '\n'
    if not os.path.exists(path) or open(path).read() != text:
        open(path, 'w').write(text)


def main():
    os.makedirs(BUILD, exist_ok=True)
    copy_sources()
    libs = unpack_aars()
    linked, lib_packages = link(libs)
    out = os.path.join(BUILD, 'generated-sources/r')
    done = set()
    for pkg, rtxt in lib_packages:
        if pkg in done:
            continue
        done.add(pkg)
        write_r(pkg, read_rtxt(rtxt).keys(), linked, out)
    app_syms = set(app_resource_names())
    for pkg in SDK_R_PACKAGES:
        syms = set(app_syms)
        for (kind, name) in app_syms:
            if kind == 'styleable':
                syms |= {k for k in linked if k[0] == 'styleable' and (k[1] == name or k[1].startswith(name + '_'))}
        write_r(pkg, syms, linked, out)
    conf = os.path.join(BUILD, 'classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(conf), exist_ok=True)
    with open(conf, 'w') as f:
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_resource_apk=%s\n' % os.path.join(BUILD, 'app.ap_'))
        f.write('android_custom_package=%s\n' % R_PACKAGE)


if __name__ == '__main__':
    main()
