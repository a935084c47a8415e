// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.io.Closeable;

public final class vy0 {
    private vy0() {}
    public static void t(Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }
}
