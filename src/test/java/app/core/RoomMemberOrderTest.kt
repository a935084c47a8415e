package app.core

import com.priviren.app.data.db.TeamMemberEntity
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The room screen's member order after the chief (TeamScreensKt.RoomScreen): the newest last message first
 * (SwitchComparator kind 13), members without a message last, ties in join order (ChainedComparator kind 1).
 */
class RoomMemberOrderTest {
    @Test fun newestTalkerFirstSilentMembersLastTiesInJoinOrder() {
        val members = listOf("a", "b", "c", "d").mapIndexed { i, id -> TeamMemberEntity(roomId = "r", botId = id, joinedAt = i.toLong()) }
        val lastMessageAt = mapOf("c" to 200L, "a" to 100L, "d" to 100L)
        val joinOrder = members.withIndex().associate { (i, m) -> m.botId to i }
        @Suppress("UNCHECKED_CAST")
        val sorted = members.sortedWith(ChainedComparator(SwitchComparator(13, lastMessageAt), joinOrder, 1) as Comparator<TeamMemberEntity>)
        assertEquals(listOf("c", "a", "d", "b"), sorted.map { it.botId })
    }
}
