package app.core;

/**
 * The text selection across the parts of a message (missing from the first commit; written from its callers
 * ListController, StateSetter4 and ViewModelGetter): where it starts and where it ends, each a shard and an offset.
 * The end may come before the start; ListController.orderedSelection orders them.
 */
public final class SelectionInfo2 {

    public final TextPosition start;

    public final TextPosition end;

    public SelectionInfo2(TextPosition start, TextPosition end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SelectionInfo2)) {
            return false;
        }
        SelectionInfo2 other = (SelectionInfo2) object;
        return AppUtilsKt2.objectsEqual(this.start, other.start) && AppUtilsKt2.objectsEqual(this.end, other.end);
    }

    @Override
    public final int hashCode() {
        return this.end.hashCode() + (this.start.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SelectionInfo2(start=" + this.start + ", end=" + this.end + ")";
    }
}
