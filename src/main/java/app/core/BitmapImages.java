// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.runtime.Composer;
import com.priviren.app.compose.UiCalls;

/** foundation's Image, the bitmap form as R8 left it (bitmap, description, modifier, scale). */
public final class BitmapImages {
    private BitmapImages() {
    }

    public static void e(ImageBitmap bitmap, String contentDescription, Modifier modifier, ContentScale contentScale, Composer composer, int changed, int defaults) {
        // Alignment, alpha and colour filter keep Image's defaults (mask bits 3, 5 and 6).
        CoreUtils.image(UiCalls.bitmapPainter(bitmap), contentDescription, modifier, null, contentScale, 0.0F, null, composer, 0, 104);
    }
}
