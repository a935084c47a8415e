// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import com.priviren.app.compose.UiCalls;

/** RoundedCornerShape and CircleShape under the names the callers use. */
public final class Shapes {
    private Shapes() {
    }

    public static final RoundedCornerShape CIRCLE_SHAPE = RoundedCornerShapeKt.getCircleShape();
    public static final RoundedCornerShape CIRCLE = RoundedCornerShapeKt.getCircleShape();
    public static final RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();

    /** RoundedCornerShape(radius.dp). */
    public static RoundedCornerShape rounded(float radius) { return UiCalls.roundedCornerShape(radius); }
}
