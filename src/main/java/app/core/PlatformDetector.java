/*
 * Detects a real Android runtime once, at class load. It probes for an Android core library class
 * and for Robolectric. isAndroid reports true only when the first class loads and the second does
 * not.
 */
package app.core;

public abstract class PlatformDetector {
    public static final Class memoryClass;
    public static final boolean robolectricPresent;

    static {
        Class clsLoadMemoryClass = null;
        try {
            // Any Throwable, including linkage errors, leaves the probe result null instead of
            // failing class initialization.
            clsLoadMemoryClass = Class.forName("libcore.io.Memory");
        } catch (Throwable unused) {
        }
        memoryClass = clsLoadMemoryClass;
        Class clsLoadRobolectricClass = null;
        try {
            clsLoadRobolectricClass = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable unused2) {
        }
        robolectricPresent = clsLoadRobolectricClass != null;
    }

    public static boolean isAndroid() {
        return memoryClass != null && !robolectricPresent;
    }
}
