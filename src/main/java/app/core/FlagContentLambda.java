/*
 * Composable content function that captures two booleans, a float and a flags int. Each time it is
 * invoked, it redraws AppUiHelpers.progressIndicator with those values and the composer it
 * receives.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FlagContentLambda implements Function2 {
    public final boolean enabled;
    public final boolean visible;
    public final float elevation;
    public final int flags;

    public FlagContentLambda(boolean enabled, boolean visible, float elevation, int flags) {
        this.enabled = enabled;
        this.visible = visible;
        this.elevation = elevation;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        // Bit 0 is set before updateChangedFlags so the redraw is marked as forced instead of
        // being skipped as unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AppUiHelpers.progressIndicator(this.enabled, this.visible, this.elevation, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
