package app.core;

import kotlin.ranges.RangesKt;

/**
 * Example: a 128 MiB heap gives a 16 MiB cache, and 512 MiB stays at 32 MiB.
 */
public abstract class MemoryCacheHolder {
    // An eighth of the heap, kept between 8 MiB and 32 MiB.
    public static final BitmapLruCache memoryCache = new BitmapLruCache((int) RangesKt.coerceIn(Runtime.getRuntime().maxMemory() / 8, 8388608L, 33554432L), 0);
}
