/*
 * Graphics-layer block for one item in a staggered sequence: each call reads the shared progress,
 * staggers it by item index, passes the result to a, and feeds t and u with offsets whose signs
 * depend on reversed and flipped.
 */
package app.core;

import app.core.O31;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerOffset implements Function1 {
    public final Function0 progress;
    public final int index;
    public final boolean reversed;
    public final boolean flipped;

    public GraphicsLayerOffset(int itemIndex, Function0 animProgress, boolean reverse, boolean crossAxis) {
        this.progress = animProgress;
        this.index = itemIndex;
        this.reversed = reverse;
        this.flipped = crossAxis;
    }

    @Override
    public final Object invoke(Object obj) {
        O31 layerScope = (O31) obj;
        AppUtilsKt2.checkParameterNotNull(layerScope, "$this$graphicsLayer");
        // The second argument grows by 45 per index from 140, so item 0 passes 140 and item 2
        // passes 230, with 350 as the third; clampUnit is applied to that result.
        float value = AnimationMath.clampUnit(AnimationMath.clampRange(((Number) this.progress.invoke()).floatValue(), this.index * 45.0f + 140, 350.0f));
        layerScope.a(value);
        float remaining = 1.0f - value;
        // The offsets shrink as value rises: at value 0.25, remaining is 0.75, and with reversed
        // set f is -0.75, so t receives y.c() * 8 * -0.75.
        float f = (this.reversed ? -1.0f : 1.0f) * remaining;
        float distance = 8;
        layerScope.t(layerScope.y.c() * distance * f);
        float f2 = (!this.flipped ? 1.0f : -1.0f) * remaining;
        layerScope.u(layerScope.y.c() * distance * f2);
        return Unit.INSTANCE;
    }
}
