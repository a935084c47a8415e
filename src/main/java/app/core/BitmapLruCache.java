/*
 * An android LruCache whose maxSize is measured in the same units sizeOf returns, namely bitmap
 * allocation bytes, with String keys. The variant chosen at construction tells sizeOf whether
 * values are BitmapCacheEntry or BitmapHolder objects.
 */
package app.core;

import android.util.LruCache;

public final class BitmapLruCache extends LruCache {
    /**
     * Fixed for the cache's lifetime. 0 casts values as BitmapCacheEntry and any other number
     * casts them as BitmapHolder, so putting the other type in fails with ClassCastException when
     * the entry is weighed.
     */
    public final int variant;

    public BitmapLruCache(int maxSize, int variant) {
        super(maxSize);
        this.variant = variant;
    }

    // Entries are weighed by their bitmap's byte size, at least 1
    @Override
    public final int sizeOf(Object key, Object value) {
        switch (variant) {
            case 0:
                String str = (String) key;
                BitmapCacheEntry entry = (BitmapCacheEntry) value;
                AppUtilsKt2.checkParameterNotNull(str, "key");
                AppUtilsKt2.checkParameterNotNull(entry, "value");
                int allocationByteCount = entry.bitmap.getAllocationByteCount();
                // A reported size of 0 is counted as 1, so every entry uses at least one unit of
                // maxSize.
                if (allocationByteCount < 1) {
                    return 1;
                }
                return allocationByteCount;
            default:
                String keyString = (String) key;
                BitmapHolder holder = (BitmapHolder) value;
                AppUtilsKt2.checkParameterNotNull(keyString, "key");
                AppUtilsKt2.checkParameterNotNull(holder, "value");
                int holderByteCount = holder.bitmap.getAllocationByteCount();
                if (holderByteCount < 1) {
                    return 1;
                }
                return holderByteCount;
        }
    }
}
