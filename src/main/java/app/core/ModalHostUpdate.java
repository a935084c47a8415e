package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of AppHelpers4.AccessibilityPermissionScreen (kind 20, the only value its caller passes): reruns
 * it with the captured back action and the original flags, low bit set.
 */
public final class ModalHostUpdate implements Function2 {
    public final int flags;
    public final int kind;
    public final Thunk onBack;

    public ModalHostUpdate(int flags, int kind, Thunk onBack) {
        this.flags = flags;
        this.kind = kind;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        AppHelpers4.AccessibilityPermissionScreen(onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
