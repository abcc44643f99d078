// The Android side of the build, run by Maven (exec-maven-plugin) before the compilers:
//  1. merges the classes of each AAR on the class path into target/classes (test AARs into target/test-classes);
//  2. links src/main/res and the AARs' resources with Debian's aapt into target/android/resources.ap_;
//  3. writes R for the app, for the other package names the sources import R under, and for each
//     library package (its own symbols, the final ids), and the id holders (other names for the
//     app R's fields that the sources use), compiles them into target/classes;
//  4. merges the manifests and writes com/android/tools/test_config.properties for Robolectric.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Everything is static: main sets the three shared paths before anything else, and every other
 * method resolves its inputs and outputs against them, so none of them works before main has run.
 */
public class Prep {
    /**
     * Used as the package of the main R class, put in place of ${applicationId} in library
     * manifests, named by every holder field as the R it points to, and written into the
     * Robolectric config.
     */
    static final String APP_PACKAGE = "pl.lanvovio.dietandtraining";
    /** Other package names the sources import the app's R under: one set of resources. */
    static final List<String> R_ALIASES = List.of("app", "app.common", "app.diet.graphql", "app.intro", "app.theme",
            "debugmodule", "pl.lanvovio.dietandtraining.valtaria", "player", "res", "resources", "texts", "valtaria");
    /**
     * Passed to aapt as the -I include when linking, and dumped once to learn which android:
     * attributes this platform level knows.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    /**
     * base is the project root given as args[0]; target and android are derived from it, and
     * android is created at the start of main.
     */
    static Path base, target, android;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        android = target.resolve("android");
        Files.createDirectories(android);
        List<String> main = readClasspath("main.cp");
        Set<String> mainSet = new HashSet<>(main);
        // Test entries that are also on the main class path are dropped, so an AAR listed in both
        // is unpacked only into target/classes.
        List<String> test = readClasspath("test.cp").stream().filter(p -> !mainSet.contains(p)).collect(Collectors.toList());

        List<Lib> libs = new ArrayList<>();
        // Main AARs come before test AARs in libs, and that order carries on into the -S order
        // given to aapt and into which library first claims a package in writeR.
        for (String p : main) if (p.endsWith(".aar")) libs.add(unpack(Paths.get(p), target.resolve("classes")));
        for (String p : test) if (p.endsWith(".aar")) libs.add(unpack(Paths.get(p), target.resolve("test-classes")));

        // The order matters: aapt needs the merged manifest, link leaves the R.txt that writeR
        // reads, and the test config names both the manifest and resources.ap_.
        Path manifest = mergeManifests(libs);
        Path symbols = link(libs, manifest);
        writeR(libs, symbols);
        writeTestConfig(manifest);
    }

    static List<String> readClasspath(String name) throws IOException {
        String text = Files.readString(target.resolve("deps").resolve(name)).trim();
        // The file holds one line of paths joined by the platform's path separator; an empty or
        // blank file gives an empty list instead of a list holding one empty string.
        return text.isEmpty() ? List.of() : Arrays.asList(text.split(File.pathSeparator));
    }

    // ---------------------------------------------------------------- AARs

    static class Lib {
        /**
         * The AAR's file name without the .aar suffix; it names the unpack directory and the
         * marker file, and is added to renamed .kotlin_module entries.
         */
        String name;
        /**
         * The package attribute of the AAR's manifest, or null when there is none; a null package
         * means no library R is written and relative component names stay as they are.
         */
        String pkg;
        Path dir;
        /**
         * The rewritten copy of the AAR's res folder; it is absent when the AAR had no resources,
         * and link then leaves it out.
         */
        Path res() { return dir.resolve("res-fixed"); }
        Path rTxt() { return dir.resolve("R.txt"); }
        Path manifest() { return dir.resolve("AndroidManifest.xml"); }
    }

    static Lib unpack(Path aar, Path classesOut) throws Exception {
        Lib lib = new Lib();
        lib.name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        lib.dir = android.resolve("aar").resolve(lib.name);
        Path done = lib.dir.resolve(".done");
        // The stamp is the byte size of this build script, so a change to its size makes every AAR
        // unpack again.
        String stamp = String.valueOf(Files.size(base.resolve("build/Prep.java")));
        // The AAR is unpacked again when the .done stamp is missing or stale, or when the class
        // output no longer holds this AAR's marker.
        if (!Files.exists(done) || !Files.readString(done).equals(stamp) || !Files.exists(classesOut.resolve("META-INF/aar-" + lib.name))) {
            // The old unpack directory is removed first, so entries dropped from a newer AAR do
            // not linger.
            deleteTree(lib.dir);
            Files.createDirectories(lib.dir);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    // classes.jar and the jars under libs/ go straight into the class output;
                    // resources, R.txt, the manifest and assets are copied into lib.dir; every
                    // other entry is skipped.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { mergeJar(in, classesOut, lib.name); }
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml") || n.startsWith("assets/")) {
                        Path out = lib.dir.resolve(n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            Path marker = classesOut.resolve("META-INF/aar-" + lib.name);
            Files.createDirectories(marker.getParent());
            Files.writeString(marker, aar.toString());
            fixResources(lib.dir.resolve("res"), lib.res());
            // The stamp is written only after classes, resources and the marker are in place, so a
            // run that fails part way unpacks again next time.
            Files.writeString(done, stamp);
        }
        // The package is read on every run, cached or not; only the first package="..." in the
        // manifest is taken.
        if (Files.exists(lib.manifest())) {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(lib.manifest()));
            if (m.find()) lib.pkg = m.group(1);
        }
        return lib;
    }

    /**
     * Entries from several jars land in one class tree, so a file at the same path from a later
     * jar overwrites the earlier one, except service files, which are appended.
     */
    static void mergeJar(InputStream jar, Path out, String libName) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory()) continue;
            String n = e.getName();
            // Module files with the same name from different libraries would overwrite each other;
            // for example META-INF/core.kotlin_module from library lib-1.0 becomes
            // META-INF/core-lib-1.0.kotlin_module.
            if (n.endsWith(".kotlin_module")) n = n.replace(".kotlin_module", "-" + libName + ".kotlin_module");
            // The jar manifest and signature files are not merged; only classes and other content
            // reach the class tree.
            if (n.equals("META-INF/MANIFEST.MF") || n.endsWith(".SF") || n.endsWith(".RSA")) continue;
            Path p = out.resolve(n);
            Files.createDirectories(p.getParent());
            // On a ZipInputStream this reads just the current entry, up to its end.
            byte[] data = zin.readAllBytes();
            // When a service file already exists, the new one is appended after a newline, so the
            // providers of every jar are listed.
            if (n.startsWith("META-INF/services/") && Files.exists(p)) {
                Files.write(p, ("\n" + new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
            } else {
                Files.write(p, data);
            }
        }
    }

    // ------------------------------------------------- resource rewrites for API-29 aapt

    static Set<String> frameworkAttrs;

    /**
     * Memoised twice: in the static field for this run and in framework-attrs.txt across runs;
     * aapt is dumped only when that file is missing, and it is never refreshed otherwise.
     */
    static Set<String> frameworkAttrs() throws Exception {
        if (frameworkAttrs != null) return frameworkAttrs;
        Path cache = android.resolve("framework-attrs.txt");
        if (!Files.exists(cache)) {
            String out = run(List.of("aapt", "dump", "resources", FRAMEWORK), null);
            Set<String> names = new TreeSet<>();
            // Each attribute in the dump appears as android:attr/NAME: and only NAME is kept; the
            // TreeSet sorts the names and drops duplicates before they are written.
            Matcher m = Pattern.compile("android:attr/([A-Za-z0-9_]+):").matcher(out);
            while (m.find()) names.add(m.group(1));
            Files.write(cache, names);
        }
        frameworkAttrs = new HashSet<>(Files.readAllLines(cache));
        return frameworkAttrs;
    }

    /**
     * Two passes over the library's res folder: the first gathers every <macro> definition from
     * all XML files, because a macro may be used in a file other than the one that defines it, and
     * the second writes each file rewritten into the output folder.
     */
    static void fixResources(Path from, Path to) throws Exception {
        // The output is cleared first; when the source folder is missing, the output is left
        // absent.
        deleteTree(to);
        if (!Files.isDirectory(from)) return;
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                if (p.toString().endsWith(".xml")) {
                    Matcher m = macro.matcher(Files.readString(p));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
        Set<String> known = frameworkAttrs();
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String folder = p.getParent().getFileName().toString();
                // Folders qualified with a platform level from -v30 to -v99, such as values-v31 or
                // layout-v30, are left out entirely; values-v29 or drawable-v21 are kept.
                if (Pattern.compile("-v(3[0-9]|[4-9][0-9])\\b").matcher(folder).find()) continue;
                Path out = to.resolve(from.relativize(p));
                Files.createDirectories(out.getParent());
                // Files that are not XML, such as images, are copied unchanged.
                if (!p.toString().endsWith(".xml")) { Files.copy(p, out); continue; }
                String x = Files.readString(p);
                // Definitions are removed, then references are replaced for up to five rounds, so
                // a macro whose value is itself another @macro/ reference still resolves; a name
                // with no definition becomes @null.
                x = macro.matcher(x).replaceAll("");
                for (int i = 0; i < 5 && x.contains("@macro/"); i++) {
                    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
                    m.appendTail(sb);
                    x = sb.toString();
                }
                // Both the self-closing <id name="x"/> and the empty <id name="x"></id> become
                // <item type="id" name="x"/>.
                x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                x = x.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // A percentage dimension becomes a float item: <dimen name="w">50%</dimen> gives
                // 50.0 / 100 = 0.5, written as <item type="dimen" format="float"
                // name="w">0.5</item>.
                Matcher fraction = Pattern.compile("<dimen name=\"([^\"]+)\">([0-9.]+)%</dimen>").matcher(x);
                StringBuilder fixed = new StringBuilder();
                while (fraction.find()) {
                    String value = String.valueOf(Double.parseDouble(fraction.group(2)) / 100);
                    fraction.appendReplacement(fixed, "<item type=\"dimen\" format=\"float\" name=\"" + fraction.group(1) + "\">" + value + "</item>");
                }
                x = fraction.appendTail(fixed).toString();
                // Every android:lStar="..." attribute is removed outright, before the general pass
                // over android: attributes.
                x = x.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
                // The android: rewrites run before de-duplication, so duplicates are judged on the
                // names as rewritten.
                x = fixAndroidAttrs(x, known);
                x = dedupeStyleableAttrs(x);
                Files.writeString(out, x);
            }
        }
    }

    /** Unknown android: attributes (newer than API 29): dropped from layouts and styles; in a styleable a private attr keeps the field name. */
    static String fixAndroidAttrs(String x, Set<String> known) {
        // <attr name="android:foo" format=".."/> re-declared in a styleable
        Matcher m = Pattern.compile("<attr\\s([^>]*?)name=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/?)>").matcher(x);
        // For each <attr name="android:X"> in a styleable, any format is removed and the other
        // attributes are kept; a known X keeps its android: name, while an unknown X becomes a
        // private attr android_X with format string, so the styleable still has an index field
        // named Parent_android_X.
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String rest = (m.group(1) + m.group(3)).replaceAll("\\s*format=\"[^\"]*\"", "").trim();
            rest = rest.isEmpty() ? "" : " " + rest;
            String r = known.contains(m.group(2))
                    ? "<attr name=\"android:" + m.group(2) + "\"" + rest + m.group(4) + ">"
                    : "<attr name=\"android_" + m.group(2) + "\" format=\"string\"" + rest + m.group(4) + ">";
            m.appendReplacement(sb, Matcher.quoteReplacement(r));
        }
        m.appendTail(sb);
        x = sb.toString();
        // style items
        m = Pattern.compile("\\s*<item name=\"android:([A-Za-z0-9_]+)\"[^>]*>[^<]*</item>").matcher(x);
        sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(known.contains(m.group(1)) ? m.group() : ""));
        m.appendTail(sb);
        x = sb.toString();
        // attributes in layouts, drawables, colors
        m = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"").matcher(x);
        sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(known.contains(m.group(1)) ? m.group() : ""));
        m.appendTail(sb);
        x = sb.toString();
        // references to unknown framework attrs
        m = Pattern.compile("\\s*<item name=\"[^\"]+\"[^>]*>\\?(android:attr/|android:)([A-Za-z0-9_]+)</item>").matcher(x);
        sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(known.contains(m.group(2)) ? m.group() : ""));
        m.appendTail(sb);
        return sb.toString();
    }

    static String dedupeStyleableAttrs(String x) {
        // Each <declare-styleable> body is handled on its own, so the same attr may still appear
        // in different styleables.
        Matcher m = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL).matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            // Matches both the self-closing <attr .../> and an attr with children such as enum or
            // flag values, up to its closing tag; the first attr of each name is kept and later
            // ones are removed.
            Matcher a = Pattern.compile("\\s*<attr\\s[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL).matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) a.appendReplacement(body, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ---------------------------------------------------------------- manifest

    static Path mergeManifests(List<Lib> libs) throws IOException {
        // Component elements from every library manifest are gathered into one map keyed by
        // android:name and written inside the app's <application>, while library permissions are
        // put before it; the app's own text is otherwise left as it is.
        String app = Files.readString(base.resolve("src/main/AndroidManifest.xml"));
        Map<String, String> components = new LinkedHashMap<>();
        StringBuilder outside = new StringBuilder();
        Set<String> seen = new HashSet<>();
        // activity-alias must come before activity in the alternation: \b also matches before the
        // hyphen, so <activity-alias would otherwise be read as an activity; \1 makes the closing
        // tag match the opening one.
        Pattern component = Pattern.compile("(?s)<(activity-alias|activity|service|receiver|provider|meta-data)\\b([^>]*?)(/>|>(.*?)</\\1>)");
        for (Lib lib : libs) {
            if (!Files.exists(lib.manifest())) continue;
            // The application id placeholder is filled in, and comments and tools: attributes are
            // removed before any element is matched, so commented-out elements are not merged.
            String m = Files.readString(lib.manifest()).replace("${applicationId}", APP_PACKAGE);
            m = m.replaceAll("(?s)<!--.*?-->", "").replaceAll("\\s+tools:[A-Za-z]+=\"[^\"]*\"", "");
            Matcher perm = Pattern.compile("(?s)<(uses-permission|permission)\\b[^>]*?/>").matcher(m);
            while (perm.find()) if (seen.add(perm.group().replaceAll("\\s+", " "))) outside.append("    ").append(perm.group()).append('\n');
            Matcher body = Pattern.compile("(?s)<application[^>]*?(/>|>(.*?)</application>)").matcher(m);
            // A library whose <application> is missing, self-closing or empty adds no components,
            // though its permissions were already collected.
            if (!body.find() || body.group(2) == null) continue;
            String pkg = lib.pkg == null ? "" : lib.pkg;
            // Relative names such as ".Foo" are expanded to the library's package; with no package
            // the name is left as ".Foo".
            Matcher c = component.matcher(body.group(2).replaceAll("android:name=\"\\.", "android:name=\"" + pkg + "."));
            while (c.find()) {
                Matcher n = Pattern.compile("android:name=\"([^\"]+)\"").matcher(c.group(2));
                // An element with no android:name is keyed by its whole text, so only exact
                // repeats of it are merged.
                String name = n.find() ? n.group(1) : c.group();
                String children = c.group(4) == null ? "" : c.group(4);
                String old = components.get(name);
                // The first declaration keeps its attributes and is always written with an
                // explicit closing tag; a later declaration with the same name only adds its
                // children before that tag, so two libraries declaring one provider with different
                // meta-data yield one provider holding both.
                if (old == null) components.put(name, "<" + c.group(1) + c.group(2) + ">" + children + "</" + c.group(1) + ">");
                else components.put(name, old.replaceFirst("</" + c.group(1) + ">$", Matcher.quoteReplacement(children) + "</" + c.group(1) + ">"));
            }
        }
        String inApp = String.join("\n", components.values());
        // A self-closing <application/> is first opened into a pair; components then go before the
        // first </application>, and permissions before the first <application; quoteReplacement
        // keeps any $ or \ in the inserted text literal.
        String merged = app.replaceFirst("(?s)(<application\\b[^>]*?)/>", "$1></application>")
                .replaceFirst("(?s)</application>", Matcher.quoteReplacement(inApp) + "\n</application>")
                .replaceFirst("(?s)(<application\\b)", Matcher.quoteReplacement(outside.toString()) + "$1");
        Path out = android.resolve("AndroidManifest.xml");
        Files.writeString(out, merged);
        return out;
    }

    // ---------------------------------------------------------------- aapt

    static Path link(List<Lib> libs, Path manifest) throws Exception {
        // Every @+id/name in the app's and the libraries' XML is declared in one extra values
        // file, which is passed to aapt as its own resource folder.
        Path ids = android.resolve("ids/values/ids.xml");
        Set<String> idNames = new TreeSet<>();
        List<Path> resDirs = new ArrayList<>();
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) resDirs.add(appRes);
        for (Lib lib : libs) if (Files.isDirectory(lib.res())) resDirs.add(lib.res());
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_]+)");
        for (Path dir : resDirs) {
            try (Stream<Path> s = Files.walk(dir)) {
                // Files are read as text and searched with a regex, so an @+id inside an XML
                // comment is also declared.
                for (Path p : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = plusId.matcher(Files.readString(p));
                    while (m.find()) idNames.add(m.group(1));
                }
            }
        }
        Files.createDirectories(ids.getParent());
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String n : idNames) x.append("    <item type=\"id\" name=\"").append(n).append("\"/>\n");
        Files.writeString(ids, x.append("</resources>\n").toString());

        Path gen = android.resolve("aapt-gen");
        // The generated-source folder is cleared so nothing from an earlier link remains in it.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m creates package folders under -J, --auto-add-overlay allows resources that exist only
        // in a later folder, --no-crunch skips image processing, and --output-text-symbols writes
        // R.txt into the android folder.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(),
                "-F", android.resolve("resources.ap_").toString(), "--output-text-symbols", android.toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // aapt gives precedence to the first folder that defines a resource, so the app's
        // resources win over the libraries', and libraries follow class-path order; the id folder
        // goes last.
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        cmd.add("-S");
        cmd.add(ids.getParent().getParent().toString());
        run(cmd, null);
        // Each line of R.txt reads "type class name value", for example int string title, then its
        // id; int[] lines hold a braced list of ids as the value.
        return android.resolve("R.txt");
    }

    // ---------------------------------------------------------------- R classes

    static void writeR(List<Lib> libs, Path symbols) throws Exception {
        List<String> all = Files.readAllLines(symbols);
        Map<String, String> finalValues = new HashMap<>();
        for (String line : all) {
            // The limit of 4 keeps an int[] value, which contains spaces, whole in f[3].
            String[] f = line.split(" ", 4);
            // Keyed by "class name", such as "string title", so a library's symbols can be swapped
            // for the app's final line.
            if (f.length == 4) finalValues.put(f[1] + " " + f[2], line);
        }
        Path src = android.resolve("r-src");
        deleteTree(src);
        List<Path> files = new ArrayList<>();
        // The app package comes first, followed by every alias; each gets a complete R built from
        // all linked symbols.
        List<String> appPackages = new ArrayList<>(R_ALIASES);
        appPackages.add(0, APP_PACKAGE);
        for (String pkg : appPackages) files.add(writeRClass(src, pkg, all));
        Set<String> done = new HashSet<>(appPackages);
        for (Lib lib : libs) {
            // done already holds the app package and its aliases, so a library with one of those
            // packages gets no separate R, and when two libraries share a package only the first
            // one gets an R.
            if (lib.pkg == null || !done.add(lib.pkg) || !Files.exists(lib.rTxt())) continue;
            List<String> own = new ArrayList<>();
            for (String line : Files.readAllLines(lib.rTxt())) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                // Each library symbol takes the app's final line, with its id from the link; a
                // symbol missing from the app's R.txt keeps the library's own line and value.
                own.add(finalValues.getOrDefault(f[1] + " " + f[2], line));
            }
            files.add(writeRClass(src, lib.pkg, own));
        }
        files.addAll(writeHolders(src, all));
        Path out = target.resolve("classes");
        Files.createDirectories(out);
        // javac is taken from the JDK running this script; the sources are passed through an
        // argument file, so the command line stays short however many R classes there are.
        List<String> cmd = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "javac").toString(),
                "-nowarn", "-encoding", "UTF-8", "-d", out.toString()));
        Path list = android.resolve("r-sources.txt");
        Files.write(list, files.stream().map(Path::toString).collect(Collectors.toList()));
        cmd.add("@" + list);
        run(cmd, null);
    }

    static Path writeRClass(Path src, String pkg, List<String> lines) throws IOException {
        // The TreeMap sorts the nested classes by name, while the fields inside each one keep the
        // order of the given lines.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : lines) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            StringBuilder sb = types.computeIfAbsent(f[1], k -> new StringBuilder());
            String value = f[3];
            // An int[] value such as "{ a, b }" becomes "new int[]{ a, b }" so it is a valid field
            // initialiser.
            if (f[0].equals("int[]")) value = "new int[]" + value;
            sb.append("        public static final ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
            java.append("    public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("    }\n");
        }
        java.append("}\n");
        Path file = src.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, java.toString());
        return file;
    }

    // ---------------------------------------------------------------- id holders

    /**
     * Id holders: classes whose fields are other names for the app R's fields. Each holder gets a field
     * for every name the sources use on it, the resource of that name (as written, in snake case, or the same
     * but for case and underscores), looked up in the holder's resource types in order.
     */
    static final Map<String, List<String>> HOLDERS = new LinkedHashMap<>();
    static {
        // The order of each list is the order in which resource types are tried; StringIds, for
        // example, looks in string before drawable.
        String g = "app.diet.graphql.";
        HOLDERS.put(g + "StringIds", List.of("string", "drawable"));
        HOLDERS.put(g + "LayoutIds", List.of("layout"));
        HOLDERS.put(g + "ViewIds", List.of("id"));
        HOLDERS.put(g + "DrawableIds", List.of("drawable", "color", "string"));
        HOLDERS.put(g + "AvatarResIds", List.of("color", "drawable"));
        HOLDERS.put(g + "ColorIds", List.of("color"));
        HOLDERS.put(g + "StyleableIds", List.of("styleable"));
        HOLDERS.put(g + "PluralResources", List.of("plurals"));
        HOLDERS.put(g + "PlaceholderResIds", List.of("style"));
        HOLDERS.put(g + "MenuIds", List.of("menu"));
        HOLDERS.put(g + "ArrayIds", List.of("array"));
        HOLDERS.put(g + "TextAppearanceIds", List.of("style"));
        HOLDERS.put(g + "StyleIds", List.of("style"));
        HOLDERS.put(g + "StateIds", List.of("attr"));
        HOLDERS.put(g + "ResourceIds", List.of("font"));
        HOLDERS.put(g + "RawResources", List.of("raw"));
        HOLDERS.put(g + "DimensionIds", List.of("dimen"));
        HOLDERS.put(g + "BoolIds", List.of("bool"));
        HOLDERS.put("app.session2.DebugLayoutIds", List.of("layout"));
        HOLDERS.put("app.session2.DebugStringIds", List.of("string"));
        HOLDERS.put("res.WorkoutIds", List.of("raw", "drawable", "string"));
        HOLDERS.put("res.AnimIds", List.of("anim"));
        HOLDERS.put("res.ColorIds", List.of("color"));
        HOLDERS.put("res.BoolIds", List.of("bool"));
        HOLDERS.put("resources.AnimIds", List.of("anim"));
        HOLDERS.put("resources.ResIds", List.of("id"));
        HOLDERS.put("resources.DimenIds", List.of("dimen"));
    }

    /** fooBar, FOO_BAR and foo_bar are one resource name: foo_bar. */
    static String snake(String name) {
        // A name with no lowercase letter is only lowercased, so FOO_BAR gives foo_bar; otherwise
        // the case boundaries are split, so fooBar gives foo_Bar, then foo_bar, and HTMLParser
        // gives HTML_Parser, then html_parser.
        if (!name.matches(".*[a-z].*")) return name.toLowerCase(Locale.ROOT);
        return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").replaceAll("([A-Z]+)([A-Z][a-z])", "$1_$2").toLowerCase(Locale.ROOT);
    }

    /** fragmentGalleRio and fragment_gallerio: the same name but for case and underscores. */
    static String flat(String name) {
        // fragment_gallerio and fragmentGalleRio both give fragmentgallerio.
        return name.replace("_", "").toLowerCase(Locale.ROOT);
    }

    /**
     * The symbols are indexed first, then every Kotlin and Java source under the three roots is
     * scanned for references to each holder, and finally one class is written per holder that was
     * referenced at least once.
     */
    static List<Path> writeHolders(Path src, List<String> symbols) throws IOException {
        Map<String, String> kinds = new HashMap<>();  // "type name" -> int or int[]
        Map<String, String> spellings = new HashMap<>();  // "type snake-name", "type flat-name" -> "type name"
        for (String line : symbols) {
            String[] f = line.split(" ", 4);
            if (f.length != 4) continue;
            kinds.put(f[1] + " " + f[2], f[0]);
            // putIfAbsent means that when two resources of one type share a spelling, the first
            // one in R.txt keeps it.
            spellings.putIfAbsent(f[1] + " " + snake(f[2]), f[1] + " " + f[2]);
            spellings.putIfAbsent(f[1] + " " + flat(f[2]), f[1] + " " + f[2]);
        }
        Map<String, Map<String, String>> fields = new TreeMap<>();  // holder -> field -> "type name"
        for (String root : List.of("src/main/java", "src/pending/java", "src/test/java")) {
            Path dir = base.resolve(root);
            if (!Files.isDirectory(dir)) continue;
            List<Path> sources;
            try (Stream<Path> s = Files.walk(dir)) {
                sources = s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).collect(Collectors.toList());
            }
            for (Path p : sources) {
                String text = Files.readString(p);
                Matcher pm = Pattern.compile("(?m)^package\\s+([\\w.]+)").matcher(text);
                String pkg = pm.find() ? pm.group(1) : "";
                List<String[]> refs = new ArrayList<>();
                for (String holder : HOLDERS.keySet()) {
                    int dot = holder.lastIndexOf('.');
                    String simple = holder.substring(dot + 1);
                    // A holder counts as imported when the file is in the holder's package or has
                    // an exact single-type import of it; a wildcard import does not count, and
                    // then only the fully qualified name is matched.
                    boolean imported = pkg.equals(holder.substring(0, dot))
                            || Pattern.compile("(?m)^import\\s+" + Pattern.quote(holder) + "\\s*;?\\s*$").matcher(text).find();
                    // The lookbehind stops the simple name from matching inside a longer
                    // identifier or after another qualifier, as in MyStringIds or x.StringIds.
                    String head = imported ? "(?<![\\w.])(?:" + Pattern.quote(holder) + "|" + simple + ")" : Pattern.quote(holder);
                    Matcher m = Pattern.compile(head + "\\.([A-Za-z_][A-Za-z0-9_]*)\\b").matcher(text);
                    while (m.find()) refs.add(new String[] {holder, m.group(1)});
                }
                // a styleable index may be named by its attr alone (TITLE for CommunityView_title)
                List<String> styleables = new ArrayList<>();
                for (String[] r : refs) {
                    String hit = lookup(kinds, spellings, HOLDERS.get(r[0]), r[1]);
                    // Styleable arrays the file refers to are collected first, so bare attribute
                    // names in the same file can be resolved against them.
                    if (hit != null && "int[]".equals(kinds.get(hit))) styleables.add(hit.split(" ")[1]);
                }
                for (String[] r : refs) {
                    String hit = lookup(kinds, spellings, HOLDERS.get(r[0]), r[1]);
                    // The 11 is the length of "styleable " plus the underscore; for TITLE with the
                    // styleable CommunityView, the key "styleable CommunityView_title" gives
                    // "title", which equals snake("TITLE"); when several keys match, the last one
                    // found wins.
                    if (hit == null && HOLDERS.get(r[0]).contains("styleable")) {
                        for (String s : styleables) {
                            for (String key : kinds.keySet()) {
                                if (key.startsWith("styleable " + s + "_") && snake(key.substring(s.length() + 11)).equals(snake(r[1]))) hit = key;
                            }
                        }
                    }
                    Map<String, String> holderFields = fields.computeIfAbsent(r[0], k -> new TreeMap<>());
                    // A resolved reference replaces an earlier null, but a failure never
                    // overwrites a field that another file already resolved.
                    if (hit != null) holderFields.put(r[1], hit);
                    else if (!holderFields.containsKey(r[1])) holderFields.put(r[1], null);
                }
            }
        }
        List<Path> out = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> e : fields.entrySet()) {
            int dot = e.getKey().lastIndexOf('.');
            String simple = e.getKey().substring(dot + 1);
            StringBuilder java = new StringBuilder("package " + e.getKey().substring(0, dot) + ";\n\npublic final class " + simple + " {\n"
                    + "    private " + simple + "() {}\n");
            for (Map.Entry<String, String> f : e.getValue().entrySet()) {
                // Unresolved fields are not written; they are only listed on stderr at the end,
                // and the build goes on.
                if (f.getValue() == null) { missing.add(simple + "." + f.getKey()); continue; }
                String[] typeName = f.getValue().split(" ");
                // Each field takes its type, int or int[], from R.txt and is assigned the app R's
                // field of the resolved name.
                java.append("    public static final ").append(kinds.get(f.getValue())).append(' ').append(f.getKey()).append(" = ")
                        .append(APP_PACKAGE).append(".R.").append(typeName[0]).append('.').append(typeName[1]).append(";\n");
            }
            Path file = src.resolve(e.getKey().replace('.', '/') + ".java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java.append("}\n").toString());
            out.add(file);
        }
        if (!missing.isEmpty()) System.err.println("Prep: no resource yet for " + missing.size() + " holder field(s): " + String.join(", ", missing));
        return out;
    }

    /**
     * Each tier is tried across all of the holder's types before the next tier, so an exact name
     * in a later type beats a re-spelled name in an earlier one: exact, then the snake form as a
     * real name, then the snake and flat spellings from the index.
     */
    static String lookup(Map<String, String> kinds, Map<String, String> spellings, List<String> types, String name) {
        for (String t : types) if (kinds.containsKey(t + " " + name)) return t + " " + name;
        for (String t : types) if (kinds.containsKey(t + " " + snake(name))) return t + " " + snake(name);
        for (String t : types) if (spellings.containsKey(t + " " + snake(name))) return spellings.get(t + " " + snake(name));
        for (String t : types) if (spellings.containsKey(t + " " + flat(name))) return spellings.get(t + " " + flat(name));
        return null;
    }

    // ---------------------------------------------------------------- Robolectric

    static void writeTestConfig(Path manifest) throws IOException {
        // Written into test-classes, so the file is on the test class path where Robolectric looks
        // it up.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    // ---------------------------------------------------------------- helpers

    static String run(List<String> cmd, Path dir) throws Exception {
        // stderr is merged into stdout, so reading one stream cannot stall on a full other pipe;
        // the whole output is read before waiting on the exit code.
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        if (dir != null) pb.directory(dir.toFile());
        Process p = pb.start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A non-zero exit prints the full output and throws, naming only the first three words of
        // the command.
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, Math.min(3, cmd.size()))));
        }
        return out;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes the children before their folders; a missing path is a no-op.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
