/*
 * Gathers device and runtime tamper signals into one int bitmask. check first builds a JVM-side
 * mask with javaFlags, in which each probe ORs in its own bits: debugger, emulator, root
 * artifacts, hook-framework classes and a frida-named file. It then passes that mask to
 * NativeGuard.nativeSelfCheck and returns the native result when the library loads and the call
 * succeeds. Every probe catches all throwables and answers false, so a failing probe can only
 * leave its bits clear and never aborts the check. File and class names come from SecureStrings at
 * call time.
 */
package com.priviren.app.security;

import app.core.AppUtilsKt2;
import kotlin.Result.Failure;
import app.core.ListFactory;
import app.core.LogSupport;
import app.core.K31;
import app.core.StringUtils;
import app.core.StringUtils2;

import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Lightweight runtime application self-protection checks for hooks, root,
 * emulators, debuggers, and instrumentation artifacts.
 */
public final class RaspGuard {

    private static final String TAG = "RaspGuard";

    private RaspGuard() { }

    /**
     * Shared singleton; the private constructor keeps it the only instance.
     */
    public static final RaspGuard INSTANCE = new RaspGuard();

    /**
     * Returns the native result in place of the JVM mask when the native call succeeds; otherwise
     * it returns the JVM mask plus 0x800. Example: debugger and emulator give 0x21, and with no
     * native guard the log reads result=0x21 while the method returns 0x821.
     */
    public int check(Context context) {
        int javaFlags = javaFlags(context);
        NativeGuard native_ = NativeGuard.INSTANCE;
        // When ensureLoaded is false the native call is never attempted and control falls through
        // to the JVM-only path below.
        if (native_.ensureLoaded()) {
            Object outcome;
            try {
                // Errors as well as exceptions are caught and wrapped as a Failure, so any native
                // problem reaches the same error branch.
                outcome = native_.nativeSelfCheck(javaFlags);
            } catch (Throwable e) {
                outcome = AppUtilsKt2.toFailure(e);
            }
            Throwable error = K31.a(outcome);
            if (error != null) {
                LogSupport.logFailure("nativeSelfCheck failed: ", error.getMessage(), TAG);
                // 0x800: native layer could not be used
                outcome = javaFlags | 0x800;
            }
            // On success the native return value must be a Number; its int value is the result,
            // and javaFlags only counts if the native side folded it in.
            return ((Number) outcome).intValue();
        }

        String hex = Integer.toString(javaFlags, 16);
        Log.w(TAG, "native guard unavailable; JVM-only RASP result=0x" + hex);
        return javaFlags | 0x800;
    }

    /**
     * Every probe always runs in this fixed order with no short-circuit. 0xc sets 0x4 and 0x8
     * together. Example: a debugger plus a root artifact gives 0x1 | 0x10 = 0x11.
     */
    public int javaFlags(Context context) {
        int flags = 0;
        if (isDebuggerAttached()) {
            flags |= 0x1;
        }
        if (isEmulator()) {
            flags |= 0x20;
        }
        if (hasRootArtifacts()) {
            flags |= 0x10;
        }
        if (hasHookFrameworkClasses(context)) {
            flags |= 0xc;
        }
        if (hasFridaArtifacts()) {
            flags |= 0x2;
        }
        return flags;
    }

    private boolean isDebuggerAttached() {
        // Also true while the process is still waiting for a debugger to attach.
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }

    /**
     * Three tiers are tried in order and the first hit wins: build tags, then the two directories,
     * then the su paths.
     */
    private boolean hasRootArtifacts() {
        Object outcome;
        try {
            String tags = Build.TAGS;
            // A null Build.TAGS is treated as no match rather than an error.
            if (tags != null && StringUtils.containsIgnoreCase(tags, SecureStrings.INSTANCE.getTestKeys(), false)) {
                outcome = true;
            } else {
                SecureStrings strings = SecureStrings.INSTANCE;
                File modulesDir = new File(strings.getMagiskModulesDir());
                File magiskDir = new File(strings.getMagiskDir());
                if (modulesDir.isDirectory() || magiskDir.isDirectory()) {
                    outcome = true;
                } else {
                    String suName = strings.getSu();
                    // The same name from getSu is joined onto five fixed directories.
                    String[] suPaths = new String[] {
                        "/system/bin/" + suName,
                        "/system/xbin/" + suName,
                        "/sbin/" + suName,
                        "/su/bin/" + suName,
                        "/vendor/bin/" + suName};
                    List pathsToCheck = ListFactory.asList(suPaths);
                    boolean suFound = false;
                    if (!pathsToCheck.isEmpty()) {
                        Iterator iterator = pathsToCheck.iterator();
                        while (iterator.hasNext()) {
                            String path = (String) iterator.next();
                            // Only existence is tested; the loop stops at the first path found.
                            if (new File(path).exists()) {
                                suFound = true;
                                break;
                            }
                        }
                    }
                    outcome = suFound;
                }
            }
        } catch (Throwable e) {
            outcome = AppUtilsKt2.toFailure(e);
        }

        // Any throwable in the probe becomes a Failure and is reported as false.
        return outcome instanceof Failure ? false : (Boolean) outcome;
    }

    private boolean hasHookFrameworkClasses(Context context) {
        Object outcome;
        try {
            String[] classNames = new String[3];
            SecureStrings strings = SecureStrings.INSTANCE;
            classNames[0] = strings.getXposedBridgeClass();
            classNames[1] = strings.getXposedHookClass();
            classNames[2] = strings.getSubstrateClass();
            List classNamesToCheck = ListFactory.asList(classNames);
            boolean anyLoaded = false;
            if (!classNamesToCheck.isEmpty()) {
                Iterator iterator = classNamesToCheck.iterator();
                while (iterator.hasNext()) {
                    String className = (String) iterator.next();
                    Object loaded;
                    try {
                        // Passing false keeps the class's static initializers from running. The
                        // lookup goes through the app's class loader, so only classes visible to
                        // it count.
                        Class.forName(className, false, context.getClassLoader());
                        loaded = Boolean.TRUE;
                    } catch (Throwable e) {
                        loaded = AppUtilsKt2.toFailure(e);
                    }
                    // A failed lookup for one name counts as absent, and the loop moves on to the
                    // next name instead of ending the probe.
                    if (loaded instanceof Failure) {
                        loaded = Boolean.FALSE;
                    }
                    if ((Boolean) loaded) {
                        anyLoaded = true;
                        break;
                    }
                }
            }
            outcome = anyLoaded;
        } catch (Throwable e) {
            outcome = AppUtilsKt2.toFailure(e);
        }

        return outcome instanceof Failure ? false : (Boolean) outcome;
    }

    private boolean hasFridaArtifacts() {
        Object outcome;
        try {
            // Only this single fixed path under /data/local/tmp is tested.
            outcome = new File("/data/local/tmp/" + SecureStrings.INSTANCE.getFrida() + "-server").exists();
        } catch (Throwable e) {
            outcome = AppUtilsKt2.toFailure(e);
        }

        return outcome instanceof Failure ? false : (Boolean) outcome;
    }

    private boolean isEmulator() {
        Object outcome;
        try {
            String fingerprint = Build.FINGERPRINT;
            // Locale.ROOT keeps lowercasing independent of the device locale. A null Build field
            // throws here, and the outer catch then reports false.
            String fp = fingerprint.toLowerCase(Locale.ROOT);
            String model = Build.MODEL;
            String modelLower = model.toLowerCase(Locale.ROOT);
            String product = Build.PRODUCT;
            String productLower = product.toLowerCase(Locale.ROOT);
            String hardware = Build.HARDWARE;
            String hardwareLower = hardware.toLowerCase(Locale.ROOT);
            String manufacturer = Build.MANUFACTURER;
            String manufacturerLower = manufacturer.toLowerCase(Locale.ROOT);
            boolean emulator;
            // A fingerprint that starts with generic or contains vbox decides at once. Otherwise
            // the nested tests run.
            if (!StringUtils2.startsWith(fp, "generic", false) && !StringUtils.containsIgnoreCase(fp, "vbox", false)) {
                SecureStrings strings = SecureStrings.INSTANCE;
                // Both conditions must hold. The long or-chain after this short-circuits left to
                // right, so the socket file checks and the reflective property read only run when
                // every earlier string test fails.
                if (StringUtils.containsIgnoreCase(fp, strings.getTestKeys(), false) && StringUtils.containsIgnoreCase(modelLower, "sdk", false)) {
                    emulator = true;
                } else if (StringUtils.containsIgnoreCase(modelLower, "google_sdk", false)
                        || StringUtils.containsIgnoreCase(modelLower, "emulator", false)
                        || StringUtils.containsIgnoreCase(modelLower, "android sdk built for", false)
                        || StringUtils.containsIgnoreCase(modelLower, "droid4x", false)
                        || StringUtils.containsIgnoreCase(productLower, "sdk", false)
                        || StringUtils.containsIgnoreCase(productLower, "google_sdk", false)
                        || StringUtils.containsIgnoreCase(hardwareLower, strings.getGoldfish(), false)
                        || StringUtils.containsIgnoreCase(hardwareLower, strings.getRanchu(), false)
                        || StringUtils.containsIgnoreCase(manufacturerLower, "genymotion", false)
                        || new File("/dev/socket/genyd").exists()
                        || new File("/dev/socket/baseband_genyd").exists()
                        || "1".equals(systemProperty(strings.getQemuProp()))) {
                    emulator = true;
                } else {
                    emulator = false;
                }
            } else {
                emulator = true;
            }
            outcome = emulator;
        } catch (Throwable e) {
            outcome = AppUtilsKt2.toFailure(e);
        }

        return outcome instanceof Failure ? false : (Boolean) outcome;
    }

    /**
     * Reads a system property by reflection. A non-String value or any failure yields null, which
     * the caller's "1".equals comparison handles without a null check.
     */
    private String systemProperty(String key) {
        Object outcome;
        try {
            Class propertiesClass = Class.forName("android.os.SystemProperties");
            Method get = propertiesClass.getMethod("get", new Class[]{String.class});
            // get is static, so the receiver passed to invoke is null.
            Object value = get.invoke(null, key);
            if (value instanceof String) {
                outcome = value;
            } else {
                outcome = null;
            }
        } catch (Throwable e) {
            outcome = AppUtilsKt2.toFailure(e);
        }

        return outcome instanceof Failure ? null : (String) outcome;
    }
}
