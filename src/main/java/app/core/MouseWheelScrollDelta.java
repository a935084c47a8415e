/*
 * Immutable scroll event holding a packed offset that is read and written only through
 * PackedOffset, plus a timestamp and an apply-immediately flag; combine merges two events into
 * one.
 */
package app.core;

public final class MouseWheelScrollDelta {
    public final long timeMillis;
    public final long value;
    public final boolean shouldApplyImmediately;

    public MouseWheelScrollDelta(long value, long timeMillis, boolean shouldApplyImmediately) {
        this.value = value;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    /**
     * Adds the two packed offsets and keeps the later timestamp (100 and 120 give 120); this
     * event's flag is kept and the other event's flag is discarded.
     */
    public final MouseWheelScrollDelta combine(MouseWheelScrollDelta other) {
        long otherValue = other.value;
        return new MouseWheelScrollDelta(PackedOffset.add(this.value, otherValue), Math.max(this.timeMillis, other.timeMillis), this.shouldApplyImmediately);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MouseWheelScrollDelta)) {
            return false;
        }
        MouseWheelScrollDelta other = (MouseWheelScrollDelta) obj;
        long otherValue = other.value;
        // The offsets are compared with PackedOffset.isEqual, while the timestamp and flag are
        // compared directly.
        return PackedOffset.isEqual(this.value, otherValue) && this.timeMillis == other.timeMillis && this.shouldApplyImmediately == other.shouldApplyImmediately;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.shouldApplyImmediately) + FormatUtils.combineLongHash(Long.hashCode(this.value) * 31, 31, this.timeMillis);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "MouseWheelScrollDelta(value=" + PackedOffset.toText(this.value) + ", timeMillis=" + this.timeMillis + ", shouldApplyImmediately=" + this.shouldApplyImmediately + ")";
    }
}
