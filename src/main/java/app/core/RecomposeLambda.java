/*
 * Two-argument function that runs BadgeLayouts.Indicator again with a captured modifier, two
 * bounds and a change callback, using the composer it is given.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class RecomposeLambda extends Lambda implements Function2 {
    public final Modifier state;
    public final long lowerBound;
    public final long upperBound;
    public final TripleFunction onChange;
    public final int changedFlags;

    public RecomposeLambda(Modifier state, long lowerBound, long upperBound, TripleFunction onChange, int changedFlags) {
        super(2);
        this.state = state;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Number) changed).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BadgeLayouts.Indicator(this.state, this.lowerBound, this.upperBound, this.onChange, currentComposer, flags);
        return Unit.INSTANCE;
    }
}
