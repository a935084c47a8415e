package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of ChatComposables.compactSummary (the compiled lambda its updateScope call builds, kind 0, the only
 * kind a file constructs): a scoped recomposition calls compactSummary again with the same arguments, bit 0 of the
 * changed flags forced on.
 */
public final class CompactSummaryRecompose implements Function2 {
    public final String summary;
    public final Function0 onExpand;
    public final Function0 onRevert;
    public final int flags;
    public final int kind;

    public CompactSummaryRecompose(String summary, Function0 onExpand, Function0 onRevert, int flags, int kind) {
        this.summary = summary;
        this.onExpand = onExpand;
        this.onRevert = onRevert;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Number) force).intValue();
        ChatComposables.compactSummary(this.summary, this.onExpand, this.onRevert, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
