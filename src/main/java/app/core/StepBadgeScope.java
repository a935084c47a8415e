package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of SessionListComposables.StepBadge (the compiled lambda its updateScope call builds, kind 0, the
 * only kind a file constructs): a scoped recomposition calls StepBadge again with the same arguments, bit 0 of the
 * changed flags forced on.
 */
public final class StepBadgeScope implements Function2 {
    public final CircuitStep step;
    public final boolean active;
    public final int flags;
    public final int kind;

    public StepBadgeScope(CircuitStep step, boolean active, int flags, int kind) {
        this.step = step;
        this.active = active;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Number) force).intValue();
        SessionListComposables.StepBadge(this.step, this.active, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
