// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Drawable.toBitmap (core-ktx, Kotlin's default mask) and the file icon (Filled.Description) of the preview screens. */
public final class QU {
    private QU() {
    }

    public static Bitmap M(Drawable drawable, int width, int height, int mask) { return BitmapUtils.toBitmap(drawable, width, height, mask); }

    public static ImageVector z() { return AppHelpers.getCachedIconB(); }
}
