/*
 * Bitmap cache keyed by ExtrasKey, with lookup, storage and memory trimming.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.Map;

public interface ImageCache {
    BitmapResult loadBitmap(ExtrasKey extrasKey);

    void putBitmap(ExtrasKey extrasKey, Bitmap bitmap, Map map);

    void trimMemory(int i);
}
