package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of SessionListComposables.GradientTitle (the compiled lambda its updateScope call builds, kind 2,
 * the only kind a file constructs): a scoped recomposition calls GradientTitle again with the same arguments, bit 0 of
 * the changed flags forced on.
 */
public final class StringActionRestartLambda implements Function2 {
    public final String text;
    public final Thunk onClick;
    public final Modifier modifier;
    public final int flags;
    public final int kind;

    public StringActionRestartLambda(String text, Thunk onClick, Modifier modifier, int flags, int kind) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Number) force).intValue();
        SessionListComposables.GradientTitle(this.text, this.onClick, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
