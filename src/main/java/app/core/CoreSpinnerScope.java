package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of SessionListComposables.CoreSpinner (the compiled lambda its updateScope call builds): a scoped
 * recomposition calls CoreSpinner again with the same arguments, bit 0 of the changed flags forced on.
 */
public final class CoreSpinnerScope implements Function2 {
    public final float sizeDp;
    public final Modifier modifier;
    public final int flags;

    public CoreSpinnerScope(float sizeDp, Modifier modifier, int flags) {
        this.sizeDp = sizeDp;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Number) force).intValue();
        SessionListComposables.CoreSpinner(this.sizeDp, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
