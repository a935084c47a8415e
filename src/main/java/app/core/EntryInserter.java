/*
 * Inserter that writes a CachedBitmap into an AnimHolder's MapStorage under an ExtrasKey.
 */
package app.core;

public final class EntryInserter extends Inserter {
    public final AnimHolder builder;

    public EntryInserter(int i, AnimHolder animHolder) {
        super(i);
        this.builder = animHolder;
    }

    /**
     * Splits the value into bitmap, extras and flags for put; the third argument is ignored.
     */
    @Override
    public final void insert(Object obj, Object obj2, Object obj3) {
        ((MapStorage) this.builder.storage).put((ExtrasKey) obj, ((CachedBitmap) obj2).bitmap, ((CachedBitmap) obj2).extras, ((CachedBitmap) obj2).flags);
    }

    @Override
    public final int flagsOf(Object obj, Object obj2) {
        return ((CachedBitmap) obj2).flags;
    }
}
