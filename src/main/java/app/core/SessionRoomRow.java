/*
 * Immutable value pair of a session id and a room id, with equality, hashing and text built from
 * both fields.
 */
package app.core;

public final class SessionRoomRow {
    public final String roomId;
    public final String sessionId;

    /**
     * The first argument is the session id, which is reported as "id" when it is null. The second
     * is the room id. Both are checked before assignment.
     */
    public SessionRoomRow(String str, String roomId) {
        AppUtilsKt2.checkParameterNotNull(str, "id");
        AppUtilsKt2.checkParameterNotNull(roomId, "roomId");
        this.sessionId = str;
        this.roomId = roomId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionRoomRow)) {
            return false;
        }
        SessionRoomRow other2 = (SessionRoomRow) other;
        return AppUtilsKt2.objectsEqual(this.sessionId, other2.sessionId) && AppUtilsKt2.objectsEqual(this.roomId, other2.roomId);
    }

    @Override
    public final int hashCode() {
        // Equals sessionId.hashCode() * 31 + roomId.hashCode(). It agrees with equals because both
        // fields are compared there and neither can be null.
        return this.roomId.hashCode() + (this.sessionId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SessionRoomRow(id=" + this.sessionId + ", roomId=" + this.roomId + ")";
    }
}
