/*
 * Manages a Linux root filesystem stored under alpine-rootfs in the app's files directory, plus
 * the libproot.so path in the native library directory. extractTar fills the tree by unpacking a
 * ustar stream and keeps entries inside the target directory. copyAssets fills it from app assets
 * and marks files under BIN_DIRS executable. The constructor publishes isArchMatching once through
 * archFlow and its read-only view archHolder; that check compares the .arch marker with getArch.
 * writeResolvConf derives etc/resolv.conf from the active network, and Companion.create hands out
 * one shared instance per process.
 */
package app.core;

import android.content.Context;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

/**
 * Manages the Alpine Linux rootfs under {filesDir}/alpine-rootfs/ and the proot binary
 * shipped in the native library directory.
 */
public final class RootfsManager {

    private static final String TAG = "RootfsManager";

    /**
     * Volatile so a thread that reads it outside the lock in Companion.create sees a fully built
     * manager.
     */
    public static volatile RootfsManager instance;

    public static final Companion Companion = new Companion();

    /** Path prefixes whose files are marked executable when copied from assets. */
    public static final List BIN_DIRS = ListFactory.listOf(new String[]{"/bin/", "/sbin/", "/usr/bin/", "/usr/sbin/",
            "/usr/local/bin/", "/usr/local/sbin/"});

    public final Context context;
    public final File rootfsDir;
    public final File prootBinary;

    /** Holds whether the stored rootfs arch matches the current device ABI. */
    public final MutableStateFlow archFlow;
    public final StateFlow archHolder;

    public final File nativeLibDir;

    public RootfsManager(Context context) {
        this.context = context;
        this.rootfsDir = new File(context.getFilesDir(), "alpine-rootfs");
        this.prootBinary = new File(context.getApplicationInfo().nativeLibraryDir, "libproot.so");
        // isArchMatching reads rootfsDir, so this must stay after that field is set; the result is
        // computed once here and nothing in this class recomputes it.
        this.archFlow = StateFlowKt.MutableStateFlow(isArchMatching() ? ArchMatching.INSTANCE : ArchMismatch.INSTANCE);
        this.archHolder = FlowKt.asStateFlow(archFlow);
        this.nativeLibDir = new File(context.getApplicationInfo().nativeLibraryDir);
    }

    /** Total size in bytes of all files below the given directory. */
    public static long directorySize(File dir) {
        // listFiles gives null for a path that is not a directory or cannot be read, and that
        // counts as 0. Example: a directory with a 10 byte file and a subdirectory holding a 5
        // byte file totals 15.
        File[] files = dir.listFiles();
        long total = 0L;
        if (files == null) {
            return 0L;
        }
        for (File child : files) {
            // Symbolic links are not followed, so linked data is not counted twice.
            if (Files.isSymbolicLink(child.toPath())) {
                continue;
            }
            total += child.isDirectory() ? directorySize(child) : child.length();
        }
        return total;
    }

    /** Reads a NUL-terminated UTF-8 field of at most {@code length} bytes from a tar header. */
    public static String readTarString(byte[] header, int offset, int length) {
        // end is clamped to the header length, so a field reaching past the buffer stops early
        // instead of throwing; the scan ends at the first NUL. A 100 byte name field holding
        // bin/sh followed by zeros gives bin/sh, and a field with no NUL yields all its bytes.
        int end = Math.min(length + offset, header.length);
        int index;
        for (index = offset; index < end && header[index] != 0; index++) {}
        int count = index - offset;
        Charset charset = Charset.forName("UTF-8");
        NullChecks.checkNotNullExpressionValue(charset, "forName(...)");
        return new String(header, offset, count, charset);
    }

    /** True if the canonical location of file is basePath or lies below it. */
    private static boolean isWithin(String basePath, File file) throws IOException {
        String path = file.getCanonicalPath();
        // Appending the separator keeps a sibling such as /data/rootfs2 from passing as inside
        // /data/rootfs. Canonical paths resolve .. and symbolic links first, so a name like ../x
        // is judged by where it really lands.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return path.equals(basePath) || path.startsWith(prefix);
    }

    /** Extracts a ustar archive from the stream into targetDir. */
    public static void extractTar(FilterInputStream stream, File targetDir) throws IOException {
        NullChecks.checkNotNullParameter(targetDir, "targetDir");
        // The base is canonicalized once, so isWithin always compares canonical paths with
        // canonical paths.
        String basePath = targetDir.getCanonicalPath();
        byte[] header = new byte[512];
        while (true) {
            int filled;
            int read;
            // read may return fewer bytes than asked, so this loops until the 512 byte header is
            // full or the stream ends.
            for (filled = 0; filled < 512; filled += read) {
                read = stream.read(header, filled, 512 - filled);
                if (read < 0) {
                    break;
                }
            }
            // A truncated header at the end of the stream ends extraction without error.
            if (filled < 512) {
                return;
            }
            int index = 0;
            while (index < 512 && header[index] == 0) {
                index++;
            }
            // An all-zero block marks the end of the archive
            if (index == 512) {
                return;
            }
            String name = readTarString(header, 0, 100);
            String modeText = readTarString(header, 100, 8);
            String sizeText = readTarString(header, 124, 12);
            char type = (char) header[156];
            String linkName = readTarString(header, 157, 100);
            // Mode and size are octal text. An unparseable mode becomes 0, so the entry gets no
            // execute bit; an unparseable size becomes 0, so no data is read for it.
            Integer parsedMode = StringParsing.toIntOrNull(8, StringHelpers.trim(modeText).toString());
            int mode = parsedMode != null ? parsedMode.intValue() : 0;
            String prefix = readTarString(header, 345, 155);
            // The ustar prefix holds the leading directories of a long name and is joined with a
            // slash, e.g. usr/lib plus libz.so gives usr/lib/libz.so.
            if (prefix.length() > 0) {
                name = StringConcat.concat3(prefix, "/", name);
            }
            // An empty name ends extraction, even if more entries follow.
            if (name.length() == 0) {
                return;
            }
            Long parsedSize = StringParsing.toLongOrNull(8, StringHelpers.trim(sizeText).toString());
            long size;
            if (parsedSize != null) {
                size = parsedSize;
            } else {
                size = 0L;
            }
            File file = new File(targetDir, name);
            // Entries resolving outside targetDir are not written, but their data is still skipped
            // in whole 512 byte blocks to keep the stream aligned: size 1000 skips (1000 + 511) /
            // 512 * 512 = 1024 bytes.
            if (!isWithin(basePath, file)) {
                Log.w(TAG, "Skipping entry outside rootfs: " + name);
                if (size > 0L) {
                    long block = 512;
                    skipBytes(stream, (size + 511) / block * block);
                }
                continue;
            }
            // Type NUL or '0' takes the file path below; parent directories are created because a
            // file entry need not come after its directory entry.
            if (type == '\0' || type == '0') {
                // Regular file
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                FileOutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int chunk;
                    // Each read is capped at the bytes left so the next header is not consumed; an
                    // early end of stream stops the copy and leaves a shorter file.
                    for (long remaining = size; remaining > 0L; remaining -= (long) chunk) {
                        chunk = stream.read(buffer, 0, (int) Math.min(8192, remaining));
                        if (chunk < 0) {
                            break;
                        }
                        out.write(buffer, 0, chunk);
                    }
                } catch (Throwable e) {
                    // The output is closed on both the failure and the normal path, with the
                    // original error passed along on failure.
                    try {
                        throw e;
                    } finally {
                        Closeables.closeFinally(out, e);
                    }
                }
                Closeables.closeFinally(out, null);
                // Any execute bit (0111) set in the entry's mode
                if ((mode & 0x49) != 0) {
                    file.setExecutable(true, false);
                }
                // Data is padded to a 512 byte boundary: size 1000 leaves remainder 488, so 24
                // padding bytes are skipped. The continue below bypasses the block skip at the end
                // of the loop, which would otherwise skip this data a second time.
                int remainder = (int) (size % 512);
                if (remainder != 0) {
                    skipBytes(stream, 512 - remainder);
                }
                continue;
            }
            switch (type) {
                case '5':
                case 'D':
                    file.mkdirs();
                    break;
                case '1': {
                    // Hard link: copy the already extracted target
                    File parent = file.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    // The link target must have been extracted earlier in the archive; a missing
                    // target, or one outside targetDir, leaves no file.
                    File linkTarget = new File(targetDir, linkName);
                    if (linkTarget.exists() && isWithin(basePath, linkTarget)) {
                        FileUtils.copyFile(linkTarget, file, true);
                    }
                    break;
                }
                case '2': {
                    File parent = file.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    try {
                        // The link target text is stored as given; a failure is logged and
                        // extraction goes on.
                        Files.createSymbolicLink(file.toPath(), Paths.get(linkName));
                    } catch (Exception e) {
                        StringBuilders.logJoined("Failed to create symlink: ", name, " -> ", linkName, TAG);
                    }
                    break;
                }
                default:
                    break;
            }
            // Other entry types that carry data, including unknown types, have it skipped in whole
            // blocks.
            if (size > 0L) {
                long block = 512;
                skipBytes(stream, (size + 511) / block * block);
            }
        }
    }

    /** Auto-detect architecture from Build.SUPPORTED_ABIS. */
    public static String getArch() {
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        NullChecks.checkNotNullExpressionValue(supportedAbis, "SUPPORTED_ABIS");
        // Only the first, most preferred ABI is mapped: x86_64 stays x86_64, arm64-v8a becomes
        // aarch64, an empty list counts as arm64-v8a, and any other name such as armeabi-v7a is
        // returned unchanged.
        String preferredAbi = supportedAbis.length == 0 ? null : supportedAbis[0];
        String abi = preferredAbi != null ? preferredAbi : "arm64-v8a";
        if (NullChecks.areEqual(abi, "x86_64")) return "x86_64";
        if (NullChecks.areEqual(abi, "arm64-v8a")) return "aarch64";
        NullChecks.checkNotNullExpressionValue(supportedAbis, "SUPPORTED_ABIS");
        String firstAbi = supportedAbis.length != 0 ? supportedAbis[0] : null;
        return firstAbi != null ? firstAbi : "arm64-v8a";
    }

    /** Reads and discards up to {@code count} bytes from the stream. */
    public static void skipBytes(FilterInputStream stream, long count) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // Discards by reading rather than skipping; the int cast stays in range because Math.min
        // caps it at 8192. Ends early at the end of the stream.
        for (; count > 0L; count -= (long) read) {
            read = stream.read(buffer, 0, (int) Math.min(8192, count));
            if (read < 0) {
                break;
            }
        }
    }

    /**
     * Recursively copies an asset file or directory into destDir under relativePath.
     *
     * @return number of files copied.
     */
    public final int copyAssets(File destDir, String assetPath, String relativePath) throws IOException {
        Context context = this.context;
        // An asset path whose listing is empty is treated as a single file, and a non-empty
        // listing is a directory to recurse into. A null listing copies nothing.
        String[] entries = context.getAssets().list(assetPath);
        if (entries == null) {
            return 0;
        }
        if (entries.length == 0) {
            File target = new File(destDir, relativePath);
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            File parentDir = target.getParentFile();
            if (parentDir != null) {
                // Write permission is restored on the parent and on any existing target, so an
                // earlier read-only copy can be overwritten.
                parentDir.setWritable(true, true);
            }
            if (target.exists()) {
                target.setWritable(true, true);
            }
            InputStream in = context.getAssets().open(assetPath);
            try {
                FileOutputStream out = new FileOutputStream(target);
                try {
                    NullChecks.checkNotNull(in);
                    ConnectorUi.copyStream(in, out, 8192);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        Closeables.closeFinally(out, e);
                    }
                }
                Closeables.closeFinally(out, null);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Closeables.closeFinally(in, e);
                }
            }
            Closeables.closeFinally(in, null);
            // The leading slash lets BIN_DIRS prefixes match top-level paths: usr/bin/env becomes
            // /usr/bin/env and matches /usr/bin/, so it is made executable for all users, while
            // etc/hosts matches none.
            String rootedPath = "/" + relativePath;
            List binDirs = RootfsManager.BIN_DIRS;
            if (binDirs == null || !binDirs.isEmpty()) {
                Iterator iterator = binDirs.iterator();
                while (iterator.hasNext()) {
                    if (StringParsing.startsWith(rootedPath, (String) iterator.next(), false)) {
                        target.setExecutable(true, false);
                        break;
                    }
                }
            }
            // Each copied file adds 1 to the total returned up the recursion.
            return 1;
        }
        int copied = 0;
        for (String child : entries) {
            String childAsset = StringConcat.concat3(assetPath, "/", child);
            // At the top level relativePath is empty, so the child name is used alone without a
            // leading slash; copyAssets(dest, "rootfs", "") maps asset rootfs/etc/hosts to
            // etc/hosts.
            if (relativePath.length() != 0) {
                child = StringConcat.concat3(relativePath, "/", child);
            }
            NullChecks.checkNotNull(child);
            copied += copyAssets(destDir, childAsset, child);
        }
        return copied;
    }

    /** True if the rootfs exists and its .arch marker matches the device ABI. */
    public final boolean isArchMatching() {
        File rootfs = rootfsDir;
        // False when the rootfs or its .arch marker is missing; otherwise the trimmed marker text
        // must equal getArch exactly, e.g. aarch64 on an arm64-v8a device.
        return rootfs.exists() && new File(rootfs, ".arch").exists()
                && NullChecks.areEqual(StringHelpers.trim(FileUtils.readText(new File(rootfs, ".arch"),
                        CharsetConstants.UTF_8)).toString(), getArch());
    }

    /**
     * Writes etc/resolv.conf from the active network's search domains and DNS servers,
     * falling back to public resolvers when none are found.
     */
    public final void writeResolvConf() {
        File rootfs = rootfsDir;
        // Nothing is written until the rootfs directory exists.
        if (!rootfs.exists()) return;

        StringBuilder dns = new StringBuilder();
        try {
            Object systemService = context.getSystemService("connectivity");
            ConnectivityManager cm;
            if (systemService instanceof ConnectivityManager) {
                cm = (ConnectivityManager) systemService;
            } else {
                cm = null;
            }
            Network network;
            // With no connectivity service or no active network, lp stays null and only the
            // fallback servers are written.
            if (cm != null) {
                network = cm.getActiveNetwork();
            } else {
                network = null;
            }
            LinkProperties lp = null;
            if (network != null) {
                lp = cm.getLinkProperties(network);
            }
            if (lp != null) {
                // Extract search domains
                String domains = lp.getDomains();
                if (domains != null && !StringHelpers.isBlank(domains)) {
                    dns.append("search ").append(domains).append("\n");
                    android.util.Log.i(TAG, "[DNS] search domains: " + domains);
                }

                // Extract system DNS servers
                List<InetAddress> servers = lp.getDnsServers();
                NullChecks.checkNotNullExpressionValue(servers, "getDnsServers(...)");
                if (!servers.isEmpty()) {
                    for (InetAddress addr : servers) {
                        String ip = addr.getHostAddress();
                        if (ip != null) {
                            dns.append("nameserver ").append(ip).append("\n");
                            android.util.Log.i(TAG, "[DNS] system server: " + ip);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure while reading network data is logged, and the lines gathered so far are
            // kept.
            ComposerUtils.logWithDetail("[DNS] Failed to read system DNS: ", e.getMessage(), TAG);
        }

        // Fallback if no nameserver lines were written
        if (!StringHelpers.contains(dns, "nameserver", false)) {
            // This also covers a search line written with no servers, so the file always ends up
            // with at least one nameserver.
            android.util.Log.i(TAG, "[DNS] no system DNS — using fallback: 8.8.8.8, 8.8.4.4");
            dns.append("nameserver 8.8.8.8\n");
            dns.append("nameserver 8.8.4.4\n");
        }

        // Write failures are logged rather than thrown, so callers carry on.
        try {
            File resolvConf = new File(rootfs, "etc/resolv.conf");
            File etcDir = resolvConf.getParentFile();
            if (etcDir != null) {
                etcDir.mkdirs();
            }
            String dnsStr = dns.toString();
            NullChecks.checkNotNullExpressionValue(dnsStr, "toString(...)");
            FileUtils.writeText(resolvConf, dnsStr);
            android.util.Log.i(TAG, "[DNS] resolv.conf updated:\n" + dns);
        } catch (Exception e) {
            android.util.Log.e(TAG, "[DNS] Failed to write resolv.conf: " + e.getMessage());
        }
    }

    /** Hands out the one RootfsManager of the process. */
    /** The process-wide manager (Companion.create). */
    public static RootfsManager getInstance(Context context) { return Companion.create(context); }

    /** The companion, for callers that resolve the manager from a context later (getInstance().resolve(context)). */
    public static Companion getInstance() { return Companion; }

    public static final class Companion {
        /** The process-wide manager, made from the context on first use. */
        public final RootfsManager resolve(Context context) { return create(context); }

        /**
         * Double-checked locking: the unlocked read serves the common case, and the second read
         * under the lock keeps two threads from both constructing a manager. Only the first
         * caller's context is kept, and later contexts are ignored.
         */
        public final RootfsManager create(Context context) {
            RootfsManager manager = instance;
            if (manager == null) {
                synchronized (this) {
                    manager = instance;
                    if (manager == null) {
                        manager = new RootfsManager(context);
                        instance = manager;
                    }
                }
            }
            return manager;
        }
    }
}
