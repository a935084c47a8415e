/*
 * Builds the swipe anchor map from a measured size and pairs it with the current target state read
 * from the draggable state. Settled always sits at 0. Each enabled direction is placed one width
 * away, on the side chosen by reverse.
 */
package app.core;

import androidx.compose.ui.geometry.Size;
import androidx.compose.runtime.MutableState;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class SwipeAnchorResolver extends Lambda implements Function2 {
    public final boolean $enableEndToStart;
    public final boolean $enableStartToEnd;
    public final StateHolder $eventLoop;
    public final boolean $reverse;

    public SwipeAnchorResolver(StateHolder eventLoop, boolean enableStartToEnd, boolean reverse, boolean enableEndToStart) {
        super(2);
        this.$eventLoop = eventLoop;
        this.$enableStartToEnd = enableStartToEnd;
        this.$reverse = reverse;
        this.$enableEndToStart = enableEndToStart;
    }

    @Override
    public final Object invoke(Object size, Object constraints) {
        long packedSize = ((Size) size).packedValue;
        long constraintsValue = ((LayoutConstraints) constraints).value;
        // The upper 32 bits of the packed size hold the width.
        float width = (int) (packedSize >> 32);
        // LinkedHashMap keeps Settled first, then the enabled directions in insertion order.
        Map map = new LinkedHashMap<>();
        map.put(SwipeState.Settled, 0.0f);
        boolean enableStartToEnd = this.$enableStartToEnd;
        boolean reverse = this.$reverse;
        if (enableStartToEnd) {
            // Example: width 300 without reverse puts StartToEnd at 300 and EndToStart at -300;
            // reverse swaps both signs.
            map.put(SwipeState.StartToEnd, reverse ? -width : width);
        }
        if (this.$enableEndToStart) {
            map.put(SwipeState.EndToStart, !reverse ? -width : width);
        }
        AnchorMap anchors = new AnchorMap(map);
        SwipeState value = (SwipeState) ((MutableState) this.$eventLoop.draggableState.targetState).getValue();
        return new Pair(anchors, value);
    }
}
