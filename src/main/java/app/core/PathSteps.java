// R8-merged helper class: each member calls the library functions it stands for.
package app.core;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Path steps that R8 outlined from icon paths, checked against the icon's path data
 * (Outlined.DeleteSweep: "m0-8h7v2h-7z", "m2-8h6v8H5v-8z").
 */
public final class PathSteps {
    private PathSteps() {
    }

    /** moveTo(x, y), then a relative horizontal and a relative vertical line. */
    public static void lineQuad(PathBuilder path, float x, float y, float dx, float dy) {
        path.moveTo(x, y);
        path.horizontalLineToRelative(dx);
        path.verticalLineToRelative(dy);
    }
}
