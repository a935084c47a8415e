/*
 * Immutable summary of a team room: the room entity, its member count and the optional time of its
 * last message. All three fields take part in equality, hashing and text form.
 */
package app.core;

import com.priviren.app.data.db.TeamRoomEntity;

public final class TeamRoomSummary {
    public final TeamRoomEntity room;
    public final int memberCount;
    public final Long lastMessageAt;

    public TeamRoomSummary(TeamRoomEntity teamRoomEntity, int i, Long l) {
        this.room = teamRoomEntity;
        this.memberCount = i;
        this.lastMessageAt = l;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TeamRoomSummary)) {
            return false;
        }
        TeamRoomSummary that = (TeamRoomSummary) other;
        if (!AppUtilsKt2.objectsEqual(this.room, that.room)) {
            return false;
        }
        // memberCount is compared by value, while room and lastMessageAt go through objectsEqual.
        if (!(this.memberCount == that.memberCount)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.lastMessageAt, that.lastMessageAt)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // memberCount is added as is, and a null lastMessageAt contributes 0. For example, count 3
        // with a null time gives (room.hashCode() * 31 + 3) * 31.
        int result = this.room.hashCode();
        result = (result * 31) + this.memberCount;
        Long l = this.lastMessageAt;
        result = (result * 31) + (l == null ? 0 : l.hashCode());
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TeamRoomSummary(room=");
        builder.append(this.room);
        builder.append(", memberCount=");
        builder.append(this.memberCount);
        builder.append(", lastMessageAt=");
        builder.append(this.lastMessageAt);
        builder.append(")");
        return builder.toString();
    }
}
