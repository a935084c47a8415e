// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class RW {
    private RW() {}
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
