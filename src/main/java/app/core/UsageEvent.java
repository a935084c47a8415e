package app.core;

import java.util.Objects;

/** An event of the agent loop: a usage report of the model call as the stream delivered it. */
public final class UsageEvent implements ContextCompactedValue {
    public final LLMUsage usage;

    public UsageEvent(LLMUsage usage) {
        this.usage = usage;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof UsageEvent && Objects.equals(this.usage, ((UsageEvent) obj).usage));
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.usage);
    }

    @Override
    public final String toString() {
        return "UsageEvent(usage=" + this.usage + ")";
    }
}
