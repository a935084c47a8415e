/*
 * Value object that pairs a message id, which must be non-null, with a render summary. Equality,
 * hashing and the text form cover both fields.
 */
package app.core;

public final class RenderMarker {

    public final String messageId;
    public final RenderSummary summary;

    public RenderMarker(String messageId, RenderSummary summary) {
        AppUtilsKt2.checkParameterNotNull(messageId, "messageId");
        this.messageId = messageId;
        this.summary = summary;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RenderMarker)) {
            return false;
        }
        RenderMarker other = (RenderMarker) o;
        // The ids are compared first, and the summaries are compared with the summary's own
        // equals.
        if (!AppUtilsKt2.objectsEqual(this.messageId, other.messageId)) {
            return false;
        }
        if (!this.summary.equals(other.summary)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the id hash plus the summary hash, matching the two fields that
        // equals compares.
        int result = this.messageId.hashCode() * 31;
        return this.summary.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "RenderMarker(sessionId=, messageId=" + this.messageId + ", summary=" + this.summary + ")";
    }
}
