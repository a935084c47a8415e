/*
 * Stores List writes as Strings and addEntry writes as raw ByteSequence entries, then decodes raw
 * entries lazily in get. When the bytes pass Utf8Validator, get writes the decoded String back
 * into the backing list so later reads skip decoding. Every mutating method calls ensureMutable
 * before touching the backing list and then bumps modCount. copy returns a ReadOnlyStringList
 * wrapper while this list is mutable and returns this list itself once it is not.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * An implementation of {@link HistoryList} on top of an {@link ArrayList}. Entries may be held as
 * strings, byte sequences or byte arrays and are decoded as UTF-8 when read.
 */
public final class LazyTextList extends AbstractLazyList implements HistoryList, RandomAccess {

    /**
     * Each element is a String, a ByteSequence or a byte[]; get, remove and set treat anything
     * that is neither String nor ByteSequence as byte[].
     */
    public final ArrayList list;

    static {
        new LazyTextList(10).isMutable = false;
    }

    public LazyTextList(int initialCapacity) {
        this(new ArrayList(initialCapacity));
    }

    public LazyTextList(ArrayList list) {
        this.list = list;
    }

    @Override
    public final void add(int index, Object element) {
        // A non-String element fails this cast before the mutability check runs.
        String s = (String) element;
        ensureMutable();
        list.add(index, s);
        modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Appends at the end by delegating to the indexed addAll, which does the mutability check
        // and the HistoryList unwrapping.
        return addAll(list.size(), collection);
    }

    @Override
    public final void clear() {
        ensureMutable();
        list.clear();
        modCount++;
    }

    @Override
    public final ResizableList mutableCopyWithCapacity(int capacity) {
        // The capacity must hold the current entries, so size 5 with capacity 3 throws; the copy
        // keeps raw entries undecoded.
        if (capacity < list.size()) {
            throw new IllegalArgumentException();
        }
        ArrayList copy = new ArrayList(capacity);
        copy.addAll(list);
        return new LazyTextList(copy);
    }

    @Override
    public final void addEntry(ByteSequence key) {
        ensureMutable();
        // The byte sequence is stored as is; decoding waits until get reads this index.
        list.add(key);
        modCount++;
    }

    @Override
    public final List snapshot() {
        // The view is over the raw backing list, so callers can see ByteSequence or byte[]
        // entries, and later changes to this list show through it.
        return Collections.unmodifiableList(list);
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        ensureMutable();
        // Another HistoryList is unwrapped to its snapshot so its entries are copied as they are
        // rather than through its decoding get.
        if (collection instanceof HistoryList) {
            collection = ((HistoryList) collection).snapshot();
        }
        boolean result = list.addAll(index, collection);
        // modCount is bumped even when the collection was empty and nothing was added.
        modCount++;
        return result;
    }

    @Override
    public final HistoryList copy() {
        if (isMutable) {
            return new ReadOnlyStringList(this);
        }
        return this;
    }

    @Override
    public final Object itemAt(int index) {
        // Returns the stored entry without decoding it or writing anything back.
        return list.get(index);
    }

    /** Decodes the entry and caches the decoded string when the bytes are valid UTF-8. */
    @Override
    public final Object get(int index) {
        final Object o = list.get(index);
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteSequence) {
            final ByteSequence bs = (ByteSequence) o;
            Charset charset = ByteArrayCharset.UTF_8;
            final String s;
            // An empty sequence decodes to the empty string without reading the bytes.
            if (bs.size() == 0) {
                s = "";
            } else {
                // A non-empty sequence is read through ArrayByteString's array, offset and size;
                // any other ByteSequence type fails this cast.
                ArrayByteString arrayByteString = (ArrayByteString) bs;
                s = new String(arrayByteString.bytes, arrayByteString.getOffsetInternal(), arrayByteString.size(), charset);
            }
            ArrayByteString arrayByteString = (ArrayByteString) bs;
            int offset = arrayByteString.getOffsetInternal();
            int end = arrayByteString.size() + offset;
            // When validate returns 0, the decoded String replaces the stored entry; otherwise the
            // raw bytes stay and every later get decodes them again.
            if (Utf8Validator.PROCESSOR.validate(arrayByteString.bytes, offset, end) == 0) {
                // This write-back leaves modCount unchanged, because caching the decoded form does
                // not change the list's contents as text.
                list.set(index, s);
            }
            return s;
        } else {
            final byte[] ba = (byte[]) o;
            final String s = new String(ba, ByteArrayCharset.UTF_8);
            if (Utf8Validator.PROCESSOR.validate(ba, 0, ba.length) == 0) {
                list.set(index, s);
            }
            return s;
        }
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        // The removed entry is decoded the same way as in get, but without validation, since it is
        // no longer stored.
        Object ret = list.remove(index);
        modCount++;
        String s;
        if (ret instanceof String) {
            s = (String) ret;
        } else if (ret instanceof ByteSequence) {
            ByteSequence bs = (ByteSequence) ret;
            Charset charset = ByteArrayCharset.UTF_8;
            if (bs.size() == 0) {
                s = "";
            } else {
                ArrayByteString arrayByteString = (ArrayByteString) bs;
                s = new String(arrayByteString.bytes, arrayByteString.getOffsetInternal(), arrayByteString.size(), charset);
            }
        } else {
            s = new String((byte[]) ret, ByteArrayCharset.UTF_8);
        }
        return s;
    }

    @Override
    public final Object set(int index, Object element) {
        String s = (String) element;
        ensureMutable();
        // The previous entry, whatever its stored form, is returned decoded as text.
        Object previous = list.set(index, s);
        String result;
        if (previous instanceof String) {
            result = (String) previous;
        } else if (previous instanceof ByteSequence) {
            ByteSequence bs = (ByteSequence) previous;
            Charset charset = ByteArrayCharset.UTF_8;
            if (bs.size() == 0) {
                result = "";
            } else {
                ArrayByteString arrayByteString = (ArrayByteString) bs;
                result = new String(arrayByteString.bytes, arrayByteString.getOffsetInternal(), arrayByteString.size(), charset);
            }
        } else {
            result = new String((byte[]) previous, ByteArrayCharset.UTF_8);
        }
        return result;
    }

    @Override
    public final int size() {
        return list.size();
    }
}
