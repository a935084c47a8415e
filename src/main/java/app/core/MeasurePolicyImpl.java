package app.core;

import app.core.Ap0;
import app.core.Ck1;
import app.core.Kl0;
import app.core.LR0;
import app.core.Py0;
import app.core.QU;
import app.core.UZ0;
import app.core.Vy0;
import app.core.Wy0;
import app.core.b50;
import app.core.nT;
import app.core.tJ1;

public final class MeasurePolicyImpl implements ResultMapper2, Ap0 {
    public final Ck1 state = Kl0.n(new nT(tJ1.a_4));

    @Override
    public final Object map(UZ0 continuation) {
        return QU.q(new ChannelCollector(this.state, 1), continuation);
    }

    @Override
    public final Vy0 f(Wy0 scope, Py0 measurable, long constraints) {
        // Stores each incoming constraints value into state before the child is measured, so the
        // collector started by map sees the latest value.
        this.state.j(null, new nT(constraints));
        LR0 placeable = measurable.f(constraints);
        return scope.P(placeable.a_4, placeable.b, b50.a_4, new PlacementBlock(placeable, 2));
    }
}
