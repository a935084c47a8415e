/*
 * Holds static helpers for several app features: team-workspace storage quotas, scheduled-task
 * JSON parsing, all-files storage access, parent-activity lookup, reflection checks and two cached
 * vector icons. Both quota checks read the folder size of the session's room workspace and compare
 * it with getStorageQuotaBytes. That limit is kept in a shared five-second cache,
 * storageQuotaCache. requestAllFilesAccess first tries privileged shell commands and then root
 * commands, and after each successful command it calls waitForAllFilesAccess to see the grant take
 * effect. The icon getters build their ImageVector on the first call and keep it in a static
 * field.
 */
package app;

import app.core.AppendTarget;
import app.core.NewSessionTarget;
import app.core.RepeatMode;
import app.core.RerunTarget;
import app.core.TaskRun;
import app.core.TaskTarget;
import kotlin.Result.Failure;
import kotlin.collections.EmptyList;
import app.core.HeadersBuilder;
import app.core.Color2;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiCalls;
import kotlin.Pair;
import app.core.CollectionOverflow;
import app.core.LinkOpener;
import app.core.Logger3;
import app.core.RootDetector;
import kotlin.jvm.functions.Function0;
import app.core.ArrayUtils;
import app.core.BackupUtils;
import app.core.CapabilityHit;
import app.core.Checks;
import app.core.Closeables;
import app.core.CollectionSizes;
import app.core.CollectionUtils;
import app.core.Columns;
import app.core.ComposeSupport;
import app.core.Dividers;
import app.core.Effects;
import app.core.FileUtils;
import app.core.FormatUtils;
import app.core.IconView;
import app.core.LineSequences;
import app.core.Lists;
import app.core.LocaleKey;
import app.core.Location;
import app.core.MapUtils;
import app.core.ModelOverrides;
import app.core.PendingRequest;
import app.core.ProcessResult;
import app.core.ProviderConfigSnapshot;
import app.core.RangeUtils;
import app.core.Rows;
import app.core.ScheduledTask;
import app.core.Sentinel2;
import app.core.SizeUnit;
import app.core.SpanArrays;
import app.core.StepState;
import app.core.StringBuilders;
import app.core.StringUtils;
import app.core.RootfsManager;
import app.core.StringUtils2;
import app.core.TaskState;
import app.core.TeamAuditLogger;
import app.core.TeamRoomStore;
import app.core.UnaryFunction;
import app.core.SettingsWidgets;
import app.core.ModelConfig;
import app.core.Strings;
import app.core.ModelEntry3;
import app.core.ModelGroup;
import app.core.ProviderConfig;
import app.core.ProviderInstance;
import app.core.ProviderKind;
import app.core.ProviderType;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.LocaleList;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.MotionEvent;

import com.priviren.app.R;
import com.priviren.app.data.db.ProviderAgentLoopIdEntity;
import com.priviren.app.data.db.ProviderConfigMetaEntity;
import com.priviren.app.data.db.ProviderInstanceEntity;
import com.priviren.app.data.db.ProviderModelEntryEntity;
import com.priviren.app.data.db.ProviderModelGroupEntity;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SnapshotBuilder {
    /**
     * Filled by getRadioButtonUncheckedIcon on its first call; null until then.
     */
    public static ImageVector cachedRadioIcon;
    /**
     * Filled by getShieldIcon on its first call; null until then.
     */
    public static ImageVector cachedShieldIcon;
    public static boolean perfTrackingActive;
    /**
     * Holds a pair of (time cached in epoch millis, quota in bytes). It is volatile, and readers
     * copy it into a local once so that both halves come from the same pair.
     */
    public static volatile Pair storageQuotaCache;
    public static String turnSessionId = "";
    public static long turnStartNanos;
    public static long turnTickCount;
    public static long flattenTotalUs;
    public static long flattenMaxNanos;
    public static long frozenHitCount;
    public static int frozenRowCount;
    public static int liveRowCount;
    public static long gcCountBaseline;
    public static long gcFreedBaseline;

    /**
     * Joins the two ids with a slash, so ("a", "m1") gives "a/m1".
     */
    public static final String buildInstanceKey(String instanceId, String modelId) {
        return instanceId + "/" + modelId;
    }










    /**
     * Returns the stat as a long, or 0 when the platform has no value for the key or the value is
     * not an integer. This means a missing stat and a real zero look the same to callers.
     */
    public static long readRuntimeStat(String key) {
        String value = Debug.getRuntimeStat(key);
        if (value != null) {
            Long num = StringUtils2.toLongOrNull(value);
            if (num != null) {
                return num.longValue();
            }
        }
        return 0L;
    }








    /**
     * Returns the workspace limit in bytes and recomputes it at most every 5000 ms. With the fixed
     * value here, every call yields 200 MiB = 209,715,200 bytes.
     */
    public static long getStorageQuotaBytes() {
        long now = System.currentTimeMillis();
        Pair cached = storageQuotaCache;
        if (cached != null) {
            long cachedAt = ((Number) cached.getFirst()).longValue();
            long cachedValue = ((Number) cached.getSecond()).longValue();
            // Reuses the cached value only while it is under five seconds old. A call at 4999 ms
            // hits the cache, and a call at 5000 ms rebuilds it.
            if (now - cachedAt < 5000L) {
                return cachedValue;
            }
        }
        // If two threads refresh the cache at the same time, each stores the same quota, so
        // whichever write lands last leaves the same value behind.
        long quota = 200L * 1024L * 1024L;
        storageQuotaCache = new Pair(now, quota);
        return quota;
    }

    /**
     * Divides by 1024 twice and keeps one decimal, so 1,572,864 bytes gives "1.5 MB".
     * String.format uses the default locale, so the decimal separator can be a comma.
     */
    public static String formatMegabytes(long bytes) {
        String formatted = String.format("%.1f MB", new Object[]{bytes / 1024.0 / 1024.0});
        return formatted;
    }






    /**
     * The cast to T is erased at runtime, so the throwable is thrown as is, without wrapping. This
     * lets a checked exception leave a method that does not declare it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * True only when the method's modifiers include public.
     */
    public static boolean isPublicMethod(Method method) {
        return Modifier.isPublic(method.getModifiers());
    }

    /**
     * Builds an intent for the parent of the given activity, or returns null when no parent is
     * declared. Throws NameNotFoundException if the component or its parent cannot be resolved.
     */
    public static Intent getParentLaunchIntent(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivityName = getParentActivityName(context, componentName);
        if (parentActivityName == null) {
            return null;
        }
        // The parent is assumed to live in the same package as the child component.
        ComponentName componentName2 = new ComponentName(componentName.getPackageName(), parentActivityName);
        // A parent that has no parent of its own is treated as a root and opened with a
        // main-launcher intent. A parent that has its own parent gets a plain explicit intent.
        return getParentActivityName(context, componentName2) == null
                ? Intent.makeMainActivity(componentName2)
                : new Intent().setComponent(componentName2);
    }

    /**
     * Resolves the parent name in two steps: first the manifest parentActivityName attribute, then
     * the support-library meta-data key.
     */
    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        // The flag set passed to getActivityInfo depends on the platform level, with SDK 29 as the
        // switch point.
        int flags = Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072;
        ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, flags);
        String parentName = activityInfo.parentActivityName;
        if (parentName != null) {
            return parentName;
        }
        // Without meta-data there is no fallback source for the parent, so the result is null.
        BaseBundle metaData = activityInfo.metaData;
        if (metaData == null) {
            return null;
        }
        String parentFromMeta = metaData.getString("android.support.PARENT_ACTIVITY");
        if (parentFromMeta == null) {
            return null;
        }
        // A relative name is expanded with the calling context's package, not the component's. For
        // a context package "a.b", ".Home" becomes "a.b.Home". An empty meta-data value reaches
        // charAt(0) and throws StringIndexOutOfBoundsException.
        if (parentFromMeta.charAt(0) == '.') {
            return context.getPackageName() + parentFromMeta;
        }
        return parentFromMeta;
    }










    /**
     * Runs a boolean reflection probe and returns its result. A false result logs errorMessage. A
     * ClassNotFound, NoSuchMethod or NoSuchField exception thrown from the probe is logged with
     * its kind as a prefix and gives false. Any other exception passes through to the caller.
     */
    public static final boolean guardReflection(String errorMessage, Function0 check) {
        boolean passed = false;
        try {
            // lets the checked catch clauses below compile
            if (false) {
                throw (ClassNotFoundException) null;
            }
            if (false) {
                throw (NoSuchMethodException) null;
            }
            if (false) {
                throw (NoSuchFieldException) null;
            }
            boolean result = (Boolean) check.invoke();
            if (!result) {
                Log.e("ReflectionGuard", errorMessage);
            }
            // Only reached when invoke returned normally. When an exception is caught, passed
            // keeps its initial false.
            passed = result;
        } catch (ClassNotFoundException e) {
            Log.e("ReflectionGuard", "ClassNotFound: ".concat(errorMessage));
        } catch (NoSuchMethodException e) {
            Log.e("ReflectionGuard", "NoSuchMethod: ".concat(errorMessage));
        } catch (NoSuchFieldException e) {
            Log.e("ReflectionGuard", "NoSuchField: ".concat(errorMessage));
        }
        return passed;
    }

    /**
     * Uses equals on Class objects, so only an exact match counts. A subtype does not match, and
     * int.class differs from Integer.class.
     */
    public static boolean returnsType(Method method, Class clazz) {
        return method.getReturnType().equals(clazz);
    }











    /**
     * Turns one stored task object into a ScheduledTask. Absent optional fields get defaults or
     * null, and malformed parts fall back instead of failing. Only a missing "id" throws
     * JSONException.
     */
    public static ScheduledTask parseScheduledTask(JSONObject json) throws JSONException {
        String id = json.getString("id");
        String label = json.optString("label", "");
        // With no hour or minute stored, the schedule defaults to 09:00.
        int hour = json.optInt("hour", 9);
        int minute = json.optInt("minute", 0);
        Object parsedMode;
        // Runs valueOf inside a try so that an unknown mode name becomes a failure value rather
        // than an exception.
        try {
            String modeRaw = json.optString("repeatMode", "ONCE");
            parsedMode = RepeatMode.valueOf(modeRaw);
        } catch (Throwable e) {
            parsedMode = ComposeSupport.toFailure(e);
        }
        RepeatMode once = RepeatMode.ONCE;
        // A failed parse, such as "WEEKLYISH", falls back to ONCE.
        RepeatMode repeatMode = (RepeatMode) (parsedMode instanceof Failure ? once : parsedMode);
        String customDaysRaw = json.optString("customDays", "");
        // Splits the comma list, trims each part and keeps only integers. "1, 3,x,3" gives the set
        // {1, 3}, because non-numbers are dropped and duplicates collapse.
        Iterable dayParts = StringUtils.split(customDaysRaw, new char[]{','}, 0, 6);
        ArrayList days = new ArrayList();
        for (String part : (Iterable<String>) dayParts) {
            Integer day = StringUtils2.toIntOrNull(StringUtils.trim(part).toString());
            if (day != null) {
                days.add(day);
            }
        }
        Set customDays = CollectionUtils.toSet(days);
        String prompt = json.optString("prompt", "");
        // A null fallback means a missing key yields null here instead of an empty string.
        String targetRaw = json.optString("targetMode", null);
        TaskTarget target = NewSessionTarget.INSTANCE;
        // A missing value, an empty one, "NEW_SESSION" or any unrecognised prefix all keep the
        // new-session target.
        if (targetRaw != null && targetRaw.length() != 0 && !targetRaw.equals("NEW_SESSION")) {
            if (StringUtils2.startsWith(targetRaw, "APPEND_TO:", false)) {
                String appendSessionId = StringUtils.removePrefix(targetRaw, "APPEND_TO:");
                target = new AppendTarget(appendSessionId);
            } else if (StringUtils2.startsWith(targetRaw, "RERUN:", false)) {
                String rerun = StringUtils.removePrefix(targetRaw, "RERUN:");
                // Finds the first colon after the "RERUN:" prefix. In "RERUN:s1:m2" the colon sits
                // at index 2 of "s1:m2", so first is "s1".
                int separator = StringUtils.indexOf(rerun, ':', 0, false, 6);
                // If the colon is missing or comes first, as in "RERUN:abc" or "RERUN::x", no
                // rerun target is made and the task keeps the new-session target.
                if (separator > 0) {
                    String first = rerun.substring(0, separator);
                    String second = FormatUtils.checkedSubstring(first, "substring(...)", separator, 1, rerun);
                    target = new RerunTarget(first, second);
                }
            }
        }
        // The has() check keeps an absent key as null, which is distinct from a stored value.
        String modelId = json.has("modelId") ? json.optString("modelId", null) : null;
        String modelBinding = json.has("modelBinding") ? json.optString("modelBinding", null) : null;
        boolean enabled = json.optBoolean("enabled", true);
        // Tasks with no stored creation time are stamped with the time of parsing.
        long createdAt = json.optLong("createdAt", System.currentTimeMillis());
        // The date bounds and last-fired time are null when absent. When the key exists but is not
        // numeric, optLong returns 0.
        Long startDateMs = json.has("startDateMs") ? Long.valueOf(json.optLong("startDateMs")) : null;
        Long endDateMs = json.has("endDateMs") ? Long.valueOf(json.optLong("endDateMs")) : null;
        Long lastFiredAt = json.has("lastFiredAt") ? Long.valueOf(json.optLong("lastFiredAt")) : null;
        String lastResultPreview = json.has("lastResultPreview") ? json.optString("lastResultPreview", null) : null;
        String lastResultSessionId = json.has("lastResultSessionId")
                ? json.optString("lastResultSessionId", null) : null;
        // A missing or non-array "runHistory" gives an empty history.
        JSONArray history = json.optJSONArray("runHistory");
        List runHistory;
        if (history != null) {
            List runs = Lists.builder();
            int length = history.length();
            for (int index = 0; index < length; index++) {
                JSONObject run = history.optJSONObject(index);
                // Array entries that are not objects are skipped without a placeholder, so indexes
                // can shift.
                if (run != null) {
                    long firedAt = run.optLong("firedAt");
                    String runSessionId = run.has("sessionId") ? run.optString("sessionId", null) : null;
                    String preview = run.has("preview") ? run.optString("preview", null) : null;
                    // A run with no "ok" flag counts as successful, and a missing "firedAt"
                    // becomes 0.
                    boolean ok = run.optBoolean("ok", true);
                    runs.add(new TaskRun(firedAt, runSessionId, preview, ok));
                }
            }
            // If the builder yields null, the code substitutes the empty list, so the task never
            // holds a null history.
            runHistory = Lists.build(runs);
            if (runHistory == null) {
                runHistory = EmptyList.INSTANCE;
            }
        } else {
            runHistory = EmptyList.INSTANCE;
        }
        return new ScheduledTask(id, label, hour, minute, repeatMode, customDays, prompt, target, modelId,
                modelBinding, enabled, createdAt, startDateMs, endDateMs, lastFiredAt, lastResultPreview,
                lastResultSessionId, runHistory);
    }
    /**
     * Checks a file-tool write before it happens. Returns null when the write is allowed or the
     * check does not apply, and otherwise returns a user-facing rejection message.
     */
    public static String checkWriteQuota(String sessionId, Context context, String relative, long newBytes) {
        String normalized = SettingsWidgets.normalizeTeamPath(relative);
        // Paths that do not normalise to a team path are not subject to this quota.
        if (normalized == null) {
            return null;
        }
        // Sessions that are not bound to a team room are not limited.
        String roomId = TeamRoomStore.getRoomForSession(sessionId);
        if (roomId == null) {
            return null;
        }
        File filesDir = context.getFilesDir();
        File workspace = TeamRoomStore.getWorkspaceDir(filesDir, roomId);
        // The size walk covers the whole room workspace, so its cost grows with the number of
        // files.
        long usedBytes = RootfsManager.directorySize(workspace);

        File target = new File(workspace, normalized);
        long currentSize = 0L;
        // When the write overwrites an existing file, that file's current size is counted as
        // freed.
        if (target.isFile()) {
            currentSize = target.length();
        }

        long storageLimit = getStorageQuotaBytes();
        // Computes used bytes minus the replaced file's size plus the new bytes, with both sizes
        // clamped at 0. For example, 190 MiB used, a 5 MiB file replaced and 20 MiB written gives
        // 205 MiB, which is over the 200 MiB limit.
        long projectedUsage = usedBytes - RangeUtils.coerceAtLeast(currentSize, 0L)
                + RangeUtils.coerceAtLeast(newBytes, 0L);

        // Reaching exactly the limit is still allowed.
        if (projectedUsage <= storageLimit) {
            return null;
        }

        String projectedStr = formatMegabytes(projectedUsage);
        String limitStr = formatMegabytes(storageLimit);
        // The message shows usage without the file being replaced, clamped at 0 so it never goes
        // negative.
        long usedExcludingExisting = RangeUtils.coerceAtLeast(usedBytes - currentSize, 0L);
        String usedStr = formatMegabytes(usedExcludingExisting);

        // The message quotes the caller's original relative path, not the normalised one, together
        // with the projected size, the limit and the current usage.
        return Strings.finishBuilder(
                Strings.startBuilder("\u56e2\u961f\u5171\u4eab\u76ee\u5f55\u5199\u5165\u540e\u4f1a\u8d85\u51fa\u4e0a\u9650\uff0c\u62d2\u7edd\u5199\u5165 ",
                        relative, "\uff1a\u5199\u5165\u540e ", projectedStr, " / \u4e0a\u9650 "),
                limitStr, "\uff08\u5f53\u524d\u5df2\u7528 ", usedStr,
                "\uff09\u3002\u8bf7\u5148\u5728\u300c\u56e2\u961f\u4ea7\u7269\u300d\u91cc\u6e05\u7406\u4e0d\u9700\u8981\u7684\u6587\u4ef6\uff0c\u6216\u628a\u5927\u6587\u4ef6\u653e\u5230\u6210\u5458\u79c1\u6709 workspace\u3002");
    }
    /**
     * Checks a room's total usage after a shell command, because those writes bypass the per-write
     * check. Returns null within the limit, and otherwise returns a warning and writes an audit
     * event.
     */
    public static String checkTeamQuota(Context context, String sessionId) {
        String roomId = TeamRoomStore.getRoomForSession(sessionId);
        if (roomId == null) {
            return null;
        }

        File filesDir = context.getFilesDir();
        File workspace = TeamRoomStore.getWorkspaceDir(filesDir, roomId);

        long usedBytes = RootfsManager.directorySize(workspace);
        long limitBytes = getStorageQuotaBytes();
        // Usage equal to the limit produces no warning.
        if (usedBytes <= limitBytes) {
            return null;
        }

        String usedStr = formatMegabytes(usedBytes);
        String limitStr = formatMegabytes(limitBytes);

        String message = FormatUtils.concat5("\u26a0\ufe0f \u56e2\u961f\u76ee\u5f55\u5df2\u8d85\u4e0a\u9650\uff1a\u5f53\u524d ",
                usedStr, " / \u4e0a\u9650 ", limitStr,
                "\u3002shell \u5199\u5165\u4e0d\u8d70\u6587\u4ef6\u5de5\u5177\u7684\u5373\u65f6\u62d2\u7edd\uff0c\u8bf7\u5728\u300c\u56e2\u961f\u4ea7\u7269\u300d\u91cc\u6e05\u7406\u4e0d\u9700\u8981\u7684\u6587\u4ef6\u3002");

        TeamAuditLogger logger = TeamAuditLogger.INSTANCE;
        // Only the first eight characters of the room id go into the audit record.
        String hashShort = StringUtils.take(8, roomId);
        String auditPayload = BackupUtils.builderWithLong("origin=shell-postcheck room=",
                hashShort, usedBytes, " usedBytes=")
                .append(" limitBytes=").append(limitBytes).toString();
        // The audit payload records the origin, the shortened room id, used bytes and limit bytes.
        TeamAuditLogger.logEvent("team-quota", auditPayload);

        return message;
    }
    /**
     * The all-files-access permission exists only from SDK 30, so older platforms always report
     * false here.
     */
    public static boolean isAllFilesAccessGranted() {
        if (Build.VERSION.SDK_INT < 30) {
            return false;
        }
        Object value;
        try {
            value = Environment.isExternalStorageManager();
        } catch (Throwable e) {
            value = ComposeSupport.toFailure(e);
        }
        // An exception from the platform check counts as not granted.
        return Boolean.TRUE.equals(value instanceof Failure ? false : value);
    }
    /**
     * Tries to obtain all-files access for this app, escalating step by step, and returns true as
     * soon as the grant is observed.
     */
    public static boolean requestAllFilesAccess(Context context) {
        if (isAllFilesAccessGranted()) {
            return true;
        }

        String packageName = context.getPackageName();
        boolean shizukuRunning = LinkOpener.initialized;
        // First stage: the privileged shell helper, used only when LinkOpener reports it is
        // available. The package-name form of the command runs first, then the --uid form.
        if (LinkOpener.isAvailable()) {
            for (String[] command :
                    (List<String[]>) CollectionOverflow.listOf(
                            new String[][]{
                                    new String[]{"appops", "set", packageName, "MANAGE_EXTERNAL_STORAGE", "allow"},
                                    new String[]{"appops", "set", "--uid", packageName, "MANAGE_EXTERNAL_STORAGE", "allow"}
                            })) {
                // Each command gets a 5000 ms timeout. The output is cut to 140 characters before
                // logging.
                ProcessResult result = LinkOpener.exec(command, 5000L, 6);
                Logger3 logger = Logger3.instance;
                String commandStr = ArrayUtils.joinToString(command, " ", null, null, null, 62);
                String output = StringUtils.take(140, result.getCombinedOutput());
                StringBuilder sb = ComposerUtils.concatBuilder("shizuku `", commandStr, "` exit=");
                int exitCode = result.exitCode;
                logger.d("PrivilegedStorage", sb.append(exitCode).append(" out=").append(output).toString());
                // An exit code of 0 is not enough on its own. The grant must also show up within
                // the short polling window before the method returns true.
                if (exitCode == 0 && waitForAllFilesAccess()) {
                    return true;
                }
            }
        }

        // Second stage: the same two commands as single root shell strings.
        for (String command :
                (List<String>) CollectionOverflow.listOf(
                        new String[]{
                                StringBuilders.concat3("appops set ", packageName, " MANAGE_EXTERNAL_STORAGE allow"),
                                StringBuilders.concat3("appops set --uid ", packageName, " MANAGE_EXTERNAL_STORAGE allow")
                        })) {
            // Each command gets a 12000 ms timeout. A null result means the command could not be
            // run as root, so that command is skipped.
            Pair rootResult = RootDetector.runRootCommand(12000L, command);
            if (rootResult == null) {
                continue;
            }

            Logger3 logger = Logger3.instance;
            String output = StringUtils.take(140, (String) rootResult.getSecond());
            StringBuilder sb = ComposerUtils.concatBuilder("root `", command, "` exit=");
            Object exitCode = rootResult.getFirst();
            logger.d("PrivilegedStorage", sb.append(exitCode).append(" out=").append(output).toString());
            // The exit code comes back boxed in the pair and is unboxed through Number.
            if (((Number) exitCode).intValue() == 0 && waitForAllFilesAccess()) {
                return true;
            }
        }

        // Final check, reached when every attempt failed or was skipped. It still catches a grant
        // that arrived late.
        return isAllFilesAccessGranted();
    }
    /**
     * Polls the permission up to 10 times, 100 ms apart, for roughly one second, then checks once
     * more.
     */
    public static boolean waitForAllFilesAccess() {
        for (int i = 0; i < 10; i++) {
            if (isAllFilesAccessGranted()) {
                return true;
            }
            // An interrupted sleep is absorbed and polling continues. The thread's interrupt flag
            // is not restored.
            try {
                Thread.sleep(100L);
            } catch (Throwable e) {
                ComposeSupport.toFailure(e);
            }
        }
        return isAllFilesAccessGranted();
    }
    /**
     * Returns the 24×24 unchecked radio-button icon. The first call builds it and stores it in the
     * cache, and later calls return the same instance.
     */
    public static final ImageVector getRadioButtonUncheckedIcon() {
        ImageVector cached = SnapshotBuilder.cachedRadioIcon;
        if (cached != null) {
            return cached;
        }
        ImageVector.Builder builder = UiCalls.imageVectorBuilder(
                "Filled.RadioButtonUnchecked",
                24.0f,
                24.0f,
                24.0f,
                24.0f,
                0,
                0,
                false,
                96);
        int fillType = 0; // the library's DefaultFillType, PathFillType.NonZero
        SolidColor brush = UiCalls.solidColor(Color2.black);
        HeadersBuilder path = Strings.pathFrom(12.0f, 2.0f);
        path.addAbsoluteCurveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
        path.addRelativeReflectiveCurveTo(4.48f, 10.0f, 10.0f, 10.0f);
        path.addRelativeReflectiveCurveTo(10.0f, -4.48f, 10.0f, -10.0f);
        path.addReflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
        path.addTerminator();
        path.addLineTo(12.0f, 20.0f);
        path.addCurveTo(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
        path.addRelativeReflectiveCurveTo(3.58f, -8.0f, 8.0f, -8.0f);
        path.addRelativeReflectiveCurveTo(8.0f, 3.58f, 8.0f, 8.0f);
        path.addRelativeReflectiveCurveTo(-3.58f, 8.0f, -8.0f, 8.0f);
        path.addTerminator();
        // Adds the assembled path entries to the builder with a solid black brush.
        UiCalls.addPath(builder, path.entries, 0, "", brush, 1.0f, 1.0f, 1.0f,
                2, 1.0f, 14336);
        ImageVector icon = builder.build();
        SnapshotBuilder.cachedRadioIcon = icon;
        return icon;
    }

    /**
     * Returns the 24×24 outlined shield icon. It uses the same build-once, cache-in-a-static-field
     * pattern as the radio icon.
     */
    public static final ImageVector getShieldIcon() {
        ImageVector cached = SnapshotBuilder.cachedShieldIcon;
        if (cached != null) {
            return cached;
        }
        ImageVector.Builder builder = UiCalls.imageVectorBuilder(
                "Outlined.Shield",
                24.0f,
                24.0f,
                24.0f,
                24.0f,
                0,
                0,
                false,
                96);
        int fillType = 0; // the library's DefaultFillType, PathFillType.NonZero
        SolidColor brush = UiCalls.solidColor(Color2.black);
        HeadersBuilder path = Strings.pathFrom(12.0f, 2.0f);
        path.addMoveTo(4.0f, 5.0f);
        path.addVerticalTo(6.09f);
        path.addCurveTo(0.0f, 5.05f, 3.41f, 9.76f, 8.0f, 10.91f);
        path.addCurveTo(4.59f, -1.15f, 8.0f, -5.86f, 8.0f, -10.91f);
        path.addAbsoluteVerticalTo(5.0f);
        path.addMoveTo(12.0f, 2.0f);
        path.addTerminator();
        path.addLineTo(18.0f, 11.09f);
        path.addCurveTo(0.0f, 4.0f, -2.55f, 7.7f, -6.0f, 8.83f);
        path.addCurveTo(-3.45f, -1.13f, -6.0f, -4.82f, -6.0f, -8.83f);
        path.addVerticalTo(-4.7f);
        path.addRelativeMoveTo(6.0f, -2.25f);
        path.addRelativeMoveTo(6.0f, 2.25f);
        path.addAbsoluteVerticalTo(11.09f);
        path.addTerminator();
        // The shield path goes into the builder with the same brush and stroke arguments as the
        // radio icon.
        UiCalls.addPath(builder, path.entries, 0, "", brush, 1.0f, 1.0f, 1.0f,
                2, 1.0f, 14336);
        ImageVector icon = builder.build();
        SnapshotBuilder.cachedShieldIcon = icon;
        return icon;
    }
}
