/*
 * Value object with a replan limit that the constructor always sets to 3; equality, hash and text
 * form all come from that one field.
 */
package app.core;

public final class ReplanPolicy {
    public final int maxReplans;

    public ReplanPolicy() {
        this.maxReplans = 3;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReplanPolicy)) {
            return false;
        }
        // Equality depends only on maxReplans, so any two instances from this constructor are
        // equal.
        return this.maxReplans == ((ReplanPolicy) other).maxReplans;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.maxReplans);
    }

    @Override
    public final String toString() {
        return ComposerUtils.appendInt(new StringBuilder("ReplanPolicy(maxReplans="), this.maxReplans, ")");
    }
}
