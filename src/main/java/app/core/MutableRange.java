/*
 * Span record with a start, an end that can be set later, an item and a tag. toRange freezes it
 * into a SpanRange. Integer.MIN_VALUE in end means the end has not been set yet.
 */
package app.core;

public final class MutableRange {
    public final Object item;
    public final int start;
    /**
     * This is the only mutable field, and equals and hashCode read its current value.
     */
    public int end;
    public final String tag;

    public MutableRange(final int start, final int end, final Object item, final String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    /**
     * The stored end wins when it is set; otherwise the argument is used. Example: with end
     * MIN_VALUE, toRange(7) gives end 7; with end 3, toRange(7) gives 3; when both are MIN_VALUE,
     * the call reaches checkState.
     */
    public final SpanRange toRange(int end) {
        final int c = this.end;
        if (c != Integer.MIN_VALUE) {
            end = c;
        }
        int n = 0;
        Label_0039: {
            if (end != Integer.MIN_VALUE) {
                n = 1;
            }
            else {
                n = 0;
                if (true) {
                    break Label_0039;
                }
            }
            n = 1;
        }
        if (n == 0) {
            Preconditions2.checkState("Item.end should be set first");
        }
        // start, item and tag pass into the SpanRange unchanged.
        return new SpanRange(this.start, end, this.item, this.tag);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MutableRange)) {
            return false;
        }
        final MutableRange obj = (MutableRange)other;
        return Intrinsics2.objectsEqual(this.item, obj.item) && this.start == obj.start && this.end == obj.end && Intrinsics2.objectsEqual((Object)this.tag, (Object)obj.tag);
    }

    @Override
    public final int hashCode() {
        final Object a = this.item;
        int hashCode;
        if (a == null) {
            hashCode = 0;
        }
        else {
            hashCode = a.hashCode();
        }
        // Folds the item's hash (0 for a null item) with start and then end, and adds the tag's
        // hash, so tag must be non-null here.
        return this.tag.hashCode() + HashCodes.combineIntHash(this.end, HashCodes.combineIntHash(this.start, hashCode * 31, 31), 31);
    }

    @Override
    public final String toString() {
        final StringBuilder append = new StringBuilder("MutableRange(item=").append(this.item).append(", start=").append(this.start).append(", end=").append(this.end).append(", tag=");
        final String d = this.tag;
        return FormatUtils.appendTag(append, d, ')');
    }

    // Bit 4 of mask leaves the end unset, bit 8 uses an empty tag.
    public MutableRange(final RangeItem item, final int start, final int end, final String tag, final int mask) {
        // A mask of 12 applies both rules: the end stays unset and the tag is "".
        this(start, (mask & 4) != 0 ? Integer.MIN_VALUE : end, item, (mask & 8) != 0 ? "" : tag);
    }
}
