package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of ChatComposables.swipeReleaseIndicator (the compiled lambda its updateScope calls build): kind 0
 * for the early return at zero progress, kind 1 at its end; both call swipeReleaseIndicator again with
 * the same arguments, bit 0 of the changed flags forced on.
 */
public final class SwipeReleaseRecompose implements Function2 {
    public final float progress;
    public final long fabSize;
    public final float fabStartInset;
    public final float fabEndInset;
    public final boolean swipeToQueue;
    public final int flags;
    public final int kind;

    public SwipeReleaseRecompose(float progress, long fabSize, float fabStartInset, float fabEndInset, boolean swipeToQueue, int flags, int kind) {
        this.progress = progress;
        this.fabSize = fabSize;
        this.fabStartInset = fabStartInset;
        this.fabEndInset = fabEndInset;
        this.swipeToQueue = swipeToQueue;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Number) force).intValue();
        ChatComposables.swipeReleaseIndicator(this.progress, this.fabSize, this.fabStartInset, this.fabEndInset, this.swipeToQueue, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
