/*
 * A three-argument lambda with two behaviours, chosen by which constructor built it. Mode 0, from
 * the MutableIntState pair, is a measure block. It builds a new packed value from the incoming
 * Offset and the two int states, measures the Measurable with it, and lays out the result at its
 * own size. Mode 1, from the CacheTask constructor, renders SliderImpl with the captured task,
 * colors and reverse flag.
 */
package app.core;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import kotlin.collections.MapsKt;
import androidx.compose.runtime.MutableIntState;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import app.core.zh1;
import kotlin.jvm.internal.Lambda;
import com.priviren.app.compose.UiCalls;

public final class OffsetLambda extends Lambda implements TripleFunction {
    /**
     * Set only by the constructors, 0 for layout and 1 for the slider; any other value would also
     * take the slider branch.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final boolean reverse;

    public OffsetLambda(CacheTask cacheTask, ButtonColors2 buttonColors2, boolean z) {
        super(3);
        this.mode = 1;
        this.first = cacheTask;
        this.second = buttonColors2;
        this.reverse = z;
    }

    public OffsetLambda(boolean reverse, MutableIntState observableIntState, MutableIntState observableIntState2) {
        super(3);
        this.mode = 0;
        this.reverse = reverse;
        this.first = observableIntState;
        this.second = observableIntState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object first = this.first;
        Object second = this.second;
        switch (this.mode) {
            case 0: {
                LayoutMeasurer2 layoutMeasurer = (LayoutMeasurer2) obj;
                Measurable valueSource = (Measurable) obj2;
                long packedValue = ((Offset) obj3).getPackedValue();
                float f = OffsetConstants.THRESHOLD;
                // Both int states are read on every call, so each measurement uses their latest
                // values.
                int anchorValue = OffsetMath.startOf(((MutableIntState) first).getIntValue(), packedValue);
                int thresholdDp = OffsetMath.endOf(((MutableIntState) second).getIntValue(), packedValue);
                boolean start = this.reverse;
                // When reverse is true, both middle slots get anchorValue; otherwise they keep the
                // incoming startPosition and endPosition. In either case thresholdDp, taken from
                // the second state, fills the fifth slot.
                long state = PackedOffset.pack(packedValue, start ? anchorValue : PackedOffset.startPosition(packedValue), !start ? PackedOffset.endPosition(packedValue) : anchorValue, 0, thresholdDp, 4);
                Placeable node = UiCalls.measure(valueSource, state);
                // The layout takes the measured width and height, adds no alignment lines, and
                // places node through PlacementBlock.
                return layoutMeasurer.measure(node.getWidth(), node.getHeight(), MapsKt.emptyMap(), new PlacementBlock(node, 4));
            }
            default: {
                zh1 sliderState = (zh1) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                SliderImpl slider = SliderImpl.INSTANCE;
                ButtonColors2 colors = (ButtonColors2) second;
                // Only first, second and reverse reach the slider; the lambda's own first and
                // third arguments are not passed on.
                slider.render((CacheTask) first, null, colors, this.reverse, 0L, composer, 196608);
                return Unit.INSTANCE;
            }
        }
    }
}
