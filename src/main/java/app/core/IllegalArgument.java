// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

/**
 * Seven names for a single action: each one passes its message to Compose foundation's
 * InlineClassHelperKt.throwIllegalArgumentException, so any of them has the same effect.
 */
public final class IllegalArgument {
    private IllegalArgument() {}
    /**
     * Declared void, so Java does not treat a call as the end of a path, and a caller still needs
     * its own return after it.
     */
    public static void fail(String message) { InlineClassHelperKt.throwIllegalArgumentException(message); }
    public static void raise(String message) { InlineClassHelperKt.throwIllegalArgumentException(message); }
    public static void check(String message) { InlineClassHelperKt.throwIllegalArgumentException(message); }
    public static void require(String message) { InlineClassHelperKt.throwIllegalArgumentException(message); }
    public static void throwIllegalArgument(String message) { InlineClassHelperKt.throwIllegalArgumentException(message); }
    public static void throwWith(String message) { InlineClassHelperKt.throwIllegalArgumentException(message); }
    public static void throwInvalid(String message) { InlineClassHelperKt.throwIllegalArgumentException(message); }
}
