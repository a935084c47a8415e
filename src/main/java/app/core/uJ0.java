// R8-merged helper class whose one member (updateChangedFlags) is back at its callers as
// RecomposeScopeImplKt's call; kept, empty, because first-commit lines import it.
package app.core;

public final class uJ0 {
    private uJ0() {}
}
