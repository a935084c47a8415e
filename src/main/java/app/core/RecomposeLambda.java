package app.core;

import app.core.SM;
import app.core.Td0;
import app.core.uG1;

public final class RecomposeLambda extends LambdaBase implements Td0 {
    public final Modifier2 state;
    public final long lowerBound;
    public final long upperBound;
    public final TripleFunction onChange;
    public final int changedFlags;

    public RecomposeLambda(Modifier2 state, long lowerBound, long upperBound, TripleFunction onChange, int changedFlags) {
        // Arity 2, matching invoke(composer, changed).
        super(2);
        this.state = state;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        SM currentComposer = (SM) composer;
        ((Number) changed).intValue();
        int flags = AppHelpers4.spreadBits(this.changedFlags | 1);
        BadgeLayouts.Indicator(this.state, this.lowerBound, this.upperBound, this.onChange, currentComposer, flags);
        return uG1.a;
    }
}
