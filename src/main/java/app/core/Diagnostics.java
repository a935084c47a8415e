// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import android.util.Log;

public final class Diagnostics {
    private Diagnostics() {}
    public static int logWarning(String prefix, String message, String tag) { return Log.w(tag, prefix + message); }
}
