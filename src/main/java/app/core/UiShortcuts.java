// R8-merged helper class: each member calls the library functions it stands for.
package app.core;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.res.StringResources_androidKt;

import com.priviren.app.compose.UiCalls;

/**
 * Steps that R8 outlined from the icon paths and form rows of ScreenBlocks. The path steps were
 * checked against the icons' path data (Outlined.ContentCopy: "M16 1H4 ... zm0 16H8V7h11v14z";
 * Outlined.DeleteSweep: "... L5 5H2v2h12V5h-3z"); the spaced strings are a spacer followed by a
 * string resource, as StringBuilders.spacedString.
 */
public final class UiShortcuts {
    private UiShortcuts() {
    }

    /** A new path: moveTo(x, y), lineTo(x2, y2). */
    public static PathBuilder startPath(float x, float y, float x2, float y2) {
        PathBuilder path = new PathBuilder();
        path.moveTo(x, y);
        path.lineTo(x2, y2);
        return path;
    }

    /** close(), moveTo(x, y), lineTo(x2, y2). */
    public static void closeAndLine(PathBuilder path, float x, float y, float x2, float y2) {
        path.close();
        path.moveTo(x, y);
        path.lineTo(x2, y2);
    }

    /** lineTo(x, y), then a relative horizontal and a relative vertical line, close(). */
    public static void lineBox(PathBuilder path, float x, float y, float dx, float dy) {
        path.lineTo(x, y);
        path.horizontalLineToRelative(dx);
        path.verticalLineToRelative(dy);
        path.close();
    }

    /** lineTo(x, y), then a relative vertical and a relative horizontal line. */
    public static void lineRun(PathBuilder path, float x, float y, float dy, float dx) {
        path.lineTo(x, y);
        path.verticalLineToRelative(dy);
        path.horizontalLineToRelative(dx);
    }

    public static String spacedString(Modifier modifier, float size, Composer composer, int id, Composer current) {
        SpacerKt.Spacer(UiCalls.size(modifier, size), composer, 0);
        return StringResources_androidKt.stringResource(id, current, 0);
    }

    public static String gapString(Modifier modifier, float size, Composer composer, int id, Composer current) {
        SpacerKt.Spacer(UiCalls.size(modifier, size), composer, 0);
        return StringResources_androidKt.stringResource(id, current, 0);
    }

    /** Ends the group just opened (a node where isNode), opens the group key, and reads state there. */
    public static Object nextGroupValue(Composer composer, boolean isNode, int key, androidx.compose.runtime.State state) {
        if (isNode) composer.endNode(); else composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return state.getValue();
    }
}
