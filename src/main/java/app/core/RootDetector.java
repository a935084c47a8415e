/*
 * Detects superuser access and runs shell commands through su. findSuBinary probes a fixed list of
 * su paths once per process and caches the first one that exists. isRooted returns true when that
 * probe finds a binary. Otherwise it asks PackageManager about a fixed list of package names and
 * caches that answer. runRootCommand first tries the found binary directly, then a sh wrapper that
 * calls su by name, and returns the first acceptable (exit code, output) pair. The static volatile
 * fields hold these cached results for all callers.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.Result.Failure;

public abstract class RootDetector {
    /**
     * Holds the first existing su path, or null while nothing has been found or probed.
     */
    public static volatile String suPath;
    /**
     * Set before probing starts, so once a probe has found nothing later calls return null without
     * touching the file system again.
     */
    public static volatile boolean suChecked;
    /**
     * Null until the package check has run. It is written only by isRooted and is not consulted
     * when an su binary exists.
     */
    public static volatile Boolean rootCache;
    public static final List suPaths = ListFactory.listOf(new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/debug_ramdisk/su", "/system/sbin/su", "/data/adb/ksu/bin/su", "/data/adb/magisk/su"});
    public static final List rootManagerPackages = ListFactory.listOf(new String[]{"com.topjohnwu.magisk", "me.weishu.kernelsu", "com.rifsxd.ksunext", "eu.chainfire.supersu"});

    public static boolean isRooted(Context context) {
        AppUtilsKt2.checkParameterNotNull(context, "context");
        // A found su binary answers true immediately, so the package check is skipped and
        // rootCache stays as it was.
        if (findSuBinary() != null) {
            return true;
        }
        Boolean bool = rootCache;
        if (bool != null) {
            return bool.booleanValue();
        }
        List list = rootManagerPackages;
        boolean z2 = false;
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                Object outcome;
                try {
                    // getPackageInfo throws when the package is absent. Every Throwable becomes a
                    // failure that maps to false, so an absent package and any other error both
                    // count as not installed.
                    context.getPackageManager().getPackageInfo(str, 0);
                    outcome = Boolean.valueOf(true);
                } catch (Throwable th) {
                    outcome = ComposeSupport.toFailure(th);
                }
                Boolean bool2 = false;
                if (outcome instanceof Failure) {
                    outcome = bool2;
                }
                if (((Boolean) outcome).booleanValue()) {
                    z2 = true;
                    break;
                }
            }
        }
        // Both outcomes are cached, so later calls without an su binary reuse this answer instead
        // of querying packages again.
        rootCache = Boolean.valueOf(z2);
        return z2;
    }

    public static Pair runRootCommand(long timeout, String command) {
        AppUtilsKt2.checkParameterNotNull(command, "command");
        ArrayList arrayList = new ArrayList();
        String suBinary = findSuBinary();
        if (suBinary != null) {
            // The direct su -c form is added only when a binary was found. The sh wrapper below is
            // always added as the last candidate.
            arrayList.add(ListFactory.listOf(new String[]{suBinary, "-c", command}));
        }
        // The wrapper prepends su directories to PATH and runs su by name. The command is put in
        // single quotes, and each embedded quote becomes '\'' so that it survives the quoting; for
        // example, echo 'hi' becomes 'echo '\''hi'\'''.
        arrayList.add(ListFactory.listOf(new String[]{"/system/bin/sh", "-c", Strings.concat("PATH=/data/adb/ksu/bin:/data/adb/magisk:/system/bin:/system/xbin:$PATH; su -c ", StringBuilders.surround("'", StringUtils2.replace(command, "'", "'\\''"), "'"))}));
        Iterator it = arrayList.iterator();
        Pair result = null;
        while (it.hasNext()) {
            List list = (List) it.next();
            Object outcome;
            try {
                // stderr is merged into stdout, so the returned output also contains error text
                // such as a "not found" message.
                Process processStart = new ProcessBuilder(list).redirectErrorStream(true).start();
                AppUtilsKt2.checkNotNullValue(processStart);
                outcome = AetherUiKt.runRootCommand(processStart, timeout);
            } catch (Throwable th) {
                outcome = ComposeSupport.toFailure(th);
            }
            // A candidate that threw is logged with the first element of its argument list and the
            // exception message, and then skipped.
            Throwable thExceptionOrNull = Results.exceptionOrNull(outcome);
            if (thExceptionOrNull != null) {
                Object obj = CollectionAccess.first(list);
                String obj2 = thExceptionOrNull.getMessage();
                Logger3.instance.info("RootShell", "run " + obj + " failed: " + obj2);
            }
            Object objExceptionOrNull = outcome;
            if (outcome instanceof Failure) {
                objExceptionOrNull = null;
            }
            Pair candidate = (Pair) objExceptionOrNull;
            // Try the next shell only when the command could not be found there
            if (candidate != null && (((Number) candidate.getFirst()).intValue() == 0 || !StringUtils.containsIgnoreCase((CharSequence) candidate.getSecond(), "not found", true))) {
                result = candidate;
                break;
            }
        }
        return result;
    }

    /**
     * Synchronized, so only one thread probes at a time. The volatile suPath read gives a fast
     * path once a binary has been found.
     */
    public static synchronized String findSuBinary() {
        Object next;
        String path = suPath;
        if (path != null) {
            return path;
        }
        if (suChecked) {
            return suPath;
        }
        suChecked = true;
        Iterator it = suPaths.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            String str = (String) next;
            Object outcome = null;
            try {
                // File.exists is wrapped in the same failure handling, so a path whose check
                // throws counts as absent.
                outcome = Boolean.valueOf(new File(str).exists());
            } catch (Throwable th) {
                outcome = ComposeSupport.toFailure(th);
            }
            Boolean bool = false;
            if (outcome instanceof Failure) {
                outcome = bool;
            }
            if (((Boolean) outcome).booleanValue()) {
                break;
            }
        }
        // next is still null when the loop ran out of paths, which records that no binary exists.
        suPath = (String) next;
        return suPath;
    }
}
