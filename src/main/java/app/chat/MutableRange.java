/*
 * Holds one annotation span while it is being built: an item, a fixed start, an end that can be
 * set later, and a tag. Integer.MIN_VALUE in end means the end is not yet known, and toRange turns
 * the span into an immutable AnnotatedString range once an end is available.
 */
package app.chat;

import androidx.compose.ui.text.AnnotatedString;

public final class MutableRange {
    public final Object item;
    /**
     * Mutable, and equals and hashCode both read it, so changing it while the object sits in a
     * hash-based collection loses it there.
     */
    public int end;
    public final int start;
    public final String tag;

    public MutableRange(Object obj, int i, int i2, String str) {
        this.item = obj;
        this.start = i;
        this.end = i2;
        this.tag = str;
    }

    public final AnnotatedString.Range toRange(int i) {
        // A stored end wins over the argument; the argument is used only while end still holds the
        // unset marker.
        int i2 = this.end;
        if (i2 != Integer.MIN_VALUE) {
            i = i2;
        }
        if (i == Integer.MIN_VALUE) {
            Check.require("Item.end should be set first");
        }
        return new Range(this.item, this.start, i, this.tag);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MutableRange)) {
            return false;
        }
        MutableRange mutableRange = (MutableRange) obj;
        return CoreUtils.areEqual(this.item, mutableRange.item) && this.start == mutableRange.start && this.end == mutableRange.end && CoreUtils.areEqual(this.tag, mutableRange.tag);
    }

    public final int hashCode() {
        Object obj = this.item;
        return this.tag.hashCode() + HashUtils.combine(this.end, HashUtils.combine(this.start, (obj == null ? 0 : obj.hashCode()) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MutableRange(item=");
        sb.append(this.item);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", tag=");
        return TextBuilder.appendAndClose(sb, this.tag, ')');
    }

    // Bit 4 of the mask defaults the end, bit 8 defaults the tag.
    public MutableRange(AnnotationItem annotationItem, int i, int i2, String str, int i3) {
        // A mask of 12 therefore gives an unset end and an empty tag, ignoring both i2 and str.
        this(annotationItem, i, (i3 & 4) != 0 ? Integer.MIN_VALUE : i2, (i3 & 8) != 0 ? "" : str);
    }
}
