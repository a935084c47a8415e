/*
 * Immutable value describing a move from one ThinkingLevel to another, with an escalate flag and
 * the reasons behind it. The constructor rejects an empty reasons list, and equals, hashCode and
 * toString cover all four fields.
 */
package app.core;
import com.priviren.app.data.model.ThinkingLevel;

import java.util.List;

public final class EscalationIntent {
    public final ThinkingLevel from;
    public final ThinkingLevel to;
    public final boolean shouldEscalate;
    public final List reasons;

    public EscalationIntent(ThinkingLevel thinkingLevel, ThinkingLevel to, boolean shouldEscalate, List list) {
        this.from = thinkingLevel;
        this.to = to;
        this.shouldEscalate = shouldEscalate;
        this.reasons = list;
        // Fields are assigned first, but a throw still yields no object. A null list fails with
        // NullPointerException from isEmpty, and an empty one with IllegalArgumentException.
        if (list.isEmpty()) {
            throw new IllegalArgumentException("an escalation intent must be explainable");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EscalationIntent)) {
                return false;
            }
            EscalationIntent escalationIntent = (EscalationIntent) obj;
            if (this.from != escalationIntent.from) {
                return false;
            }
            if (this.to != escalationIntent.to) {
                return false;
            }
            if (this.shouldEscalate != escalationIntent.shouldEscalate) {
                return false;
            }
            if (!this.reasons.equals(escalationIntent.reasons)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // from is dereferenced directly, so it must be non-null for hashing, while a null to adds
        // 0.
        int hashCode = this.from.hashCode() * 31;
        ThinkingLevel thinkingLevel = this.to;
        return this.reasons.hashCode() + HashMath.combineBooleanHash((hashCode + (thinkingLevel == null ? 0 : thinkingLevel.hashCode())) * 31, 31, this.shouldEscalate);
    }

    @Override
    public final String toString() {
        // The printed label is ComputeEscalationIntent; appendList receives the builder, the
        // reasons and the closing parenthesis, and its result is returned.
        StringBuilder sb = new StringBuilder("ComputeEscalationIntent(from=");
        sb.append(this.from);
        sb.append(", to=");
        sb.append(this.to);
        sb.append(", shouldEscalate=");
        sb.append(this.shouldEscalate);
        sb.append(", reasons=");
        return FormatUtils.appendList(sb, this.reasons, ")");
    }
}
