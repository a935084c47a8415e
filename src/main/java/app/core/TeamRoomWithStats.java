package app.core;

import com.priviren.app.data.db.TeamRoomEntity;

/**
 * A team room with its member count and the time of its last message (null when it has none), as
 * TeamQueryCallable query 3 reads them from the member_count and last_message_at columns.
 */
public final class TeamRoomWithStats {
    public final TeamRoomEntity room;
    public final int memberCount;
    public final Long lastMessageAt;

    public TeamRoomWithStats(TeamRoomEntity room, int memberCount, Long lastMessageAt) {
        this.room = room;
        this.memberCount = memberCount;
        this.lastMessageAt = lastMessageAt;
    }
}
