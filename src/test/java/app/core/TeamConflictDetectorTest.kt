/*
 * Checks TeamPatternDetector on rows built in memory, with no database. Two bots write the same
 * file key 60 s apart, and a third bot's command has no key. That gives two patterns, a collision
 * and a write without read. When the second writer reads the file between the writes, only the
 * collision remains.
 */
package app.core

import com.priviren.app.data.db.TeamActivityEntity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The team room flags bots that overwrite each other's files (TeamPatternDetector). */
class TeamConflictDetectorTest {
    /**
     * Every row has the same room, kind, target and file key, and both seq and createdAt take at,
     * so only the bot and the summary differ.
     */
    private fun row(id: String, bot: String, summary: String, at: Long) =
        TeamActivityEntity(id = id, roomId = "room", actorBotId = bot, kind = "tool", target = "notes.md",
            targetKey = "file:notes.md", summary = summary, seq = at, createdAt = at)

    @Test
    fun twoBotsWritingOneFileAreReported() {
        // Carol's row is given a null targetKey, and the expected list shows that it adds no
        // pattern.
        val blind = TeamPatternDetector.detectPatterns(listOf(
            row("1", "alice", "file_write notes.md", 0L),
            row("2", "bob", "file_write notes.md", 60_000L),
            row("3", "carol", "ls /tmp", 70_000L).copy(targetKey = null),
        )).map { it as ConflictPattern }
        assertEquals(listOf(ConflictKind.OVERWRITE_COLLISION, ConflictKind.OVERWRITE_WITHOUT_READ), blind.map { it.kind })
        // Actors are listed in the order they wrote, and windowEnd is the later write's time,
        // 60_000.
        assertEquals(listOf("alice", "bob"), blind[0].actors)
        assertEquals("notes.md", blind[0].targetLabel)
        assertEquals(60_000L, blind[0].windowEnd)

        // When bob reads the file between the two writes, only the collision remains.
        val informed = TeamPatternDetector.detectPatterns(listOf(
            row("1", "alice", "file_write notes.md", 0L),
            row("2", "bob", "cat notes.md", 30_000L),
            row("3", "bob", "file_write notes.md", 60_000L),
        )).map { (it as ConflictPattern).kind }
        assertEquals(listOf(ConflictKind.OVERWRITE_COLLISION), informed)
    }
}
