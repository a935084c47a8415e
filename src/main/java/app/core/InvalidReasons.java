/*
 * Value type wrapping a list of reasons; two instances are equal when their lists hold equal
 * elements in the same order, and hashCode follows the list.
 */
package app.core;

import java.util.ArrayList;

/** 无效结果，附带原因列表。 */
public final class InvalidReasons {
    public final ArrayList reasons;

    public InvalidReasons(ArrayList reasons) {
        this.reasons = reasons;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InvalidReasons)) {
            return false;
        }
        return this.reasons.equals(((InvalidReasons) other).reasons);
    }

    public final int hashCode() {
        return this.reasons.hashCode();
    }

    public final String toString() {
        // The text starts with Invalid(reasons= and closes with a parenthesis.
        return FormatUtils.appendListAndClose(")", new StringBuilder("Invalid(reasons="), this.reasons);
    }
}
