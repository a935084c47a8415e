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
 * The chief: with bots but none marked leader (Writer edited last), opening the team (EntryListSync.sync)
 * marks the default leader, and the project editor's chief is PriviRen, not the bot edited last.
 */
@RunWith(RobolectricTestRunner::class)
class TeamLeaderTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val app = MainActivityRule()

    @Test fun theTeamKeepsItsChiefAfterAnotherBotIsEdited() {
        val activity = app.start(compose)
        val container = (activity.application as AetherApp).container
        runBlocking { container.database.teamBotDao().upsert(TeamBotEntity(id = "writer", handle = "writer", name = "Writer", role = "Writer", createdAt = 1L, updatedAt = Long.MAX_VALUE)) }
        compose.onNodeWithText("Team").performClick()
        compose.waitUntil(20000) { compose.onAllNodes(hasText("New project")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("New project").performClick()
        compose.waitUntil(20000) { compose.onAllNodes(hasText("PriviRen")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("priviren", runBlocking { container.teamRepository.findLeader()?.handle })
    }
}
