// Kinds 0 to 10 of FunctionAdapter (app/core/FunctionAdapter.java, an R8-merged lambda class behind a kind switch),
// moved unchanged from FunctionAdapterOther.java. They are animation-core's VectorConverters (the TwoWayConverter
// lambdas), library code that R8 merged into the app's lambda class. Evidence, kind by kind: 0/1 Size <-> AnimationVector2D
// (SizeToVector: width/height as raw float bits), 2/3 Offset <-> AnimationVector2D (OffsetToVector), 4/5 IntOffset <->
// AnimationVector2D (IntOffsetToVector: x, y to float; back by rounding), 6/7 IntSize <-> AnimationVector2D
// (IntSizeToVector: back by rounding, coerced at least 0), 8/9 Rect <-> AnimationVector4D (RectToVector: left, top,
// right, bottom), 10 AnimationVector1D -> Float (FloatToVector's convertFromVector). The real
// VectorConvertersKt.getVectorConverter(...) serves them, so this file stays out of the build under
// "copy of a library class".
package app.core;
import androidx.compose.animation.core.AnimationVector4D;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

public final class FunctionAdapterLibraryCopies implements UnaryFunction {
    public final int kind;
    public FunctionAdapterLibraryCopies(int kind) { this.kind = kind; }
    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                // The high 32 bits hold the raw float bits of x and the low 32 bits hold y.
                long pkg = ((SizeValue) p1).packedValue;
                return new Point2F(Float.intBitsToFloat((int) (pkg >> 32)), Float.intBitsToFloat((int) (pkg & 0xFFFFFFFFL)));
            }
            case 1: {
                float x = ((Point2F) p1).x;
                float y = ((Point2F) p1).y;
                // Raw bits keep NaN payloads, so unpacking with case 0 restores x and y bit for
                // bit.
                int xBits = Float.floatToRawIntBits(x);
                int yBits = Float.floatToRawIntBits(y);
                // The mask stops sign extension: a negative y (sign bit set) would otherwise fill
                // the high word with ones and overwrite x.
                long packed = (((long) xBits) << 32) | (yBits & 0xFFFFFFFFL);
                return new SizeValue(packed);
            }
            case 2: {
                long pkg = ((Offset) p1).getPackedValue();
                return new Point2F(Float.intBitsToFloat((int) (pkg >> 32)), Float.intBitsToFloat((int) (pkg & 0xFFFFFFFFL)));
            }
            case 3: {
                float x = ((Point2F) p1).x;
                float y = ((Point2F) p1).y;
                int xBits = Float.floatToRawIntBits(x);
                int yBits = Float.floatToRawIntBits(y);
                long packed = (((long) xBits) << 32) | (yBits & 0xFFFFFFFFL);
                return new PackedOffset(packed);
            }
            case 4: {
                long pkg = ((IntOffset) p1).packedValue;
                // The words are signed ints: 0x00000003FFFFFFFF unpacks to (3.0, -1.0).
                return new Point2F((float) ((int) (pkg >> 32)), (float) ((int) (pkg & 0xFFFFFFFFL)));
            }
            case 5: {
                float x = ((Point2F) p1).x;
                float y = ((Point2F) p1).y;
                // Math.round rounds halves up (2.5 to 3, -2.5 to -2), maps NaN to 0 and clamps
                // out-of-range values to the int limits.
                int xInt = Math.round(x);
                int yInt = Math.round(y);
                long packed = (((long) xInt) << 32) | (yInt & 0xFFFFFFFFL);
                return new IntPair2(packed);
            }
            case 6: {
                long pkg = ((IntSize) p1).packedValue;
                return new Point2F((float) ((int) (pkg >> 32)), (float) ((int) (pkg & 0xFFFFFFFFL)));
            }
            case 7: {
                float x = ((Point2F) p1).x;
                float y = ((Point2F) p1).y;
                int xInt = Math.round(x);
                // A size cannot be negative, so -3.6 rounds to -4 and is clamped to 0.
                if (xInt < 0) xInt = 0;
                int yInt = Math.round(y);
                if (yInt < 0) yInt = 0;
                long packed = (((long) xInt) << 32) | (yInt & 0xFFFFFFFFL);
                return new IntSize(packed);
            }
            case 8: {
                float left = ((Rect) p1).getLeft();
                float bottom = ((Rect) p1).getBottom();
                float top = ((Rect) p1).getTop();
                float right = ((Rect) p1).getRight();
                // Bounds takes left, top, right, bottom in that order; the fields are only read in
                // a different order.
                return new AnimationVector4D(left, top, right, bottom);
            }
            case 9: {
                float left = ((Rect) p1).left;
                float top = ((Rect) p1).top;
                float right = ((Rect) p1).right;
                float bottom = ((Rect) p1).bottom;
                return new Rect(left, top, right, bottom);
            }
            case 10:
                return ((FloatVector1D) p1).value;
            default:
                throw new IllegalStateException("FunctionAdapterLibraryCopies kind " + kind);
        }
    }
}
