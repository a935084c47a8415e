/*
 * Keeps a mirror choice for each category in Compose snapshot maps, stores it in the
 * "mirror_settings" shared preferences, and writes the chosen mirror's base URL into a config file
 * under the app's alpine-rootfs directory. loadPreferences fills selectedMirrors and
 * useCustomFlags once per process. selectMirror updates the map, saves it through saveSelection,
 * and calls applyMirror only when the category's custom flag is true. Speed tests run as one
 * tracked job on a shared IO scope and time HEAD requests through measureLatency, while
 * runningState and scaleState expose progress to the UI.
 */
package app.core;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.net.URI;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.ParentJob;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.io.CloseableKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.enums.EnumEntries;

public final class MirrorManager {
    public static final MirrorManager INSTANCE = new MirrorManager();
    public static final OkHttpClient clientConfig;
    public static final CoroutineScope scope;
    public static final SnapshotStateMap categoryStates;
    public static final SnapshotStateMap selectedMirrors;
    public static final SnapshotStateMap useCustomFlags;
    public static final MutableState runningState;
    public static final MutableState scaleState;
    public static final SizedCache cache;
    /**
     * Holds the latest speed-test job so startSpeedTest can cancel it; volatile so other threads
     * see the new reference.
     */
    public static volatile Job speedTestJob;
    /**
     * Volatile so the unlocked early check in loadPreferences sees a finished load without taking
     * the lock.
     */
    public static volatile boolean loaded;

    static {
        OkHttpClient.Builder httpClientConfig = new OkHttpClient.Builder();
        // Short connect and read timeouts make an unreachable mirror fail within seconds instead
        // of stalling the speed test.
        httpClientConfig.connectTimeout(5L, TimeUnit.SECONDS);
        httpClientConfig.readTimeout(5L, TimeUnit.SECONDS);
        httpClientConfig.pingInterval(8L, TimeUnit.SECONDS);
        clientConfig = new OkHttpClient(httpClientConfig);
        // A supervisor job keeps the scope alive when one launched child fails, so later speed
        // tests can still start on it.
        CompletableJob supervisorJob = SupervisorKt.SupervisorJob(null);
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        scope = CoroutineScopeKt.CoroutineScope(supervisorJob.plus(Dispatchers.getIO()));
        categoryStates = new SnapshotStateMap();
        selectedMirrors = new SnapshotStateMap();
        useCustomFlags = new SnapshotStateMap();
        runningState = ComposeSupport.createState(false);
        scaleState = ComposeSupport.createState(0.0f);
        cache = new SizedCache(8);
    }

    public final void loadPreferences(Context context) {
        AppUtilsKt2.checkParameterNotNull(context, "context");
        // Double-checked: the fast path skips locking once loaded, and the second check inside
        // synchronized stops two threads from both reading preferences.
        if (loaded) {
            return;
        }
        synchronized (this) {
            if (!loaded) {
                SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("mirror_settings", 0);
                AppUtilsKt2.requireNonNullNamed(prefs, "getSharedPreferences(...)");
                EnumEntries entries = MirrorCategory.getEntries();
                java.util.Iterator iterator = entries.iterator();
                while (iterator.hasNext()) {
                    MirrorCategory category = (MirrorCategory) iterator.next();
                    String key = "mirror.selected." + category.id;
                    Object found = null;
                    // Preferences hold the mirror's base URL, not its id, so the saved URL is
                    // matched back to a registry entry; a URL no longer in MirrorRegistry.entries
                    // leaves the category unselected.
                    String baseUrl = prefs.getString(key, null);
                    if (baseUrl != null) {
                        for (Object candidate : MirrorRegistry.entries) {
                            if (((MirrorEntry) candidate).baseUrl.equals(baseUrl)) {
                                found = candidate;
                                break;
                            }
                        }
                        MirrorEntry entry = (MirrorEntry) found;
                        if (entry != null) {
                            selectedMirrors.put(category, entry.id);
                        }
                    }
                    // The custom flag is read for every category and defaults to false when it was
                    // never saved.
                    useCustomFlags.put(category, Boolean.valueOf(prefs.getBoolean("mirror.useCustom." + category.id, false)));
                }
                // Set only after every category is filled and while the lock is held, so the fast
                // path never sees a half-filled map.
                loaded = true;
            }
        }
    }

    public static void selectMirror(Context context, MirrorEntry entry) {
        AppUtilsKt2.checkParameterNotNull(entry, "mirror");
        MirrorCategory category = entry.category;
        selectedMirrors.put(category, entry.id);
        // The selection is saved even when the custom flag is off; only the config file write
        // depends on the flag.
        saveSelection(context, category);
        boolean contains = AppUtilsKt2.objectsEqual(useCustomFlags.get(category), true);
        if (contains) {
            applyMirror(context, category);
        }
    }

    public static MirrorEntry getSelectedMirror(MirrorCategory category) {
        AppUtilsKt2.checkParameterNotNull(category, "category");
        String id = (String) selectedMirrors.get(category);
        return id == null ? null : MirrorRegistry.findById(id);
    }

    public static boolean isUseCustom(MirrorCategory category) {
        AppUtilsKt2.checkParameterNotNull(category, "category");
        boolean enabled = AppUtilsKt2.objectsEqual(useCustomFlags.get(category), true);
        if (enabled) {
            // Custom mode counts as active only when the flag is true and a mirror id is also
            // stored for the category.
            return selectedMirrors.get(category) != null;
        }
        return false;
    }

    public static boolean isRunning() {
        return ((Boolean) runningState.getValue()).booleanValue();
    }

    public static void startSpeedTest(Context context) {
        Job existing = speedTestJob;
        if (existing != null) {
            // Asks any earlier run to cancel before the reference is replaced, so speedTestJob
            // always points at the newest SpeedTestRunner.
            existing.cancel(null);
        }
        speedTestJob = CoroutineLauncher.launch$default(scope, null, null, new SpeedTestRunner(context, null), 3);
    }

    public static final LatencyResult measureLatency(MirrorEntry mirror) {
        try {
            Request.Builder request = new Request.Builder();
            request.url(mirror.testUrl);
            request.method("HEAD", null);
            okhttp3.Request built = request.build();
            // Elapsed time runs from just before execute until the response returns, converted
            // from nanoseconds to whole milliseconds; for example 123,456,789 ns gives 123 ms.
            long start = System.nanoTime();
            okhttp3.Response response = clientConfig.newCall(built).execute();
            LatencyResult result;
            try {
                int elapsedMs = (int) ((System.nanoTime() - start) / 1_000_000L);
                int code = response.code();
                // A status of 400 or above becomes an error such as "HTTP 404" with no latency;
                // any lower code counts as success with the measured time.
                result = code >= 400
                        ? new LatencyResult(mirror, null, "HTTP " + code)
                        : new LatencyResult(mirror, Integer.valueOf(elapsedMs), null);
            } catch (Throwable throwable) {
                // The response is closed on both paths: here before rethrowing, and below once a
                // result has been built.
                CloseableKt.closeFinally(response, throwable);
                throw throwable;
            }
            CloseableKt.closeFinally(response, null);
            return result;
        } catch (Exception exception) {
            // Network failures and timeouts return an error result instead of propagating; when
            // the exception has no message, its simple class name is used.
            String message = exception.getMessage();
            if (message == null) message = exception.getClass().getSimpleName();
            return new LatencyResult(mirror, null, message);
        }
    }

    public static final void setScale(float value) {
        scaleState.setValue(value);
    }

    public static final void setRunning(boolean value) {
        runningState.setValue(value);
    }

    public static void applyMirror(Context context, MirrorCategory category) {
        String host = "";
        MirrorEntry mirror = getSelectedMirror(category);
        if (mirror == null) return;
        Context appContext = context.getApplicationContext();
        File rootfsDir = new File(appContext.getFilesDir(), "alpine-rootfs");
        String fileName = category.dirName;
        File file = new File(rootfsDir, fileName);
        File backupFile = new File(rootfsDir, fileName.concat(".bak"));
        try {
            // The backup is made only while no .bak exists, so later applies keep the first copy
            // rather than one that was already rewritten.
            if (!backupFile.exists() && file.exists()) {
                FileHelpers.copyFile(file, backupFile, false);
                Log.i("MirrorSpeedTest", "Backed up " + fileName + " -> .bak");
            }
        } catch (Exception exception) {
            // A failed backup is only logged, and the mirror is still written below.
            Messages.warn("Failed to backup ", fileName, ": ", exception.getMessage(), "MirrorSpeedTest");
        }
        // The content depends on the category's ordinal. With base URL B, ordinal 0 writes the
        // lines Bv3.21/main and Bv3.21/community, ordinal 1 writes an INI-style [global] section
        // with index-url and trusted-host, and ordinal 2 writes a single registry= line. Any other
        // ordinal throws.
        int ordinal = category.ordinal();
        String baseUrl = mirror.baseUrl;
        String content;
        if (ordinal == 0) {
            content = baseUrl + "v3.21/main\n" + baseUrl + "v3.21/community\n";
        } else if (ordinal == 1) {
            try {
                // trusted-host takes only the host part of the base URL; if parsing fails or finds
                // no host, host keeps its initial value.
                String uriHost = new URI(baseUrl).getHost();
                if (uriHost != null) {
                    host = uriHost;
                }
            } catch (Exception ignored) {
            }
            content = StringHelpers.trimIndent("\n                [global]\n                break-system-packages = true\n                index-url = "
                    + baseUrl + "\n                trusted-host = " + host + "\n\n                ");
        } else if (ordinal == 2) {
            content = Messages.join("registry=", baseUrl, "\n");
        } else {
            throw new NoWhenBranchMatchedException();
        }
        try {
            // Parent directories are created first so the write works in a fresh rootfs; write
            // errors are logged rather than thrown.
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            FileHelpers.writeText(file, content);
            Log.i("MirrorSpeedTest", "Applied mirror " + mirror.name + " to " + fileName);
        } catch (Exception exception) {
            Log.e("MirrorSpeedTest", "Failed to write " + fileName + ": " + exception.getMessage());
        }
    }

    public static void saveSelection(Context context, MirrorCategory category) {
        Context appContext = context.getApplicationContext();
        SharedPreferences prefs = appContext.getSharedPreferences("mirror_settings", 0);
        AppUtilsKt2.requireNonNullNamed(prefs, "getSharedPreferences(...)");
        android.content.SharedPreferences.Editor editor = prefs.edit();
        // If the stored id has no registry match, no URL is written and any earlier saved URL
        // stays. The custom flag is always written, as false when none is set.
        Object selected = selectedMirrors.get(category);
        MirrorEntry mirror = selected != null ? MirrorRegistry.findById((String) selected) : null;
        if (mirror != null) {
            editor.putString("mirror.selected.".concat(category.id), mirror.baseUrl);
        }
        editor.putBoolean("mirror.useCustom.".concat(category.id), AppUtilsKt2.objectsEqual(useCustomFlags.get(category), true));
        editor.apply();
    }
}
