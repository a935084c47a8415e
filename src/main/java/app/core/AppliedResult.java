/*
 * Wraps the list of applied ReflectionChange values as one ApplyResult outcome, with equality and
 * hash taken from that list alone.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class AppliedResult implements ApplyResult {
    public final ArrayList<ReflectionChange> applied;

    public AppliedResult(ArrayList<ReflectionChange> applied) {
        this.applied = applied;
    }

    /**
     * Returns the stored list itself, not a copy, so callers see later changes to it.
     */
    public final List getApplied() {
        return this.applied;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppliedResult)) {
            return false;
        }
        if (!this.applied.equals(((AppliedResult) other).applied)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.applied.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text of the form Ok(applied=...) by handing the prefix builder, the list and
        // the closing parenthesis to FormatUtils.concatCapped.
        return FormatUtils.concatCapped(")", new StringBuilder("Ok(applied="), this.applied);
    }
}
