package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of SessionListComposables.WelcomeSteps (the compiled lambda its updateScope call builds): a scoped
 * recomposition calls WelcomeSteps again with the same arguments, bit 0 of the changed flags forced on.
 */
public final class WelcomeStepsScope implements Function2 {
    public final boolean first;
    public final boolean second;
    public final boolean third;
    public final Thunk onFirst;
    public final Thunk onSecond;
    public final Thunk onThird;
    public final Modifier modifier;
    public final int flags;

    public WelcomeStepsScope(boolean first, boolean second, boolean third, Thunk onFirst, Thunk onSecond, Thunk onThird, Modifier modifier, int flags) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Number) force).intValue();
        SessionListComposables.WelcomeSteps(this.first, this.second, this.third, this.onFirst, this.onSecond, this.onThird, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
