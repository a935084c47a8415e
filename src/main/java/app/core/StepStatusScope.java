package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of SessionListComposables.StepStatusIcon (the compiled lambda its updateScope call builds, kind 0,
 * the only kind a file constructs): a scoped recomposition calls StepStatusIcon again with the same argument, bit 0 of
 * the changed flags forced on.
 */
public final class StepStatusScope implements Function2 {
    public final int flags;
    public final int kind;
    public final CircuitStep step;

    public StepStatusScope(int flags, int kind, CircuitStep step) {
        this.flags = flags;
        this.kind = kind;
        this.step = step;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Number) force).intValue();
        SessionListComposables.StepStatusIcon(this.step, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
