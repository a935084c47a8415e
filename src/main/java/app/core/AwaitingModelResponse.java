/*
 * Immutable ContextCompactedValue holding one awaiting flag. Equality, hash and text form depend
 * on that flag alone, so two instances with the same flag are interchangeable.
 */
package app.core;

public final class AwaitingModelResponse implements ContextCompactedValue {
    public final boolean awaiting;

    public AwaitingModelResponse(boolean z) {
        this.awaiting = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AwaitingModelResponse)) {
            return false;
        }
        if (this.awaiting != ((AwaitingModelResponse) obj).awaiting) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.awaiting);
    }

    public final String toString() {
        // Passes the fixed prefix, the flag and the closing parenthesis to
        // FormatUtils.appendBooleanField to build the text.
        return FormatUtils.appendBooleanField(new StringBuilder("AwaitingModelResponse(awaiting="), this.awaiting, ")");
    }
}
