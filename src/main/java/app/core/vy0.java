// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.io.Closeable;

public final class vy0 {
    private vy0() {}
    public static void t(Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }
    // CompositionLocalProvider(vararg values, content): Closeables is the same R8 class under the name other callers use.
    public static void f(androidx.compose.runtime.ProvidedValue[] values, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) { Closeables.provideCompositionLocal(values, content, composer, changed); }
}
