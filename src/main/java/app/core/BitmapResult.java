/*
 * Immutable value that pairs a bitmap with a map of extras and is compared and hashed by both
 * fields.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapResult {
    public final Bitmap bitmap;
    public final Map extras;

    public BitmapResult(Bitmap bitmap, Map map) {
        this.bitmap = bitmap;
        this.extras = map;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Two instances are equal when their bitmaps and their extras maps are both equal,
            // with null matching null.
            return (other instanceof BitmapResult) && Intrinsics.areEqual(this.bitmap, ((BitmapResult) other).bitmap) && Intrinsics.areEqual(this.extras, ((BitmapResult) other).extras);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the bitmap hash plus the extras hash, so both fields must be
        // non-null here.
        return this.extras.hashCode() + (this.bitmap.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Value(bitmap=" + this.bitmap + ", extras=" + this.extras + ")";
    }
}
