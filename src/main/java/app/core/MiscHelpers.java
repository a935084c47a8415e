// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import android.util.Log;

public final class MiscHelpers {
    private MiscHelpers() {}
    public static int logConcat(String prefix, String text, String tag) { return Log.w(tag, prefix.concat(text)); }
    public static String concat(String first, Object second) { return kotlin.jvm.internal.Intrinsics.stringPlus(first, second); }
    public static String formatIndexMessage(int index, int bound, String first, String second) { return first + index + second + bound; }
}
