// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public final class RoundShapes {
    private RoundShapes() {
    }

    public static RoundedCornerShape percent(int percent) { return RoundedCornerShapeKt.RoundedCornerShape(percent); }
}
