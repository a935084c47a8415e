/*
 * Builds the filled videocam vector icon once and keeps it in a static field, so later calls get
 * back the same ImageVector; the class also packs two floats into one long. The icon is a 24 by 24
 * path drawn through HeadersBuilder, and that path is added to the ImageVector builder with a
 * solid brush in the icon color.
 */
package app.core;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.graphics.vector.ImageVector;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;

import java.util.Iterator;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class MediaIcons {

    public static ImageVector videocamIcon;

    public static ImageVector cachedIcon;

    // Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
    public static final long Text(float first, float second) {
        return (((long) Float.floatToRawIntBits(second)) & 0xffffffffL) | (((long) Float.floatToRawIntBits(first)) << 32);
    }

    /**
     * Returns videocamIcon when it is already set; otherwise it builds the icon, stores it and
     * returns it.
     */
    public static final ImageVector createVideocamIcon() {
        ImageVector textLayoutKey = videocamIcon;
        if (textLayoutKey != null) {
            return textLayoutKey;
        }
        ImageVector.Builder imageVectorBuilder = UiCalls.imageVectorBuilder("Filled.Videocam", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultValue = IconIdGen.defaultValue;
        SolidColor solidColorBrush = UiCalls.solidColor(Color2.iconColor);
        HeadersBuilder headersBuilder = new HeadersBuilder(2);
        // Traced, the path draws a body from x 3 to 17 and y 6 to 18 with rounded corners of 1
        // unit, then a lens from (17,13.5) out to (21,17.5), up to (21,6.5) and back to the start
        // at (17,10.5).
        headersBuilder.moveTo(17.0f, 10.5f);
        headersBuilder.verticalLineTo(7.0f);
        headersBuilder.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
        headersBuilder.horizontalLineTo(4.0f);
        headersBuilder.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
        headersBuilder.verticalLineToRelative(10.0f);
        headersBuilder.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
        headersBuilder.horizontalLineToRelative(12.0f);
        headersBuilder.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
        headersBuilder.verticalLineToRelative(-3.5f);
        headersBuilder.lineToRelative(4.0f, 4.0f);
        headersBuilder.verticalLineToRelative(-11.0f);
        headersBuilder.lineToRelative(-4.0f, 4.0f);
        headersBuilder.close();
        UiCalls.addPath(imageVectorBuilder, headersBuilder.nodes, 0, "", solidColorBrush, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
        ImageVector textLayoutKeyBuilt = imageVectorBuilder.build();
        // Storing the icon here is what lets the next call take the early return.
        videocamIcon = textLayoutKeyBuilt;
        return textLayoutKeyBuilt;
    }
}
