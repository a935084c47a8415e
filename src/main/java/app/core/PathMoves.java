// R8-merged helper class: each member calls the library functions it stands for. Written from its caller
// ContentSlot (AddComment's "M13,5h-2v4"): moveTo, a relative horizontal and a relative vertical line.
package app.core;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathMoves {
    private PathMoves() {}

    public static void moveAndStep(PathBuilder path, float x, float y, float dx, float dy) { GroupHelpers.lineQuad(path, x, y, dx, dy); }
}
