/*
 * Value type holding one description string; two instances are equal when their descriptions
 * match, the hash follows the description, and toString renders it as "Expired(description=...)".
 */
package app.core;

public final class ExpiredState extends CommonBase {
    public final String description;

    public ExpiredState(String str) {
        this.description = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpiredState)) {
            return false;
        }
        ExpiredState expiredState = (ExpiredState) obj;
        return Checks.areEqual(this.description, expiredState.description);
    }

    public final int hashCode() {
        return this.description.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Expired(description=");
        return StringBuilders.buildToString(sb, this.description, ")");
    }
}
