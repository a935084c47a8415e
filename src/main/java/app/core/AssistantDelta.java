/*
 * Immutable value carrying one text string, with equals, hashCode and toString built on that text
 * alone.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import app.core.Ll0;

public final class AssistantDelta implements ContextCompactedValue {
    public final String text;

    public AssistantDelta(String str) {
        this.text = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssistantDelta)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, ((AssistantDelta) obj).text)) {
            return false;
        }
        return true;
    }

    /**
     * Unlike equals, which tolerates a null text, this throws NullPointerException when text is
     * null.
     */
    public final int hashCode() {
        return this.text.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AssistantDelta(text=");
        // Produces AssistantDelta(text=...) via the shared helper.
        return StringBuilders.finish(sb, this.text, ")");
    }
}
