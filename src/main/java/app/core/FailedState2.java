/*
 * Immutable Tag carrying a single int status. Two instances are equal exactly when their status
 * values match, and hashCode is Integer.hashCode of that status, so equal instances always hash
 * alike.
 */
package app.core;

public final class FailedState2 implements Tag {
    public final int status;

    public FailedState2(int status) {
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FailedState2)) return false;
        FailedState2 other = (FailedState2) obj;
        return status == other.status;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(status);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Failed(status=");
        return ComposerUtils.appendIntAndClose(sb, status, ")");
    }
}
