/*
 * Layout that publishes each incoming constraints value to a state flow and then measures its
 * single child with those same constraints, reporting the child's size.
 */
package app.core;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.layout.Measurable;

import androidx.compose.ui.layout.Placeable;
import kotlin.collections.MapsKt;

import app.core.Ap0;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.core.Kl0;
import app.core.QU;
import app.core.UZ0;
import app.core.nT;
import app.core.tJ1;

public final class MeasurePolicyImpl implements ResultMapper2, Ap0 {
    public final MutableStateFlow state = Kl0.n(new nT(tJ1.a_4));

    @Override
    public final Object map(UZ0 continuation) {
        // Exposes the stream of recorded constraints by collecting state through a
        // ChannelCollector.
        return QU.q(new ChannelCollector(this.state, 1), continuation);
    }

    @Override
    public final MeasureResult f(MeasureScope scope, Measurable measurable, long constraints) {
        // Updated before measuring, so collectors see the constraints of every measure pass.
        this.state.j(null, new nT(constraints));
        Placeable placeable = measurable.f(constraints);
        return scope.P(placeable.a_4, placeable.b, MapsKt.emptyMap(), new PlacementBlock(placeable, 2));
    }
}
