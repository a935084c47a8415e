/*
 * Builds a TeamRepository directly on the app database and checks its room and roster rules. The
 * first test makes a room and shows three things: the name is trimmed, the stored leader overrides
 * the caller's choice, and each member bot gets a room session. It then adds and removes members
 * and reads the system message each change leaves. The second test shows that in manual mode a
 * roster made of only the leader is refused and stores no room.
 */
package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.TeamBotEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A group room is made with its leader and members, each member bot gets its own room session,
 * adding and removing members follows the room's rules and leaves system messages in the room.
 */
@RunWith(RobolectricTestRunner::class)
class TeamsRepositoryTest {
    private val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
    private val bots = db.teamBotDao()
    private val repository = TeamRepository(KeyValueStore(db), bots, db.chatSessionDao())

    @After fun close() { AppDatabase.INSTANCE = null }

    /**
     * The display name is the handle with its first letter raised ("priviren" becomes "Priviren");
     * a leader is flagged both default and leader.
     */
    private fun bot(id: String, handle: String, role: String, leader: Boolean = false) =
        TeamBotEntity(id = id, handle = handle, name = handle.replaceFirstChar { it.uppercase() }, role = role,
            isDefault = if (leader) 1 else 0, isLeader = if (leader) 1 else 0, createdAt = 1L, updatedAt = 1L)

    @Test fun roomIsCreatedWithMembersAndMembershipRulesHold() = runBlocking {
        bots.upsert(bot("chief", "priviren", "Team lead\nplans the work", leader = true))
        bots.upsert(bot("writer", "writer", "Writer\ndrafts texts"))
        bots.upsert(bot("coder", "coder", "Coder"))

        // The stored leader wins over the leader named by the caller.
        val created = repository.createGroupRoom("  Launch  ", listOf("writer"), "writer", "manual")
        val room = (created as RosterResult.RoomCreated).room
        assertEquals("Launch", room.name)
        // "writer" is passed as leader, but the stored leader "chief" is used instead.
        assertEquals("chief", room.leaderBotId)
        assertEquals(room, repository.getRoomById(room.id))
        // The leader is listed first, ahead of the members in the order they were added.
        assertEquals(listOf("chief", "writer"), repository.getRoomBotIds(room.id))
        assertNotNull(db.chatSessionDao().findSessionIdByRoom(room.id, "writer"))

        // "bot:chief" is the acting side recorded for this change; the display names checked at
        // the end come from it.
        val added = repository.addMember(room.id, "coder", "bot:chief", true)
        assertTrue(added is AddedBotMember)
        assertEquals(listOf("chief", "writer", "coder"), repository.getRoomBotIds(room.id))
        assertEquals(1, repository.countBotMembers(room.id))
        // Adding a bot already in the room returns the Exists singleton and adds nothing.
        assertSame(MembershipResult.Exists, repository.addMember(room.id, "coder", "user", false))

        // The leader can never be removed; another member can.
        assertSame(MembershipResult.BuiltIn, repository.removeMember(room.id, "chief", "user"))
        // Removed carries the removed bot's entity, compared by equals with the stored row.
        assertEquals(MembershipResult.Removed(bots.getTeamBotById("coder")!!), repository.removeMember(room.id, "coder", "user"))
        assertEquals(listOf("chief", "writer"), repository.getRoomBotIds(room.id))

        val messages = db.teamMessageDao().getMessages(room.id)
        // The add and the remove each left one system message, numbered 1 and 2 in the room.
        assertEquals(listOf(1, 2), messages.map { it.seq })
        assertTrue(messages.all { it.author == "system" })
        assertTrue(messages[0].partsJson.contains("添加了成员 Coder（Coder）"))
        // A change by "bot:chief" is signed with the chief's display name, and a change by "user"
        // with a fixed user label.
        assertEquals("Priviren", messages[0].name)
        assertEquals("用户", messages[1].name)
    }

    @Test fun rosterWithoutOtherMembersIsRefusedInManualMode() = runBlocking {
        bots.upsert(bot("chief", "priviren", "Lead", leader = true))
        // No members and an empty leader id: the stored chief is still the leader, leaving no one
        // else, so manual mode rejects the roster.
        val result = repository.createGroupRoom("Solo", emptyList(), "", "manual")
        assertEquals(RosterResult.RosterInvalid(RosterError.TOO_FEW_MEMBERS), result)
        // The rejected roster leaves no active group room behind.
        assertTrue(db.teamMemberDao().getActiveGroupRooms().isEmpty())
    }
}
