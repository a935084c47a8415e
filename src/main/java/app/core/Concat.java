// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import android.util.Log;

public final class Concat {
    private Concat() {}
    public static int logAll(String a, String b, String c, String d, String tag) { return Log.w(tag, a + b + c + d); }
}
