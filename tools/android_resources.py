#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AAR dependencies (their classes into
target/classes, test-only ones into target/test-classes), makes their resources readable by
Debian's aapt v1, links them with the app's res into R classes and a resources apk against the
platform's framework-res.apk, compiles R with javac and writes Robolectric's test config."""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.renrorel.exp_anim"
base, target = sys.argv[1], sys.argv[2]
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
app_res = os.path.join(base, "src/main/res")
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
work = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources/r")
apk = os.path.join(target, "resources.apk")


def newest(path):
    times = [os.path.getmtime(path)] if os.path.exists(path) else [0]
    for root, dirs, files in os.walk(path):
        times += [os.path.getmtime(os.path.join(root, f)) for f in files]
        times += [os.path.getmtime(os.path.join(root, d)) for d in dirs]
    return max(times)


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                z.extract(name, "/tmp/aar-jar-" + str(os.getpid()))
                jar = os.path.join("/tmp/aar-jar-" + str(os.getpid()), name)
                with zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if not entry.startswith("META-INF/") or entry.endswith(".kotlin_module"):
                            j.extract(entry, dest)
                os.remove(jar)


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')
FRACTION = re.compile(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>')


def patch_values(text, macros):
    text = re.sub(r'<id name=("[^"]+")\s*/>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<id name=("[^"]+")>([^<]*)</id>', r'<item type="id" name=\1>\2</item>', text)
    text = MACRO.sub("", text)
    text = FRACTION.sub(r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:)', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    return text


def unpack_res(aar, name):
    dest = os.path.join(work, name)
    with zipfile.ZipFile(aar) as z:
        members = [m for m in z.namelist() if m.startswith("res/") or m == "AndroidManifest.xml"]
        z.extractall(dest, members)
    package = re.search(r'package="([^"]+)"', open(os.path.join(dest, "AndroidManifest.xml")).read()).group(1)
    res = os.path.join(dest, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        return package, None
    for folder in os.listdir(res):
        level = re.search(r'-v(\d+)', folder)
        if level and int(level.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    files = glob.glob(os.path.join(res, "*", "*.xml"))
    macros = {}
    for f in files:
        if "/values" in f:
            macros.update(MACRO.findall(open(f, encoding="utf-8").read()))
    def expand(value, depth=0):
        return re.sub(r'@macro/([\w.]+)', lambda m: expand(macros[m.group(1)], depth + 1), value)
    macros = {k: expand(v) for k, v in macros.items()}
    for f in files:
        text = open(f, encoding="utf-8").read()
        original = text
        if "/values" in os.path.dirname(f):
            text = patch_values(text, macros)
        else:
            text = re.sub(r'\s*android:lStar="[^"]*"', "", text)
            if "/layout" in os.path.dirname(f):
                text = text.replace('"@id/', '"@+id/')
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        if text != original:
            open(f, "w", encoding="utf-8").write(text)
    return package, res


def main():
    shutil.rmtree(os.path.join(target, "sources"), ignore_errors=True)
    main_aars = sorted(glob.glob(os.path.join(target, "aars/main/*.aar")))
    test_aars = sorted(glob.glob(os.path.join(target, "aars/test/*.aar")))
    inputs = max(newest(app_res), os.path.getmtime(manifest), os.path.getmtime(__file__))
    key = hashlib.sha1(("\n".join(main_aars + test_aars) + repr(inputs)).encode()).hexdigest()
    stamp = os.path.join(target, "android-resources.stamp")
    if (os.path.exists(stamp) and open(stamp).read() == key
            and os.path.exists(os.path.join(classes, APP_PACKAGE.replace(".", "/"), "R.class"))):
        return
    for folder in (work, gen):
        shutil.rmtree(folder, ignore_errors=True)
        os.makedirs(folder)
    os.makedirs(classes, exist_ok=True)
    packages, res_dirs = [], []
    for aar in main_aars:
        unpack_classes(aar, classes)
        package, res = unpack_res(aar, os.path.basename(aar)[:-4])
        if package != APP_PACKAGE and package not in packages:
            packages.append(package)
        if res:
            res_dirs.append(res)
    for aar in test_aars:
        unpack_classes(aar, test_classes)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-S", app_res]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-I", FRAMEWORK, "-J", gen, "-F", apk, "--extra-packages", ":".join(packages)]
    subprocess.run(command, check=True)
    sources = glob.glob(os.path.join(gen, "**", "R.java"), recursive=True)
    for source in sources:
        text = open(source).read()
        lstar = re.search(r'public static final int ColorStateListItem_lStar\s*=\s*(\d+);', text)
        if lstar and "ColorStateListItem_android_lStar" not in text:
            text = text.replace(lstar.group(0), lstar.group(0) +
                                "\n        public static final int ColorStateListItem_android_lStar=%s;" % lstar.group(1))
            open(source, "w").write(text)
    subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", classes] + sources, check=True)
    config_dir = os.path.join(test_classes, "com/android/tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (manifest, apk, APP_PACKAGE))
    open(stamp, "w").write(key)


main()
