package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of ChatComposables.resumeBanner (the compiled lambda its updateScope call builds, kind 6, the only
 * kind a file constructs): a scoped recomposition calls resumeBanner again with the same argument, bit 0 of the
 * changed flags forced on.
 */
public final class ResumeBannerRecompose implements Function2 {
    public final int flags;
    public final int kind;
    public final Function0 onResume;

    public ResumeBannerRecompose(int flags, int kind, Function0 onResume) {
        this.flags = flags;
        this.kind = kind;
        this.onResume = onResume;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Number) force).intValue();
        ChatComposables.resumeBanner(this.onResume, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
