/*
 * Places a child of a given size inside a given space. The x offset follows horizontalBias, and
 * the y offset is always 0, which matches a fixed vertical bias of -1.
 */
package app.core;

public final class BiasAbsoluteAlignment implements app.core.AlignmentKey {
    public final float horizontalBias;
    
    public BiasAbsoluteAlignment(float horizontalBias) {
        this.horizontalBias = horizontalBias;
    }
    
    // 尺寸与偏移都按 (x << 32 | y) 打包在一个 long 中
    @Override
    public final long align(long size, long space, LayoutDirectionMode layoutDirection) {
        // Free room on each axis is space minus size. Masking the low half keeps a negative y from
        // spilling into the x half.
        long remaining = (long) ((int) (space >> 32) - (int) (size >> 32)) << 32
                | (int) (space & 0xffffffffL) - (int) (size & 0xffffffffL) & 0xffffffffL;
        float one = 1;
        // Bias -1, 0 and 1 give none, half or all of the free room: 60 free with bias 0 is round(1
        // × 30) = 30. layoutDirection is never read.
        int x = Math.round((horizontalBias + one) * ((int) (remaining >> 32) / 2.0F));
        return Math.round((one + -1.0F) * ((int) (remaining & 0xffffffffL) / 2.0F)) & 0xffffffffL | (long) x << 32;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BiasAbsoluteAlignment)) {
            return false;
        }
        float otherBias = ((BiasAbsoluteAlignment) other).horizontalBias;
        if (Float.compare(horizontalBias, otherBias) != 0) {
            return false;
        }
        return Float.compare(-1.0F, -1.0F) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(horizontalBias) * 31;
        return Float.hashCode(-1.0F) + result;
    }

    @Override
    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + horizontalBias + ", verticalBias=-1.0)";
    }
}
