// R8-merged helper class: each member calls the library functions it stands for.
package app.core;

import androidx.compose.ui.graphics.vector.PathBuilder;

/** A new icon path that starts with moveTo(x, y) (CloudUpload's "M19.35 10.04C..."). */
public final class PathBuilders {
    private PathBuilders() {}

    public static PathBuilder startAt(float x, float y) {
        PathBuilder path = new PathBuilder();
        path.moveTo(x, y);
        return path;
    }
}
