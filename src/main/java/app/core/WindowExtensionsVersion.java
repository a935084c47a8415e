/*
 * Reports the window extensions vendor API level, and returns 0 when the library or its
 * implementation is unavailable.
 */
package app.core;

import android.util.Log;

import androidx.window.extensions.WindowExtensionsProvider;

public abstract class WindowExtensionsVersion {
    public static final String TAG = ReflectionBridge.createClass(WindowExtensionsVersion.class).getName();

    public static int getVendorApiLevel2() {
        String str = TAG;
        int i = 0;
        try {
            // A missing extensions class raises NoClassDefFoundError and a stub implementation
            // raises UnsupportedOperationException. Both leave i at 0 and log only when the
            // default level is LOG.
            i = WindowExtensionsProvider.getWindowExtensions().getVendorApiLevel();
        } catch (NoClassDefFoundError e) {
            if (LogDefaults.getDefaultLevel() == LogLevel.LOG) {
                Log.d(str, "Embedding extension version not found");
            }
        } catch (UnsupportedOperationException e) {
            if (LogDefaults.getDefaultLevel() == LogLevel.LOG) {
                Log.d(str, "Stub Extension");
            }
        }
        return i;
    }
}
