// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeFlags {
    private ComposeFlags() {}
    public static int updateChangedFlags(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
    public static int spreadBits(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
}
