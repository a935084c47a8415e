/*
 * StreamDelta variant that carries one LLMUsage value, with equality and hashing taken from that
 * value.
 */
package app.core;

public final class UsageHolder extends StreamDelta {
    public final LLMUsage usage;

    public UsageHolder(LLMUsage usage) {
        this.usage = usage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsageHolder)) {
            return false;
        }
        // Two holders are equal when AppUtilsKt2.objectsEqual reports their usage values equal.
        if (!AppUtilsKt2.objectsEqual(this.usage, ((UsageHolder) obj).usage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Takes the hash from usage.hashCode(), which is consistent with the equality check above.
        return this.usage.hashCode();
    }

    @Override
    public final String toString() {
        return "Usage(usage=" + this.usage + ")";
    }
}
