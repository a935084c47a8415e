#!/usr/bin/env python3
"""All-files compile: compiles every file under src/main/java at once (less the library copies that
build/excluded.txt keeps out for good) and reports the errors per file and per missing name
(target-all/all-files-report.txt).

  python3 build/allfiles.py             # the report
  python3 build/allfiles.py --fixpoint  # also rewrite build/excluded.txt: drop failing files until the rest compiles

kotlinc (in-process, K2JVMCompiler) reads the .kt files with the .java files as sources, then javac compiles the
.java files against its output; javac keeps attributing after errors so that every file's gaps are listed.
"""
import collections, csv, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
OUT = os.environ.get('ALLFILES_OUT', os.path.join(ROOT, 'target-all'))


def sh(cmd, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, **kw)


def prepare():
    r = sh(['mvn', '-q', '-B', '-ntp', 'generate-sources', '-Dall.files', '-Dkotlinc', '-Dbuild.dir=' + OUT], cwd=ROOT)
    if r.returncode:
        sys.exit(r.stdout + r.stderr)
    read = lambda f: open(os.path.join(OUT, f)).read().strip()
    return read('classpath.txt'), read('kotlinc.classpath'), read('kotlinc.plugins')


def kotlinc(files, cp, kcp, plugins):
    out = os.path.join(OUT, 'kotlin-classes')
    subprocess.run(['rm', '-rf', out])
    args = ['-d', out, '-cp', cp, '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn',
            '-Xplugin=' + plugins, os.path.join(ROOT, 'stubs'), os.path.join(OUT, 'generated-sources/r')]
    with open(os.path.join(OUT, 'kotlinc.args'), 'w') as f:
        f.write('\n'.join(args + [os.path.join(SRC, p) for p in files]))
    r = sh(['java', '-Xmx6g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + os.path.join(OUT, 'kotlinc.args')], cwd=ROOT)
    open(os.path.join(OUT, 'kotlinc.log'), 'w').write(r.stdout + r.stderr)
    return out, r.stdout + r.stderr


HANGS = set()   # files on whose errors javac's overload resolution does not end: left out of the run


def javac(files, cp):
    out = os.path.join(OUT, 'java-classes')
    extra = [os.path.join(d, f) for top in ('stubs', os.path.join(OUT, 'generated-sources/r'))
             for d, _, fs in os.walk(os.path.join(ROOT, top)) for f in fs if f.endswith('.java')]
    while True:
        subprocess.run(['rm', '-rf', out])
        with open(os.path.join(OUT, 'javac.args'), 'w') as f:
            f.write('\n'.join(['-d', out, '-cp', cp, '-proc:none', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '10000000',
                               '-XDshould-stop.ifError=FLOW', '--release', '17', '-verbose'] + extra +
                              [os.path.join(SRC, p) for p in files if p.endswith('.java') and p not in HANGS]))
        log = os.path.join(OUT, 'javac.log')
        with open(log, 'w') as f:
            proc = subprocess.Popen(['javac', '-J-Xmx6g', '@' + os.path.join(OUT, 'javac.args')], cwd=ROOT, stdout=f, stderr=f)
            try:
                proc.wait(timeout=int(os.environ.get('JAVAC_TIMEOUT', '300')))
            except subprocess.TimeoutExpired:
                proc.kill()
                proc.wait()
                checking = re.findall(r'\[checking ([\w.$]+)\]', open(log).read())
                hang = checking[-1].replace('.', '/') + '.java' if checking else None
                if not hang or hang in HANGS or not os.path.exists(os.path.join(SRC, hang)):
                    sys.exit(f'javac does not end; last class checked: {hang}')
                print(f'javac does not end on the errors of {hang}: left out of this run', flush=True)
                HANGS.add(hang)
                continue
        text = open(log).read()
        open(log, 'w').write('\n'.join(l for l in text.splitlines() if not l.startswith('[')))
        return text


def errors(log):
    """file (relative to src/main/java) -> list of (message, missing name or None)"""
    res = collections.defaultdict(list)
    lines = log.splitlines()
    for i, l in enumerate(lines):
        m = re.match(r'(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):(\d+)(?::\d+)?:? error: (.*)', l)
        if not m or not os.path.join(ROOT, m.group(1)).startswith(SRC):
            continue
        msg, name = m.group(3), None
        if msg.startswith('cannot find symbol'):
            for k in lines[i + 1:i + 5]:
                s = re.match(r'\s*symbol:\s+(?:class|variable|method|static) (\w+)', k)
                if s:
                    name = s.group(1)
                    break
        else:
            s = re.search(r"[Uu]nresolved reference:? '?(\w+)", msg) or re.search(r'package ([\w.]+) does not exist', msg)
            name = s and s.group(1)
        res[os.path.relpath(os.path.join(ROOT, m.group(1)), SRC)].append((msg, name))
    return res


KEEP = '# copy of a library class'   # headings of sections that --fixpoint keeps
WAITS = [('kotlin and kotlinx names', ('kotlin.', 'kotlinx.')), ('Compose runtime names', ('androidx.compose.runtime',)),
         ('Compose, navigation, activity and lifecycle names', ('androidx.compose', 'androidx.navigation', 'androidx.activity', 'androidx.lifecycle')),
         ('Room, SQLite, data model and settings names', ('androidx.room', 'androidx.sqlite', 'com.priviren.app.data', 'app.core settings', 'app.core data')),
         ('okhttp, okio, Tink, ACRA, Conscrypt, Tencent, window and Vosk names', ('okhttp3', 'okio', 'com.google.crypto', 'org.acra', 'org.conscrypt', 'com.tencent', 'androidx.window', 'org.vosk')),
         ("the app's start (AetherApp, MainActivity, AppContainer, MainScreen)", ())]   # a file waits for the first of these it lacks


def reason(errs, mapping, declared_out):
    names = {n for _, n in errs if n}
    if names and all(n in declared_out for n in names):
        return 'needs a file that is still out'
    waits = []
    for n in names:
        t = mapping.get(n, '')
        waits += [i for i, (_, prefixes) in enumerate(WAITS) if prefixes and t.startswith(prefixes)]
        if n in ('AetherApp', 'MainActivity', 'AppContainer', 'MainScreen'):
            waits.append(len(WAITS) - 1)
    if waits:
        return f'waits for {WAITS[min(waits)][0]}'
    return 'missing project classes or members' if names else 'compile errors'


def main():
    cp, kcp, plugins = prepare()
    allf = sorted(os.path.relpath(os.path.join(d, f), SRC) for d, _, fs in os.walk(SRC) for f in fs
                  if f.endswith(('.java', '.kt')))
    mapping = {r['name']: r['target'] for r in csv.DictReader(open(os.path.join(ROOT, '../shared/reference/MAP.tsv')), delimiter='\t')} \
        if os.path.exists(os.path.join(ROOT, '../shared/reference/MAP.tsv')) else {}
    fix = '--fixpoint' in sys.argv
    kept, head = collections.defaultdict(list), None   # sections of build/excluded.txt that stay as they are
    for l in open(os.path.join(ROOT, 'build/excluded.txt')):
        l = l.strip()
        if l.startswith('#'):
            head = l[1:].strip() if l.startswith(KEEP) else None
        elif l and head:
            kept[head].append(l)
    copies = {p for ps in kept.values() for p in ps}   # library copies stay out of both runs: the library serves them
    allf = [f for f in allf if f not in copies]
    out, why, first, firstj = set(), {}, None, None
    while True:
        live = [f for f in allf if f not in out]
        kout, klog = kotlinc(live, cp, kcp, plugins)
        kerr = errors(klog)
        if first is None:
            first = dict(kerr)
            open(os.path.join(OUT, 'kotlinc-first.log'), 'w').write(klog)
        if kerr:  # the report wants javac's errors against what Kotlin compiles: drop failing .kt files first
            out |= set(kerr)
            for f in kerr:
                why[f] = kerr[f]
            continue
        jlog = javac(live, cp + ':' + kout)
        jerr = errors(jlog)
        if firstj is None:
            firstj = dict(jerr)
            open(os.path.join(OUT, 'javac-first.log'), 'w').write(jlog)
        if not fix:
            break
        for f in HANGS - out:
            jerr.setdefault(f, [('javac does not end on its errors', None)])
        for f in jerr:
            why[f] = jerr[f]
        if not set(jerr) - out:
            break
        out |= set(jerr)
        print(f'round: {len(out)} files out', flush=True)
    kerr, jerr = first, firstj
    per_file = {f: len(kerr.get(f, [])) + len(jerr.get(f, [])) for f in set(kerr) | set(jerr)}
    names = collections.Counter(n for e in (kerr, jerr) for l in e.values() for _, n in l if n)
    with open(os.path.join(OUT, 'all-files-report.txt'), 'w') as f:
        f.write(f'files: {len(allf)} (and {len(copies)} library copies left out); files with errors: {len(per_file)}; errors: {sum(per_file.values())}; '
                f'missing names: {len(names)} ({sum(names.values())} references)\n\n## missing names\n')
        f.writelines(f'{c}\t{n}\t{mapping.get(n, "")}\n' for n, c in names.most_common())
        f.write('\n## errors per file\n')
        f.writelines(f'{c}\t{p}\n' for p, c in sorted(per_file.items(), key=lambda x: -x[1]))
    print(open(os.path.join(OUT, 'all-files-report.txt')).read().split('\n')[0])
    if fix:
        declared = {os.path.splitext(os.path.basename(p))[0].split('.')[0] for p in out}
        groups = collections.defaultdict(list, kept)
        for p in sorted(out):
            groups[reason(why[p], mapping, declared)].append(p)
        with open(os.environ.get('EXCLUDED_OUT', os.path.join(ROOT, 'build/excluded.txt')), 'w') as f:
            f.write('# First-commit files under src/main/java that the build leaves out, grouped by why.\n'
                    '# A line is a path relative to src/main/java (a folder ends with /). Made by build/allfiles.py --fixpoint.\n')
            for g in sorted(groups):
                f.write(f'\n# {g}\n' + ''.join(p + '\n' for p in groups[g]))


if __name__ == '__main__':
    main()
