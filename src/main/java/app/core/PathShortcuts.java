// R8-merged helper class: each member calls the library functions it stands for. Written from its caller
// ContentSlot (the AddComment and FolderOff icon paths; the steps checked against those icons' path data).
package app.core;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathShortcuts {
    private PathShortcuts() {}

    /** A new path that starts with moveTo(x, y): PathBuilders.startAt. */
    public static PathBuilder startAt(float x, float y) { return PathBuilders.startAt(x, y); }

    /** lineToRelative(dx, dy), lineTo(x, y), close() (AddComment's "l4,4L22,4z", FolderOff's "l1.41,-1.41L2.1,2.1z"). */
    public static void appendSegments(PathBuilder path, float dx, float dy, float x, float y) {
        path.lineToRelative(dx, dy);
        path.lineTo(x, y);
        path.close();
    }
}
