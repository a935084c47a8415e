/*
 * Value pairing a matcher function with a maximum ThinkingLevel. Equality and hashing cover both
 * fields, and toString prints it as Rule(match=…, max=…).
 */
package app.core;
import com.priviren.app.data.model.ThinkingLevel;

public final class MatchRule {
    public final UnaryFunction matcher;
    public final ThinkingLevel maxLimit;

    public MatchRule(UnaryFunction matcher, ThinkingLevel maxLimit) {
        this.matcher = matcher;
        this.maxLimit = maxLimit;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MatchRule)) return false;
        MatchRule rule = (MatchRule) other;
        // maxLimit is compared with ==, so the two rules match only when they hold the same
        // ThinkingLevel instance.
        return AppUtilsKt2.objectsEqual(this.matcher, rule.matcher) && this.maxLimit == rule.maxLimit;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so a null matcher or null maxLimit throws
        // NullPointerException.
        int result = matcher.hashCode();
        result = result * 31 + maxLimit.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Rule(match=" + this.matcher + ", max=" + this.maxLimit + ")";
    }
}
