package app.core;

/**
 * Stream delta that marks the end of a stream. stopReason may be null, and two null reasons count
 * as equal.
 */
public final class FinishedState extends StreamDelta {
    public final String stopReason;

    public FinishedState(String stopReason) {
        this.stopReason = stopReason;
    }

    /**
     * @param other The object to compare with this instance.
     * @return true if the specified object is equal to this instance; false otherwise.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FinishedState)) {
            return false;
        }
        FinishedState that = (FinishedState) other;
        return AppUtilsKt2.objectsEqual(this.stopReason, that.stopReason);
    }

    /**
     * @return a hash code value for this instance.
     */
    @Override
    public final int hashCode() {
        // A null stopReason hashes to 0. This matches equals, which treats two null reasons as
        // equal.
        return (this.stopReason == null) ? 0 : this.stopReason.hashCode();
    }

    /**
     * @return a string representation of this instance.
     */
    @Override
    public final String toString() {
        return StringBuilders.describe(new StringBuilder("Finished(stopReason="), this.stopReason, ")");
    }
}
