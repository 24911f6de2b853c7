/*
 * Turns the class-path AARs into inputs a plain Java build can use, in one pass over the main
 * class path, one over the test class path, and then a single aapt run. Each main AAR is unpacked
 * once into its own folder under aars, marked by an empty .done file. Its res XML is patched by
 * fixRes on that first unpack only, while its class files are copied into classes on every run,
 * rewritten by rewriteClass for AARs named vlayout*. Res folders and the packages of AARs with a
 * non-empty R.txt build the aapt command, whose resources.ap_ the test config then names.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Build step run at generate-sources: unpacks the AAR dependencies (classes into target/classes,
 * res into target/aars), runs Debian's aapt to make R for the app and every library, and writes
 * Robolectric's test config. Args: basedir, build directory, files with the AAR class paths of
 * the main code and of the tests.
 */
public class AarPrep {
    /**
     * Applied in array order to every Utf8 constant, each pair replacing all occurrences anywhere
     * in the string, so descriptors such as Landroid/support/v7/widget/RecyclerView; change too.
     * Specific names must come before their folder prefixes, because a replaced name starts with
     * androidx/ and no longer matches a later pair: android/support/v4/util/Pools becomes
     * androidx/core/util/Pools, whereas with the v4/util/ pair first it would become
     * androidx/collection/Pools.
     */
    static final String[][] SUPPORT_TO_ANDROIDX = {
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/v7/widget/OrientationHelper", "androidx/recyclerview/widget/OrientationHelper"},
        {"android/support/v7/widget/LinearSmoothScroller", "androidx/recyclerview/widget/LinearSmoothScroller"},
        {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
        {"android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager"},
        {"android/support/v7/widget/helper/", "androidx/recyclerview/widget/"},
        {"android/support/v7/widget/", "androidx/recyclerview/widget/"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/util/Pools", "androidx/core/util/Pools"},
        {"android/support/v4/util/", "androidx/collection/"},
        {"android/support/v4/os/TraceCompat", "androidx/core/os/TraceCompat"},
        {"android/support/annotation/", "androidx/annotation/"},
    };

    public static void main(String[] a) throws Exception {
        Path base = Paths.get(a[0]).toAbsolutePath();
        Path target = Paths.get(a[1]).toAbsolutePath();
        Path classes = target.resolve("classes");
        Path aarDir = target.resolve("aars");
        Files.createDirectories(classes);
        Files.createDirectories(target.resolve("empty-src"));
        deleteTree(target.resolve("generated-sources/apt"));
        List<String> resDirs = new ArrayList<>();
        List<String> pkgs = new ArrayList<>();
        // trim drops a trailing newline, which would otherwise stick to the last entry and make
        // its .aar test fail.
        String cp = new String(Files.readAllBytes(Paths.get(a[2])), StandardCharsets.UTF_8).trim();
        for (String entry : cp.split(File.pathSeparator)) {
            if (!entry.endsWith(".aar")) continue;
            Path aar = Paths.get(entry);
            // Each AAR gets a folder named after its file without .aar, e.g. foo-1.0.aar unpacks
            // to aars/foo-1.0.
            Path out = aarDir.resolve(aar.getFileName().toString().replace(".aar", ""));
            boolean rewrite = aar.getFileName().toString().startsWith("vlayout");
            // The marker is written only after unpacking and fixRes finish, so an unpack cut short
            // by an exception is redone on the next run.
            if (!Files.exists(out.resolve(".done"))) {
                unzip(Files.newInputStream(aar), out, null, false);
                Path rdir = out.resolve("res");
                if (Files.isDirectory(rdir)) fixRes(rdir);
                Files.write(out.resolve(".done"), new byte[0]);
            }
            // Class copying sits outside the .done check, so classes is refilled from the unpacked
            // jars on every run, overwriting earlier copies, without unpacking the AAR again.
            if (Files.exists(out.resolve("classes.jar"))) unzip(Files.newInputStream(out.resolve("classes.jar")), classes, ".class", rewrite);
            Path libs = out.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) {
                    for (Path j : ds) unzip(Files.newInputStream(j), classes, ".class", rewrite);
                }
            }
            Path res = out.resolve("res");
            if (Files.isDirectory(res)) resDirs.add(res.toString());
            Path rtxt = out.resolve("R.txt");
            // Only AARs with a non-empty R.txt contribute their manifest package, and each package
            // is added once.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String man = new String(Files.readAllBytes(out.resolve("AndroidManifest.xml")), StandardCharsets.UTF_8);
                // The first package="..." attribute in the manifest is taken; a manifest without
                // one adds nothing.
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(man);
                if (m.find() && !pkgs.contains(m.group(1))) pkgs.add(m.group(1));
            }
        }
        // AARs only the tests use (Robolectric's androidx.test ones): classes for the test class path.
        String testCp = new String(Files.readAllBytes(Paths.get(a[3])), StandardCharsets.UTF_8).trim();
        for (String entry : testCp.split(File.pathSeparator)) {
            // Entries already in the main class path are skipped by a substring test on the whole
            // main class-path string. The rest are unpacked on every run, with no .done marker and
            // no rewriting, and their classes go to test-classes only.
            if (!entry.endsWith(".aar") || cp.contains(entry)) continue;
            Path out = aarDir.resolve(Paths.get(entry).getFileName().toString().replace(".aar", ""));
            unzip(Files.newInputStream(Paths.get(entry)), out, null, false);
            unzip(Files.newInputStream(out.resolve("classes.jar")), target.resolve("test-classes"), ".class", false);
        }
        Path rOut = target.resolve("generated-sources/r");
        Files.createDirectories(rOut);
        // -m writes R.java into package folders under -J, and -F packs the compiled resources into
        // resources.ap_. The app's res is the first -S and the library folders follow; aapt lets
        // the leftmost match win, and --auto-add-overlay accepts resources found only in a later
        // folder.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
            "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
            "-I", "/usr/share/android-framework-res/framework-res.apk",
            "-J", rOut.toString(), "-F", target.resolve("resources.ap_").toString(),
            "-S", base.resolve("src/main/res").toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        // Joined with colons, e.g. a:b, so aapt also writes an R class in each library package.
        if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit ends the build step with an exception; aapt's own messages have already
        // reached this process's console through inheritIO.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Robolectric reads this file from the test class path and loads the binary resources from
        // resources.ap_ with the given manifest and R package.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.write(cfg, ("android_resource_apk=" + target.resolve("resources.ap_") + "\n"
            + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
            + "android_custom_package=com.caldanor.liaoyang\n").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Copies entries of a zip stream into out under their relative paths. When suffix is non-null,
     * only names ending with it are copied; directories and META-INF entries are skipped. Closing
     * the ZipInputStream also closes the caller's stream.
     */
    static void unzip(InputStream in, Path out, String suffix, boolean rewrite) throws IOException {
        try (ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || (suffix != null && !e.getName().endsWith(suffix))) continue;
                if (e.getName().startsWith("META-INF/")) continue;
                Path f = out.resolve(e.getName()).normalize();
                // An entry whose normalized path lands outside out, such as ../x, is skipped.
                if (!f.startsWith(out)) continue;
                Files.createDirectories(f.getParent());
                // On a ZipInputStream, readAllBytes stops at the end of the current entry; an
                // existing file at f is overwritten.
                byte[] data = z.readAllBytes();
                if (rewrite) data = rewriteClass(data);
                Files.write(f, data);
            }
        }
    }

    /** Rewrites support-library names in a class file's constant pool to their AndroidX names. */
    static byte[] rewriteClass(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bo);
        // Magic, minor and major version are copied unchanged; the next short is the constant pool
        // count, one more than the number of slots.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int n = in.readUnsignedShort();
        out.writeShort(n);
        // Slots are numbered from 1, so count-1 slots are read.
        for (int i = 1; i < n; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Utf8: readUTF and writeUTF use the class file's length-prefixed modified UTF-8,
                // so a replaced string gets its new length written.
                case 1:
                    String s = in.readUTF();
                    for (String[] m : SUPPORT_TO_ANDROIDX) s = s.replace(m[0], m[1]);
                    out.writeUTF(s);
                    break;
                // Integer, Float, the member refs, NameAndType, Dynamic and InvokeDynamic hold 4
                // bytes.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    // Long and Double take two slots, so the index skips one.
                    i++;
                    break;
                // Class, String, MethodType, Module and Package hold a 2-byte index.
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                // MethodHandle: a 1-byte kind, then a 2-byte index.
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    // An unknown tag means the pool cannot be walked; the exception aborts the
                    // whole build step.
                    throw new IOException("constant tag " + tag);
            }
        }
        // Everything after the pool refers to constants by index, so it is copied byte for byte.
        out.write(in.readAllBytes());
        return bo.toByteArray();
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (java.util.stream.Stream<Path> st = Files.walk(p)) {
            // Reverse order puts children before parents, e.g. apt/a/B.java, then apt/a, then apt,
            // so each folder is empty when it is deleted.
            for (Path f : (Iterable<Path>) st.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }

    static void fixRes(Path res) throws IOException {
        try (java.util.stream.Stream<Path> st = Files.walk(res)) {
            for (Path f : (Iterable<Path>) st.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                String s = new String(Files.readAllBytes(f), StandardCharsets.UTF_8), t = s;
                // In values folders, <id name="x"/> becomes <item type="id" name="x"/>, and <attr
                // format="color" name="android:textColor"/> loses its format in either attribute
                // order, leaving <attr name="android:textColor"/>.
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    t = t.replace("<id name=", "<item type=\"id\" name=").replace("</id>", "</item>");
                    t = t.replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1")
                        .replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1");
                } else {
                    // Elsewhere each "@id/x reference becomes "@+id/x, which declares the id if no
                    // file defines it.
                    t = t.replace("\"@id/", "\"@+id/");
                }
                // A file is rewritten only when a replacement changed it.
                if (!t.equals(s)) Files.write(f, t.getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
