/*
 * An AppRoute naming one session by id, with equality, hashing and the string form all based only
 * on that id.
 */
package app.core;

public final class OpenSession extends AppRoute {
    public final String sessionId;

    public OpenSession(String sessionId) {
        super();
        // Rejecting a null id here is what lets hashCode call sessionId.hashCode() without its own
        // null check.
        AppUtilsKt2.checkParameterNotNull(sessionId, "sessionId");
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OpenSession)) return false;
        OpenSession that = (OpenSession) other;
        return AppUtilsKt2.objectsEqual(this.sessionId, that.sessionId);
    }

    @Override
    public final int hashCode() {
        return this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return "OpenSession(sessionId=" + this.sessionId + ")";
    }
}
