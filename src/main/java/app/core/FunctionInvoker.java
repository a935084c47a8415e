/*
 * Composable lambda that draws ConnectorUi.SpinningIcon with an active flag and color captured at
 * construction.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FunctionInvoker implements Function2 {
    public final boolean active;
    public final long color;
    public final int changedFlags;

    public FunctionInvoker(int changedFlags, long color, boolean active) {
        this.active = active;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs 1 into the captured changed flags and passes them through updateChangedFlags before
        // forwarding them to SpinningIcon with the supplied composer.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ConnectorUi.SpinningIcon(this.active, this.color, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
