/*
 * Placement callback that positions one measured Placeable inside a container of the given width
 * and height. It packs the container size the same way placeableSize is packed, with width in the
 * high 32 bits and height in the low 32. It then halves the free space on each axis and scales it
 * by fixed factors that depend on the layout direction. The child is placed through UiCalls.place
 * at the resulting packed offset.
 */
package app.chat;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.LayoutDirection;
import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.layout.Placeable;

import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AlignmentOffsetLambda extends Lambda implements Function1 {
    public final MeasureScope measureScope;
    public final int containerWidth;
    public final int containerHeight;
    public final Placeable placeable;
    public final Alignment alignCenter;
    public final long placeableSize;

    public AlignmentOffsetLambda(Alignment alignCenter, long placeableSize, int containerWidth, int containerHeight, MeasureScope measureScope, Placeable placeable) {
        super(1);
        this.alignCenter = alignCenter;
        this.placeableSize = placeableSize;
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        this.measureScope = measureScope;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
        this.alignCenter.getClass();
        // Width goes in the high 32 bits; the mask keeps a negative height from spilling into the
        // width half.
        long containerSize = (long) this.containerWidth << 32 | this.containerHeight & 0xffffffffL;
        LayoutDirection layoutDirection = this.measureScope.getLayoutDirection();
        long size = this.placeableSize;
        // This is half the free space per axis: a 100x50 container with a 40x20 child gives width
        // 30 and height 15, and a child larger than the container makes these negative.
        float width = ((int) (containerSize >> 32) - (int) (size >> 32)) / 2.0f;
        float height = ((int) (containerSize & 0xffffffffL) - (int) (size & 0xffffffffL)) / 2.0f;
        // top-start alignment, mirrored horizontally for right-to-left layouts
        float horizontalAlignment;
        if (layoutDirection == LayoutDirection.Ltr) {
            horizontalAlignment = -1.0f;
        } else {
            horizontalAlignment = -1 * -1.0f;
        }
        float verticalAlignment = -1.0f;
        float one = 1;
        float y = (one + verticalAlignment) * height;
        int x = Math.round((horizontalAlignment + one) * width);
        // x goes in the high 32 bits and y in the low. With these factors y is always 0. x is 0
        // for Ltr and 2*width for Rtl, which is 60 in the example above and puts the child flush
        // against the right edge.
        long rounded = (Math.round(y) & 0xffffffffL) | ((long) x << 32);
        UiCalls.place(scope, this.placeable, rounded);
        return Unit.INSTANCE;
    }
}
