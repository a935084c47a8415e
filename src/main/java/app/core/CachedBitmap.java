/*
 * Immutable holder pairing a bitmap with an extras map and an int of flags, stored as given
 * without checks or copying.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.Map;

public final class CachedBitmap {

    public final Bitmap bitmap;

    public final Map extras;
    public final int flags;

    public CachedBitmap(Bitmap bitmap, Map map, int i) {
        this.bitmap = bitmap;
        this.extras = map;
        this.flags = i;
    }
}
