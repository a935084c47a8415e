/*
 * Immutable result value that pairs a TeamBotEntity with its TeamMemberEntity as one
 * MembershipResult. Its equality, hashing and text form are built from just those two fields.
 */
package app.core;

import com.priviren.app.data.db.TeamBotEntity;
import com.priviren.app.data.db.TeamMemberEntity;

public final class AddedBotMember implements MembershipResult {
    public final TeamBotEntity bot;
    public final TeamMemberEntity member;

    /**
     * Both references pass through checkParameterNotNull before being stored. Equals, hashCode and
     * toString then read the fields as set here.
     */
    public AddedBotMember(TeamBotEntity bot, TeamMemberEntity member) {
        AppUtilsKt2.checkParameterNotNull(bot, "bot");
        AppUtilsKt2.checkParameterNotNull(member, "member");
        this.bot = bot;
        this.member = member;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddedBotMember)) {
            return false;
        }
        AddedBotMember that = (AddedBotMember) other;
        if (!AppUtilsKt2.objectsEqual(this.bot, that.bot)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.member, that.member)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashing dereferences both fields without a null check, relying on the constructor's
        // checks. It combines them as 31 * bot.hashCode() + member.hashCode(), over the same two
        // fields that equals compares.
        int result = this.bot.hashCode();
        result = (result * 31) + this.member.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Added(bot=");
        builder.append(this.bot);
        builder.append(", member=");
        builder.append(this.member);
        builder.append(")");
        return builder.toString();
    }
}
