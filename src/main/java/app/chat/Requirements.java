// R8-merged helper class: each member calls the library function it stands for.
package app.chat;

public final class Requirements {
    private Requirements() {
    }

    /** Compose layout's throwIllegalArgumentException(message), the failed require() of RowScope/ColumnScope.weight. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The same, under the name app.core's drawer (AppHelpers4.DrawerContent) calls. */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
