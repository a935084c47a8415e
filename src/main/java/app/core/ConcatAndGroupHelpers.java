// R8-merged helper class: each member calls the library function it stands for.
package app.core;

/** j joins three strings (a connector's field key); v closes a replace group and its node and starts the next group. */
public final class ConcatAndGroupHelpers {
    private ConcatAndGroupHelpers() {}
    public static String j(String a, String b, String c) { return a + b + c; }
    /**
     * Closes a replace group and the layout node around it (the composer's end(false), end(true)) and
     * starts the next replace group under key.
     */
    public static void v(int key, androidx.compose.runtime.Composer composer, boolean group, boolean node) {
        composer.endReplaceGroup();
        composer.endNode();
        composer.startReplaceGroup(key);
    }
}
