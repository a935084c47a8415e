/*
 * Immutable event naming a from value and a to value, compared on both strings and printed as
 * FallbackTriggered.
 */
package app.core;

/**
 * Event recording a fallback from [from] to [to].
 */
public final class FallbackEvent implements ContextCompactedValue {
    public final String from;
    public final String to;

    /**
     * Both arguments are checked against null by name before being stored, so hashCode can call
     * them directly.
     */
    public FallbackEvent(String str, String str2) {
        AppUtilsKt2.checkParameterNotNull(str, "from");
        AppUtilsKt2.checkParameterNotNull(str2, "to");
        this.from = str;
        this.to = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FallbackEvent)) {
            return false;
        }
        FallbackEvent fallbackLlmEvent = (FallbackEvent) obj;
        if (!AppUtilsKt2.objectsEqual((Object) this.from, (Object) fallbackLlmEvent.from)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual((Object) this.to, (Object) fallbackLlmEvent.to)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 31 times from plus to, over the same fields equals compares.
        return (this.from.hashCode() * 31) + this.to.hashCode();
    }

    @Override
    public final String toString() {
        return "FallbackTriggered(from=" + this.from + ", to=" + this.to + ")";
    }
}
