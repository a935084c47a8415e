/*
 * Builds and validates a team roster; both methods first drop duplicate ids and the leader id from
 * the members, keeping first-seen order.
 */
package app.core;


import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import app.core.JH;
import app.core.Ll0;
import app.core.fm1;

public final class TeamRosterKt {
    /** Member ordering for a team room: the leader first, then the other members. */
    public static ArrayList buildMemberList(String leaderBotId, List memberBotIds) {
        // Example: leader "a" with members [b, a, b, c] gives [a, b, c]; the leader is placed
        // first even when absent from memberBotIds.
        List leader = CollectionsKt.listOf(leaderBotId);
        Iterable members = CollectionsKt.distinct(memberBotIds);
        ArrayList others = new ArrayList<>();
        for (Object id : members) {
            if (!Intrinsics.areEqual((String) id, leaderBotId)) {
                others.add(id);
            }
        }
        return (ArrayList) CollectionsKt.plus(leader, others);
    }

    /**
     * Checks run in order (name, leader, too few, too many) and return the first failure; null
     * means all passed.
     */
    public static RosterError validateTeamMembers(String name, String leaderBotId, String memberMode, List memberBotIds) {
        if (fm1.Z0(name)) {
            return RosterError.EMPTY_NAME;
        }
        if (leaderBotId == null || fm1.Z0(leaderBotId)) {
            return RosterError.LEADER_REQUIRED;
        }
        Iterable members = CollectionsKt.distinct(memberBotIds);
        ArrayList list = new ArrayList<>();
        for (Object id : members) {
            if (!Intrinsics.areEqual((String) id, leaderBotId)) {
                list.add(id);
            }
        }
        // Outside "auto" mode at least one member besides the leader is needed, so members
        // [leader] alone fails here.
        if (!memberMode.equals("auto") && list.size() < 1) {
            return RosterError.TOO_FEW_MEMBERS;
        }
        // The leader counts toward the limit
        if (list.size() + 1 > 8) {
            return RosterError.TOO_MANY_MEMBERS;
        }
        return null;
    }

}
