/*
 * Saves two empty model groups, with only the second already in the agent loop, then starts the
 * app and goes from the Model groups settings page to the add-groups picker. The picker must hide
 * the group that is already looped, and picking the other one appends it after the existing loop
 * order.
 */
package app.core

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.model.FallbackStrategy
import com.priviren.app.data.model.RoutingStrategy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The agent loop's add-groups route lists the groups not in the loop and adds the picked one. */
@RunWith(RobolectricTestRunner::class)
class AgentLoopGroupsTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val main = MainActivityRule()

    @Test fun pickedGroupJoinsTheAgentLoop() {
        val store = ApplicationProvider.getApplicationContext<AetherApp>().container.providerRepository
        store.saveModelGroup(ModelGroup("g1", "Coding group", arrayListOf<String>(), RoutingStrategy.fallback, FallbackStrategy.onFailure, null, null, null))
        store.saveModelGroup(ModelGroup("g2", "Looped group", arrayListOf<String>(), RoutingStrategy.fallback, FallbackStrategy.onFailure, null, null, null))
        store.saveAgentGroupOrder(listOf("g2"))
        main.start(compose)
        SettingsRouteTest.openPage(compose, "Model groups")
        // Add groups sits below the visible area, so the scrollable list is scrolled to it before
        // the click.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Add groups"))
        compose.onNodeWithText("Add groups").performClick()
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Coding group")).fetchSemanticsNodes().isNotEmpty() }
        // No node carries the looped group's name, because groups already in the loop are not
        // offered.
        assertEquals(0, compose.onAllNodes(hasText("Looped group")).fetchSemanticsNodes().size)
        compose.onNodeWithText("Coding group").performClick()
        compose.onNodeWithText("Add 1").performClick()
        // The pick is appended, not prepended: the loop keeps g2 first and ends with g1.
        compose.waitUntil(5000) { store.snapshotConfig().agentLoopGroupIds == listOf("g2", "g1") }
    }
}
