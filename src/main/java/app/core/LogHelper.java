// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {}
    public static int log(String prefix, String message, String tag) { return Log.w(tag, prefix + message); }
    public static int logError(String prefix, String message, String tag) { return Log.e(tag, prefix + message); }
    public static void logFailure(String prefix, String message, AppLogger logger, String tag) { logger.w(tag, prefix + message); }
}
