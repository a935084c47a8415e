package app.core

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.TeamBotEntity
import com.priviren.app.data.db.TeamTaskEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The usage route (MultiSlotContent variant 0 -> UsageScreen, reached through the running app's nav controller: the
 * settings row that leads there is not drawn, and the app's usage link lands on the sessions): today's stored ledger
 * rows show in the budget card (LedgerCardLambda) and grouped by bot, task and team (UsageAggregator), bots and tasks by
 * their stored names; a daily limit typed and saved is stored for the global scope, the card shows it and UsageBudget
 * blocks spending past it; the top bar opens the recharge and account routes.
 */
@RunWith(RobolectricTestRunner::class)
class UsageRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val app = MainActivityRule()

    private fun record(id: String, room: String?, cost: Long) = UsageLedgerRecord(
        id, System.currentTimeMillis(), System.currentTimeMillis(), "settled", "chat", room, room?.let { "Alpha team" }, "task-$id", "bot-1",
        "s1", null, "p1", "openai", "gpt-x", "GPT X", "openai:gpt-x", "v1", 100, 50, 0, 0, null, "reported", "priced",
        1, 2, null, null, cost, 0L, 0,
    )

    @Test fun ledgerIsGroupedAndASavedLimitIsApplied() {
        val container = ApplicationProvider.getApplicationContext<AetherApp>().container
        runBlocking {
            container.usageLedgerRepository.insertLedgerEntry(record("a", "room-1", 30_000))
            container.usageLedgerRepository.insertLedgerEntry(record("b", "room-1", 20_000))
            container.usageLedgerRepository.insertLedgerEntry(record("c", null, 10_000))
            container.database.teamBotDao().upsert(TeamBotEntity(id = "bot-1", handle = "scout", name = "Scout", role = "Research", createdAt = 1L, updatedAt = 1L))
            container.database.teamTaskDao().upsert(TeamTaskEntity("task-a", "room-1", "chief", "bot-1", null, "Compare fares", "", "done", createdAt = 1L, updatedAt = 1L))
        }
        val activity = app.start(compose)
        compose.runOnUiThread { activity.navController!!.navigate("usage") }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Spent $0.06 of No limit")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("By team").assertExists()
        compose.onNodeWithText("Alpha team · 2 · $0.05").assertExists()
        compose.onNodeWithText("By bot").assertExists()
        compose.onNodeWithText("Scout · 3 · $0.06").assertExists()
        compose.onNodeWithText("Compare fares · 1 · $0.03").assertExists()

        compose.onNode(hasSetTextAction()).performTextInput("0.02")
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Spent $0.06 of $0.02")).fetchSemanticsNodes().isNotEmpty() }
        val outcome = runBlocking { container.usageBudgetGate.checkBudgetNow(null) }
        assertTrue(outcome is BudgetDecision)
        assertEquals(20_000L, (outcome as BudgetDecision).limit)

        // The top bar leads on to the recharge and account routes (ProviderAction 3 and 2); neither throws or hangs.
        compose.onNodeWithText("Recharge").performClick()
        compose.waitForIdle()
        assertEquals("recharge", activity.navController!!.currentDestination!!.route)
        compose.runOnUiThread { activity.navController!!.popBackStack() }
        compose.onNodeWithText("Account").performClick()
        compose.waitForIdle()
        assertEquals("account", activity.navController!!.currentDestination!!.route)
    }
}
