/*
 * A layout node with a fixed size packed into one long when it is built. size3 records which
 * caller variant created it and selects the branch in each method.
 */
package app.core;

import androidx.compose.ui.layout.AlignmentLine;

public final class IntrinsicSizeMeasure extends SizedLayoutNode {

    public final int size3;

    public IntrinsicSizeMeasure(int i, int i2, int i3) {
        this.size3 = i3;

        // Width goes into the upper 32 bits, height into the lower 32 bits
        switch (i3) {
            case 1:
                // Width fills the upper half and height the lower half. For i=100 and i2=40 the
                // value is 0x0000006400000028. Masking i2 stops a negative height from filling the
                // upper 32 bits with ones.
                setSize((i2 & 4294967295L) | (((long) i) << 32));
                break;
            case 2:
                setSize((i2 & 4294967295L) | (((long) i) << 32));
                break;
            default:
                setSize((i2 & 4294967295L) | (((long) i) << 32));
                break;
        }
    }

    private final void layoutFirst(long j, float f, UnaryFunction graphicsLayerScope) {
    }

    private final void layoutSecond(long j, float f, UnaryFunction graphicsLayerScope) {
    }

    private final void layoutThird(long j, float f, UnaryFunction graphicsLayerScope) {
    }

    @Override
    public final int measure(AlignmentLine alignmentLine) {
        switch (this.size3) {
            case 0:
                return Integer.MIN_VALUE;
            case 1:
                return Integer.MIN_VALUE;
            default:
                return Integer.MIN_VALUE;
        }
    }

    @Override
    public final void paint(long j, float f, UnaryFunction graphicsLayerScope) {
        int i = this.size3;
    }
}
