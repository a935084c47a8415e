package app.core

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Usage and budget: the usage screen's first list item, LedgerCardLambda kind 1, draws the budget card
 * (AppUtils3.BudgetContent around LedgerCardLambda kind 0) for a budget state: today's spend against the unset
 * hard limit, the unset-limit hint and the count of unpriced calls.
 */
@RunWith(RobolectricTestRunner::class)
class UsageBudgetCardTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun budgetCardShowsTodaysSpendAgainstLimit() {
        val state = BudgetState("today", 1_500_000L, null, null, null, 2, 300L, 0, "ok", false, false, 0, 1)
        val item = LedgerCardLambda(state, 1)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LazyColumn { item { item.invoke(this, currentComposer, 0) } } }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Usage today")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Spent $1.50 of No limit").assertExists()
        compose.onNodeWithText("No limit set.").assertExists()
        compose.onNodeWithText("2 unpriced").assertExists()
    }
}
