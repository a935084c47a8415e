/*
 * Static helpers that build Compose RoundedCornerShape values: either one size for every corner,
 * given as a percent or a radius, or four separate corner radii with a mask that zeroes chosen
 * corners. DEFAULT is created once when the class loads, using 50 percent, which makes the shorter
 * sides fully semicircular.
 */
package app.core;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.shape.RoundedCornerShape;

public abstract class CornerRadii {
    public static final RoundedCornerShape DEFAULT;
    static {
        int percent = 50;
        RoundedCornerShape shape = CornerRadii.uniform(percent);
        DEFAULT = shape;
    }

    public static final RoundedCornerShape getDefault() {
        return CornerRadii.DEFAULT;
    }

    // Bits 1, 2, 4 and 8 of the mask reset the matching corner to zero.
    public static RoundedCornerShape of(float topStart, float topEnd, float bottomStart, float bottomEnd, int mask) {
        if ((mask & 1) != 0) {
            topStart = 0.0f;
        }
        if ((mask & 2) != 0) {
            topEnd = 0.0f;
        }
        if ((mask & 4) != 0) {
            bottomStart = 0.0f;
        }
        if ((mask & 8) != 0) {
            bottomEnd = 0.0f;
        }
        // The helper receives the corners as topStart, topEnd, bottomEnd, bottomStart, so the last
        // two are swapped against this method's parameter order. Example: of(4, 4, 4, 4, 5) zeroes
        // topStart and bottomStart and keeps 4 for topEnd and bottomEnd.
        RoundedCornerShape object = UiCalls.roundedCornerShape(topStart, topEnd, bottomEnd, bottomStart);
        return object;
    }

    public static final RoundedCornerShape uniform(int percent) {
        RoundedCornerShape object = RoundedCornerShapeKt.RoundedCornerShape(percent);
        return object;
    }

    public static final RoundedCornerShape uniform(float radius) {
        RoundedCornerShape object = UiCalls.roundedCornerShape(radius);
        return object;
    }

    /** RoundedCornerShape(percent): every corner rounded by this percent of the shorter side. */
    public static final RoundedCornerShape percent(int percent) {
        return RoundedCornerShapeKt.RoundedCornerShape(percent);
    }

    /** RoundedCornerShape(radius.dp). */
    public static final RoundedCornerShape rounded(float radius) {
        return UiCalls.roundedCornerShape(radius);
    }
    /**
     * Same shape as percent(int), spelled with fully qualified names.
     */
    public static androidx.compose.foundation.shape.RoundedCornerShape percentShape(int percent) { return androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(percent); }
    /** Compose's CircleShape. */
    public static final RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();
}
