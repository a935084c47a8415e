/*
 * Base for a layout element that stores its measured size and a bounds value as packed longs. From
 * them it derives a coerced available size and the offset that centres the content. setSize and
 * setAlignment store a value only when it differs and then recompute both, so writing the fields
 * directly leaves the derived values stale.
 */
package app.core;

import androidx.compose.ui.layout.AlignmentLine;

import androidx.compose.ui.unit.IntSize;

public abstract class SizedLayoutNode {
    public int availableWidth;
    public int availableHeight;
    public long size = 0;
    public long alignment;
    public long centerOffset;

    public SizedLayoutNode() {
        this.alignment = ToolDefaults.DEFAULT_FLAGS;
        this.centerOffset = 0;
    }

    public Object getContent() {
        return null;
    }

    public int getHeight() {
        // Height is the low 32 bits of size, and width the high 32 bits.
        return (int) (this.size & 4294967295L);
    }

    public int getWidth() {
        return (int) (this.size >> 32);
    }

    public final void updateCenterOffset() {
        // Example: size 100x50 with bounds 80-120 wide and 60-80 high gives an available size of
        // 100x60 and an offset of (0, 5).
        this.availableWidth = AetherUiKt.coerceIn((int) (this.size >> 32), PackedMath.minX(this.alignment), PackedMath.maxX(this.alignment));
        this.availableHeight = AetherUiKt.coerceIn((int) (this.size & 4294967295L), PackedMath.minY(this.alignment), PackedMath.maxY(this.alignment));
        // Half the difference between the coerced and the measured size, packed as x << 32 | y
        this.centerOffset = (long) ((this.availableWidth - (int) (this.size >> 32)) / 2) << 32 | 4294967295L & (this.availableHeight - (int) (this.size & 4294967295L)) / 2;
    }

    public void draw(long asset, float yaw, ClickHandler c) {
        // The incoming handler is dropped, and paint always receives null.
        paint(asset, yaw, null);
    }

    public final void setSize(long j) {
        if (IntSize.areEqual(this.size, j)) {
            return;
        }
        this.size = j;
        updateCenterOffset();
    }

    public final void setAlignment(long j) {
        if (PackedMath.areEqual(this.alignment, j)) {
            return;
        }
        this.alignment = j;
        updateCenterOffset();
    }

    public abstract int measure(AlignmentLine line);

    public abstract void paint(long context, float world, UnaryFunction c);
}
