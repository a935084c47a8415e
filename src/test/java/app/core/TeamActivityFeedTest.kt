/*
 * Records touches, statuses, digests and decisions through TeamActivityInjector, then checks how
 * each room numbers them, what another bot's next injection shows and how recent activity is
 * counted. The injector gets a callback that collects each recorded entity into seen. It also gets
 * a resolver that maps bot-a to the handle writer and any other id to null, so an unresolved bot
 * is shown by its id.
 */
package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.TeamActivityEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Team activity feed on the app database: what one bot does reaches its peers' next turn once. */
@RunWith(RobolectricTestRunner::class)
class TeamActivityFeedTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = AppDatabase.getInstance(context)
    private val seen = mutableListOf<TeamActivityEntity>()
    private val feed = TeamActivityInjector(db.teamActivityDao(), { seen += it }, { id -> if (id == "bot-a") "writer" else null })

    @After fun close() { AppDatabase.INSTANCE = null }

    @Test fun peersSeeNewActivityOnceInRoomOrder() = runBlocking {
        feed.recordTouch("room1", "bot-a", "s-a", target = "report.md", summary = "wrote the outline", targetKey = "file:report.md")
        feed.recordStatus("room1", "bot-a", "s-a", "task-1", "running", "drafting")
        feed.recordTouch("room2", "bot-a", "s-a", "TOUCH", "other.md", "elsewhere", null)
        // Sequence numbers run per room: room1 gets 1 and 2, while room2's first entry starts
        // again at 1.
        assertEquals(listOf(1L, 2L, 1L), seen.map { it.seq })

        // bot-b's first injection lists bot-a's two room1 entries in seq order under the resolved
        // handle writer; the room2 entry is absent.
        val first = feed.buildInjection("room1", "bot-b", listOf("bot-a", "bot-b"))!!
        assertEquals(
            "Team activity since your last turn:\n" +
                "[1] @writer touch report.md: wrote the outline\n" +
                "[2] @writer status task-1: running · drafting",
            first.text,
        )
        // The cursor moved past what was shown.
        assertNull(feed.buildInjection("room1", "bot-b", listOf("bot-a", "bot-b")))

        // The resolver does not know bot-c, so its line below shows @bot-c.
        feed.recordDigest("room1", "bot-c", "report.md", "reviewed the outline")
        val next = feed.buildInjection("room1", "bot-b", listOf("bot-a", "bot-b", "bot-c"))!!
        assertEquals("Team activity since your last turn:\n[3] @bot-c digest report.md: reviewed the outline", next.text)
        // Only one peer, bot-c, contributed to this injection.
        assertEquals(1, next.peers)

        // Within the 60 s window, loadRecent returns room1's entries newest first.
        assertEquals(listOf(3L, 2L, 1L), feed.loadRecent("room1", 60_000L).map { it.seq })
        // bot-a and bot-c both acted on report.md; task-1 has one actor.
        val rate = feed.countActivity("room1", 60_000L)
        // All three room1 entries fall inside the window.
        assertEquals(3, rate.total)
        assertEquals(1, rate.duplicates)
        // recordDecision returns the stored entity or null; its summary is the decision text.
        assertTrue(feed.recordDecision("room1", "bot-lead", "ship v1", null)!!.summary == "ship v1")
    }
}
