package app.core

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.priviren.app.AetherApp
import com.priviren.app.data.db.TeamBotEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Teams from the started app: a project's card on the team list opens its room (project/{roomId},
 * TeamScreensKt.RoomScreen): the room's name, mode and members, the chief first with its leader chip; the bottom bar
 * opens the room's pages (Brief: team_brief/{roomId}); a member's "More" opens the member dialog, whose Remove takes the
 * member out of the stored room; the chief's Chat opens the chief's session of the room, made on the tap. No drawn
 * screen leads to the team list yet, so the test navigates the app's own controller there.
 */
@RunWith(RobolectricTestRunner::class)
class RoomScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val app = MainActivityRule()

    /** Waits for [done]: the team stores write on Room's threads and hand back to the main looper. */
    private fun until(done: () -> Boolean) = repeat(100) { if (!done()) { compose.waitForIdle(); Thread.sleep(50) } }

    private fun waitFor(text: String) = until { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun roomShowsItsMembersOpensItsPagesAndRemovesAMember() {
        val activity = app.start(compose)
        val container = (activity.application as AetherApp).container
        val roomId = runBlocking {
            val bots = container.database.teamBotDao()
            bots.upsert(TeamBotEntity(id = "chief", handle = "chief", name = "Chief", role = "Lead", isDefault = 1, isLeader = 1, createdAt = 1L, updatedAt = 1L))
            bots.upsert(TeamBotEntity(id = "writer", handle = "writer", name = "Writer", role = "Copywriter", createdAt = 1L, updatedAt = 1L))
            (container.teamProjectRepository.createGroupRoom("Launch", listOf("writer"), "chief", "manual") as RosterResult.RoomCreated).room.id
        }
        val nav = activity.navController!!
        compose.runOnUiThread { nav.navigate("team") }
        waitFor("Launch")
        compose.onNodeWithText("Launch").performClick()
        waitFor("Copywriter")
        assertEquals("project/{roomId}", nav.currentDestination?.route)
        compose.onNodeWithText("2 members · Manual mode").assertExists()
        compose.onNodeWithText("Leader", substring = true).assertExists()

        compose.onNodeWithText("Brief").performClick()
        until { nav.currentDestination?.route == "team_brief/{roomId}" }
        assertEquals(roomId, nav.currentBackStackEntry?.arguments?.getString("roomId"))
        compose.runOnUiThread { nav.popBackStack() }

        waitFor("More")
        compose.onNodeWithText("More").performClick()
        waitFor("Remove member")
        compose.onNodeWithText("Remove").performClick()
        until { compose.onAllNodes(hasText("Copywriter")).fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf("chief"), runBlocking { container.teamProjectRepository.listMemberBotIds(roomId) })

        compose.onNodeWithText("Chat").performClick()
        until { nav.currentDestination?.route?.startsWith("chat") == true }
        val sessionId = nav.currentBackStackEntry?.arguments?.getString("sessionId")
        val session = runBlocking { container.database.chatSessionDao().getSession(sessionId!!) }!!
        assertEquals(listOf(roomId, "chief"), listOf(session.roomId, session.botId))
    }
}
