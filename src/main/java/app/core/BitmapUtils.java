package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.core.graphics.drawable.DrawableKt;

/**
 * R8-merged helper written under its caller's name (SettingsSectionContent2, the launcher icon picker):
 * core-ktx's Drawable.toBitmap(width, height, config), with Kotlin's default mask (1 width, 2 height, 4 config defaulted).
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static Bitmap toBitmap(Drawable drawable, int width, int height, int mask) {
        // Kotlin's defaults: the drawable's intrinsic width and height, and a null (ARGB_8888) config.
        if ((mask & 1) != 0) {
            width = drawable.getIntrinsicWidth();
        }
        if ((mask & 2) != 0) {
            height = drawable.getIntrinsicHeight();
        }
        return DrawableKt.toBitmap(drawable, width, height, null);
    }
}
