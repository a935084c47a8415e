/*
 * One-argument callback that takes a nullable SizedLayoutNode, reads its height and width, packs
 * them into a PackedIntPair and returns Unit. Both modes run the same steps.
 */
package app.core;

import androidx.compose.foundation.layout.FlowMeasurePolicy;
import kotlin.Unit;

public final class LayoutCallback2 implements UnaryFunction {
    public final int mode;
    public final LayoutOwner owner;

    public final FlowMeasurePolicy sizer;

    public LayoutCallback2(LayoutOwner layoutOwner, FlowMeasurePolicy sizeProvider2, int i) {
        this.mode = i;
        this.owner = layoutOwner;
        this.sizer = sizeProvider2;
    }

    @Override
    public final Object invoke(Object obj) {
        long jPack;
        switch (this.mode) {
            case 0:
                // A null node is treated as size 0 by 0.
                int i = 0;
                int iGetWidth = 0;
                SizedLayoutNode node = (SizedLayoutNode) obj;
                if (node != null) {
                    // getClass() only dereferences sizer and owner. With a non-null node, sizer
                    // must be non-null, and owner must be non-null on every call, or a
                    // NullPointerException is thrown.
                    this.sizer.getClass();
                    i = node.getHeight();
                    iGetWidth = node.getWidth();
                }
                // Height is packed as the first value and width as the second.
                jPack = PackedIntPair.pack(i, iGetWidth);
                new PackedIntPair(jPack);
                this.owner.getClass();
                return Unit.INSTANCE;
            // Any mode other than 0 lands here and does the same as case 0.
            default:
                int i2 = 0;
                int iGetWidth2 = 0;
                SizedLayoutNode node2 = (SizedLayoutNode) obj;
                if (node2 != null) {
                    this.sizer.getClass();
                    i2 = node2.getHeight();
                    iGetWidth2 = node2.getWidth();
                }
                jPack = PackedIntPair.pack(i2, iGetWidth2);
                new PackedIntPair(jPack);
                this.owner.getClass();
                return Unit.INSTANCE;
        }
    }
}
