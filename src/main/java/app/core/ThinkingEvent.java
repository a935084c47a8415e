package app.core;

import java.util.Objects;

/**
 * An event of the agent loop: a piece of the model's thinking text as it streams (the thinking
 * counterpart of AssistantDelta).
 */
public final class ThinkingEvent implements ContextCompactedValue {
    public final String text;

    public ThinkingEvent(String text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ThinkingEvent && Objects.equals(this.text, ((ThinkingEvent) obj).text));
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.text);
    }

    @Override
    public final String toString() {
        return "ThinkingEvent(text=" + this.text + ")";
    }
}
