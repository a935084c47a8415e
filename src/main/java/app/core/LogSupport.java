// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import android.util.Log;

public final class LogSupport {
    private LogSupport() {}
    /** Log.w(tag, prefix + message): the outlined warning of a caught failure. */
    public static int logFailure(String prefix, String message, String tag) { return Log.w(tag, prefix + message); }
}
