/*
 * Wraps a Bitmap and reports its pixel configuration as a small integer code.
 */
package app.core;

import android.graphics.Bitmap;

public final class BitmapInfo {
    public final Bitmap bitmap;

    public BitmapInfo(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * ALPHA_8 maps to 1, RGB_565 to 2, RGBA_F16 to 3 and HARDWARE to 4. ARGB_4444 and every config
     * not listed, ARGB_8888 included, map to 0.
     */
    public final int getConfigId() {
        Bitmap.Config config = this.bitmap.getConfig();
        AppUtilsKt2.checkNotNullValue(config);
        if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        if (config == Bitmap.Config.RGB_565) {
            return 2;
        }
        if (config == Bitmap.Config.ARGB_4444) {
            return 0;
        }
        if (config == Bitmap.Config.RGBA_F16) {
            return 3;
        }
        return config == Bitmap.Config.HARDWARE ? 4 : 0;
    }
}
