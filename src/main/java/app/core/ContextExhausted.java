/*
 * Stop reason that carries an optional message and compares by that message alone.
 */
package app.core;

public final class ContextExhausted implements StopReason {
    public final String message;

    /**
     * The message may be null.
     */
    public ContextExhausted(String message) {
        this.message = message;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContextExhausted)) {
            return false;
        }
        ContextExhausted contextExhausted = (ContextExhausted) other;
        if (!AppUtilsKt2.objectsEqual(this.message, contextExhausted.message)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.message;
        // Two instances whose message is null are equal, and each of them hashes to 0.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public String toString() {
        return StringBuilders.appendTail(new StringBuilder("ContextExhausted(message="), this.message, ")");
    }
}
