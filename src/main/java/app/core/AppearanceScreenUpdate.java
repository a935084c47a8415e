package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of AppearanceKt.AppearanceScreen: reruns it with the captured arguments and the original flags,
 * low bit set. kind is 0, the only value its caller passes.
 */
public final class AppearanceScreenUpdate implements Function2 {
    public final Thunk onBack;
    public final UnaryFunction onThemeChanged;
    public final int flags;
    public final int kind;

    public AppearanceScreenUpdate(Thunk onBack, UnaryFunction onThemeChanged, int flags, int kind) {
        this.onBack = onBack;
        this.onThemeChanged = onThemeChanged;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        AppearanceKt.AppearanceScreen(onBack, onThemeChanged, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
