// Kinds 0 to 10 and 14, 15 of FunctionAdapter (app/core/FunctionAdapter.java, an R8-merged lambda class behind a kind
// switch) that no file constructs. Kinds 0 to 10 are Compose's VectorConverters (the TwoWayConverter lambdas of Size,
// Offset, IntOffset, IntSize, Rect and AnimationVector1D), library code that R8 merged into the app's lambda class; the
// build uses the real library's. Kinds 14 and 15 format a pair with name and value fields, a class that no file holds
// (kotlin.Pair has none). They belong to FunctionAdapter and move back there, bodies unchanged, once these compile.
// Moved on (j2, session 16): kinds 0 to 10, the VectorConverters copies, to FunctionAdapterLibraryCopies.java.
package app.core;
import androidx.compose.animation.core.AnimationVector4D;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

public final class FunctionAdapterOther implements UnaryFunction {
    public final int kind;
    public FunctionAdapterOther(int kind) { this.kind = kind; }
    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            // kinds 0 to 10 (animation-core VectorConverters) moved to FunctionAdapterLibraryCopies.java
            case 14: {
                Pair it = (Pair) p1;
                AppUtilsKt2.checkParameterNotNull(it, "it");
                return it.name + ": " + it.value;
            }
            case 15: {
                Pair it = (Pair) p1;
                AppUtilsKt2.checkParameterNotNull(it, "it");
                return it.name + " (" + it.value + ")";
            }
            default:
                throw new IllegalStateException("FunctionAdapterOther kind " + kind);
        }
    }
}
