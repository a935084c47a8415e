// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class PreconditionErrors {
    private PreconditionErrors() {
    }

    /** Compose's throwIllegalArgumentException(message), as its requirePrecondition checks call it. */
    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
