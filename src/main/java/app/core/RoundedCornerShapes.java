// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import com.priviren.app.compose.UiCalls;

/** RoundedCornerShapeKt under its minified names: a = CircleShape, a(percent), b(radius dp). */
public final class RoundedCornerShapes {
    private RoundedCornerShapes() {
    }

    public static final RoundedCornerShape a = RoundedCornerShapeKt.getCircleShape();

    public static RoundedCornerShape a(int percent) { return RoundedCornerShapeKt.RoundedCornerShape(percent); }

    public static RoundedCornerShape b(float radius) { return UiCalls.roundedCornerShape(radius); }
}
