/*
 * A value object for a bitmap with a pixel width and height and a CSS width and height; equality
 * and hashing cover all five fields.
 */
package app.core;

import android.graphics.Bitmap;

public final class BitmapCacheEntry {
    public final Bitmap bitmap;
    public final int cssHeight;
    public final int cssWidth;
    public final int height;

    public final int width;

    /**
     * The parameter order (width, height, cssWidth, cssHeight) differs from the field declaration
     * order, so callers must follow this signature.
     */
    public BitmapCacheEntry(Bitmap bitmap, int width, int height, int cssWidth, int cssHeight) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.cssWidth = cssWidth;
        this.cssHeight = cssHeight;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BitmapCacheEntry)) {
            return false;
        }
        BitmapCacheEntry that = (BitmapCacheEntry) other;
        Bitmap ownBitmap = this.bitmap;
        Bitmap otherBitmap = that.bitmap;
        // The bitmaps are compared with areEqual and the four ints after them in a fixed order.
        // The first mismatch returns false.
        if (!AppUtilsKt2.areEqual(ownBitmap, otherBitmap)) {
            return false;
        } else if (this.width != that.width) {
            return false;
        } else if (this.height != that.height) {
            return false;
        } else if (this.cssWidth != that.cssWidth) {
            return false;
        } else {
            return this.cssHeight == that.cssHeight;
        }
    }

    @Override
    public final int hashCode() {
        // bitmap.hashCode() is called directly, so a null bitmap throws here even though equals
        // accepts it. Each int is folded in through HashCodes.mixInt with factor 31, and cssHeight
        // is added last.
        int result = this.bitmap.hashCode() * 31;
        result = HashCodes.mixInt(this.width, result, 31);
        result = HashCodes.mixInt(this.height, result, 31);
        result = HashCodes.mixInt(this.cssWidth, result, 31);
        return Integer.hashCode(this.cssHeight) + result;
    }

    @Override
    public final String toString() {
        // The output starts with "CacheEntry(", not the class name.
        return ComposerUtils.appendAndClose(new StringBuilder("CacheEntry(bitmap=").append(this.bitmap).append(", width=").append(this.width)
                .append(", height=").append(this.height).append(", cssWidth=").append(this.cssWidth).append(", cssHeight="), this.cssHeight, ")");
    }
}
