/*
 * Converts between float series and integer geometry through the Density's packed converters, with
 * kind choosing the direction. Kind 0 turns a series into a zero-size BoundsRect at its offset.
 * Kind 1 maps a rectangle's packed offset to a series, and any other kind maps its packed size.
 */
package app.core;

import androidx.compose.ui.unit.IntOffset;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.unit.IntRect;

import androidx.compose.ui.unit.IntSize;

public final class IntOffsetConverter implements UnaryFunction {
    public final int kind;
    public final Density converter;

    public IntOffsetConverter(Density converter, int off) {
        this.kind = off;
        this.converter = converter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                FloatSeries floatSeries = (FloatSeries) obj;
                long packed = ((IntOffset) this.converter.getToPacked().invoke(floatSeries)).packed;
                // x is the high 32 bits of the packed offset and y the low 32, so both corners of
                // the rectangle are the same point.
                int x = (int) (packed >> 32);
                int y = (int) (packed & 4294967295L);
                return new BoundsRect(x, y, x, y);
            case 1:
                IntRect intRect = (IntRect) obj;
                return (FloatSeries) this.converter.getFromPacked().invoke(new IntPair2(intRect.packedOffset()));
            default:
                IntRect intRect2 = (IntRect) obj;
                return (FloatSeries) this.converter.getFromPacked().invoke(new IntSize(intRect2.packedSize()));
        }
    }
}
