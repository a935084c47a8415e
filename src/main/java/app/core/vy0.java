// R8-merged helper class whose members (closeFinally, CompositionLocalProvider) are back at their callers as
// CloseableKt.closeFinally and Closeables.provideCompositionLocal; kept, empty, because a first-commit line imports it.
package app.core;

public final class vy0 {
    private vy0() {}
}
