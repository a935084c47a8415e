/*
 * Stateless marker whose instances are all equal, all share hash code 1, and all print with value
 * 1.
 */
package app.core;

public final class PolicyVersion {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PolicyVersion) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return 1;
    }

    public final String toString() {
        return "PolicyVersion(value=1)";
    }
}
