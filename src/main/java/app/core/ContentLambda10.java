/*
 * Re-runs ContentRenderer.render with the arguments captured at construction each time Compose
 * invokes this two-argument lambda with a composer. The second argument is unboxed and discarded,
 * and each call returns Unit.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda10 extends Lambda implements Function2 {
    public final boolean enabled;
    public final UnaryFunction callback;
    public final Modifier modifier;
    public final ComposableLambdaImpl slot;
    public final int changed;
    public final int flags;

    public ContentLambda10(boolean z, UnaryFunction unaryFunction, Modifier modifier, ComposableLambdaImpl composableLambda4, int i, int i2) {
        super(2);
        this.enabled = z;
        this.callback = unaryFunction;
        this.modifier = modifier;
        this.slot = composableLambda4;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is set on the stored changed flags before Compose's updateChangedFlags
        // adjusts them, so the re-run gets flags derived from the original call rather than from
        // the caller's integer.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ContentRenderer.render(this.enabled, this.callback, this.modifier, this.slot, composer, spreadBits, this.flags);
        return Unit.INSTANCE;
    }
}
