// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class uJ0 {
    private uJ0() {}
    public static int j0(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
}
