package app.core

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.priviren.app.AetherApp
import com.priviren.app.data.db.TeamBotEntity
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Team pages from the started app: a room's Audit opens its conflicts (team_conflicts: TeamPatternDetector over the
 * room's stored activity, two members writing one file) and its Budget its usage (team_usage: the budget card of the
 * room's spend today and the room's ledger rows by bot and task). No drawn screen leads to the team list yet, so the
 * test navigates the app's own controller there.
 */
@RunWith(RobolectricTestRunner::class)
class TeamPagesTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val app = MainActivityRule()

    private fun until(done: () -> Boolean) = repeat(100) { if (!done()) { compose.waitForIdle(); Thread.sleep(50) } }

    private fun waitFor(text: String) = until { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** Starts the app with a room of the chief and a writer, runs [seed] for it and opens its room from the team list. */
    private fun openRoom(seed: suspend AppServices.(String) -> Unit) {
        val activity = app.start(compose)
        val container = (activity.application as AetherApp).container
        runBlocking {
            val bots = container.database.teamBotDao()
            bots.upsert(TeamBotEntity(id = "chief", handle = "chief", name = "Chief", role = "Lead", isDefault = 1, isLeader = 1, createdAt = 1L, updatedAt = 1L))
            bots.upsert(TeamBotEntity(id = "writer", handle = "writer", name = "Writer", role = "Copywriter", createdAt = 1L, updatedAt = 1L))
            val roomId = (container.teamProjectRepository.createGroupRoom("Launch", listOf("writer"), "chief", "manual") as RosterResult.RoomCreated).room.id
            container.seed(roomId)
        }
        compose.runOnUiThread { activity.navController!!.navigate("team") }
        waitFor("Launch")
        compose.onNodeWithText("Launch").performClick()
        waitFor("Copywriter")
    }

    @Test fun conflictsOfTheRoomAreShown() {
        openRoom { roomId ->
            teamActivityRepository.recordTouch(roomId, "chief", null, "TOUCH", "notes.md", "file_write notes.md", "file:notes.md")
            teamActivityRepository.recordTouch(roomId, "writer", null, "TOUCH", "notes.md", "file_write notes.md again", "file:notes.md")
        }
        compose.onNodeWithText("Audit").performClick()
        waitFor("Overwrite · notes.md")
        // Neither member read the file before writing it, the second signature of the same pair.
        compose.onNodeWithText("Written without reading · notes.md").assertExists()
        compose.onAllNodes(hasText("Chief, Writer")).assertCountEquals(2)
    }

    @Test fun usageOfTheRoomIsShown() {
        openRoom { roomId ->
            val now = System.currentTimeMillis()
            usageLedgerRepository.insertLedgerEntry(UsageLedgerRecord("u1", now, now, "settled", "team", roomId, "Launch", "task-1", "writer",
                "s1", null, "p1", "openai", "gpt-x", "GPT X", "openai:gpt-x", "v1", 100, 50, 0, 0, null, "reported", "priced",
                1, 2, null, null, 40_000L, 0L, 0))
        }
        compose.onNodeWithText("Budget").performClick()
        waitFor("Spent $0.04 of No limit")
        compose.onNodeWithText("Writer · 1 · $0.04").assertExists()
    }
}
