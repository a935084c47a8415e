/*
 * Runs each step in order and returns Unit early in two cases: when the rootfs directory is
 * missing, and when the asset folder lists nothing or cannot be read. create builds a new instance
 * for the same RootfsManager, and invoke runs invokeSuspend straight away. The body never
 * suspends, so every call runs to completion on the calling thread. A copy failure is logged and
 * ends the task early. When the task runs to the end, the last log line reports the three counts
 * and the elapsed milliseconds.
 */
package app.core;

import android.util.Log;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * Overlays the `default_mount/` assets onto the rootfs, then removes
 * EXTERNALLY-MANAGED markers from the python3* dirs under usr/lib and makes
 * every path under usr/local/lib/aether-mcp-cli read-only.
 */
public final class DefaultMountTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RootfsManager rootfsManager;

    public DefaultMountTask(RootfsManager rootfsManager, Continuation continuation) {
        super(2, continuation);
        this.rootfsManager = rootfsManager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DefaultMountTask(this.rootfsManager, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ((DefaultMountTask) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(value);
        if (!this.rootfsManager.rootfsDir.exists()) {
            Log.d("RootfsManager", "[DefaultMount] rootfs missing, skipping overlay");
            return Unit.INSTANCE;
        }
        String[] listEntries = null;
        // Any Throwable from listing the assets leaves listEntries null, which the next check
        // treats the same as an empty folder.
        try {
            listEntries = this.rootfsManager.context.getAssets().list("default_mount");
        } catch (Throwable e) {
            // an unreadable asset dir counts as having no entries
        }
        if (listEntries == null || listEntries.length == 0) {
            Log.d("RootfsManager", "[DefaultMount] no default_mount assets found, skipping overlay");
            return Unit.INSTANCE;
        }
        RootfsManager rootfsManager = this.rootfsManager;
        // Timing starts after the early-exit checks, so the logged duration covers the copy,
        // marker removal and permission steps only.
        long startNanos = System.nanoTime();
        File file = rootfsManager.rootfsDir;
        // overlaid counts the paths visited under the CLI library directory, not copied files. The
        // copied-file count comes from the return value of copyAssets.
        int overlaid = 0;
        int copiedCount;
        try {
            copiedCount = rootfsManager.copyAssets(file, "default_mount", "");
        } catch (Throwable e) {
            // If the copy fails, marker removal and permission changes do not run, and the
            // exception is logged rather than rethrown.
            Log.w("RootfsManager", "[DefaultMount] overlay failed: " + e.getMessage(), e);
            return Unit.INSTANCE;
        }
        int strippedCount = 0;
        // listFiles returns null when usr/lib is missing or is not a directory, and in that case
        // this step is skipped.
        File[] listFiles = new File(file, "usr/lib").listFiles();
        if (listFiles != null) {
            for (File libDir : listFiles) {
                String name = libDir.getName();
                StringUtils2.requireNonNullNamed(name, "getName(...)");
                // Only entries whose names begin with python3, such as python3.11, are examined.
                if (StringSearch.startsWith(name, "python3", false)) {
                    File marker = new File(libDir, "EXTERNALLY-MANAGED");
                    // The count rises only when the marker existed and was actually deleted. A
                    // missing marker or a failed delete is passed over without logging.
                    if (marker.exists() && marker.delete()) {
                        Log.i("RootfsManager", "[DefaultMount] Removed EXTERNALLY-MANAGED from " + libDir.getName());
                        strippedCount++;
                    }
                }
            }
        }
        File cliDir = new File(file, "usr/local/lib/aether-mcp-cli");
        if (cliDir.isDirectory()) {
            // A bottom-up walk visits each directory's contents before the directory itself, so a
            // directory's permissions change only after everything inside it.
            FileWalkDirection direction = FileWalkDirection.BOTTOM_UP;
            Iterator it = FilesKt.walk(cliDir, direction).iterator();
            while (it.hasNext()) {
                File entry = (File) it.next();
                // Passing false as ownerOnly applies the change for all users, not just the file's
                // owner.
                entry.setWritable(false, false);
                entry.setReadable(true, false);
                if (entry.isDirectory()) {
                    // Directories keep execute permission so they can still be entered once they
                    // are no longer writable.
                    entry.setExecutable(true, false);
                }
                overlaid++;
            }
        }
        // The elapsed time is given to one decimal place. For example, 1,540,000 ns becomes 1.54
        // ms and prints as 1.5ms.
        Log.i("RootfsManager", String.format(StringUtils.appendIntAndClose(FormatUtils.newBuilder("[DefaultMount] Done. ", copiedCount, " file(s) overlaid, ", strippedCount, " EXTERNALLY-MANAGED marker(s) removed, "), overlaid, " aether-mcp-cli lib path(s) locked read-only in %.1fms"), Arrays.copyOf(new Object[]{new Double(((double) (System.nanoTime() - startNanos)) / 1000000.0d)}, 1)));
        return Unit.INSTANCE;
    }
}
