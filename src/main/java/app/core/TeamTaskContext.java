/*
 * Immutable value holding a room id, team name, chief bot id and roster. Equality, hashing and the
 * text form all use these four fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import app.core.Ll0;

import java.util.List;

public final class TeamTaskContext {
    public final String roomId;
    public final String teamName;
    public final String chiefBotId;
    public final List roster;

    public TeamTaskContext(String roomId, String teamName, String chiefBotId, List roster) {
        this.roomId = roomId;
        this.teamName = teamName;
        this.chiefBotId = chiefBotId;
        this.roster = roster;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamTaskContext)) {
            return false;
        }
        TeamTaskContext other = (TeamTaskContext) obj;
        // Intrinsics.areEqual accepts nulls, and the roster is compared by its own equals, so both
        // the order and the contents of the list matter.
        if (!Intrinsics.areEqual(this.roomId, other.roomId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.teamName, other.teamName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chiefBotId, other.chiefBotId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roster, other.roster)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // roomId and roster are dereferenced directly, so both must be non-null here, even though
        // equals accepts nulls. The hash of roomId times 31 is folded with teamName and then
        // chiefBotId, and the roster hash is added last.
        return this.roster.hashCode() + HashUtils.combineStringHash(HashUtils.combineStringHash(this.roomId.hashCode() * 31, 31, this.teamName), 31, this.chiefBotId);
    }

    @Override
    public final String toString() {
        String roomId = this.roomId;
        String teamName = this.teamName;
        String chiefBotId = this.chiefBotId;
        List roster = this.roster;
        // Produces text such as TeamTaskContext(roomId=r, teamName=t, chiefBotId=c, roster=
        // followed by the roster, with FormatUtils.appendWithSuffix adding the roster and the
        // closing parenthesis.
        StringBuilder s = new StringBuilder("TeamTaskContext(roomId=");
        s.append(roomId);
        s.append(", teamName=");
        s.append(teamName);
        s.append(", chiefBotId=");
        s.append(chiefBotId);
        s.append(", roster=");
        return FormatUtils.appendWithSuffix(s, roster, ")");
    }
}
