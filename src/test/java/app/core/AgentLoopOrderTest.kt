package app.core

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ProviderDatabase
import com.priviren.app.data.model.FallbackStrategy
import com.priviren.app.data.model.RoutingStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Order of the agent loop's models and groups: the first commit's AgentReorderer is the
 * list's drag handler (suspend CoroutineScope.(from, to) over the dragged rows); a drag of one
 * agent-loop row onto another saves the moved order in the provider store, a drag of a model
 * group onto another reorders the store's groups, and a drag between kinds changes nothing.
 */
@RunWith(RobolectricTestRunner::class)
class AgentLoopOrderTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @After fun close() {
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    private fun row(key: String, index: Int) = object : LazyListItemInfo {
        override val index = index
        override val key: Any = key
        override val offset = index * 56
        override val size = 56
    }

    @Suppress("UNCHECKED_CAST")
    @Test fun dragMovesTheAgentLoopRowAndGroups() = runBlocking {
        val store = SettingsStore(context).also { withTimeout(5000) { it.loading.join() } }
        store.saveAgentOrder(listOf("a", "b", "c"))
        store.saveModelGroup(ModelGroup("g1", "One", listOf("a"), RoutingStrategy.fallback, FallbackStrategy.onFailure, null, null, null))
        store.saveModelGroup(ModelGroup("g2", "Two", listOf("b"), RoutingStrategy.fallback, FallbackStrategy.onFailure, null, null, null))
        val onMove = AgentReorderer(store, null) as suspend CoroutineScope.(LazyListItemInfo, LazyListItemInfo) -> Unit

        onMove(this, row("agent_entry:a", 0), row("agent_entry:c", 2))
        assertEquals(listOf("b", "c", "a"), store.configState.value.agentLoopModelEntryIds)

        onMove(this, row("agent_entry:b", 0), row("group:g1", 3))
        assertEquals(listOf("b", "c", "a"), store.configState.value.agentLoopModelEntryIds)

        onMove(this, row("group:g2", 1), row("group:g1", 0))
        assertEquals(listOf("g2", "g1"), store.configState.value.modelGroups.map { (it as ModelGroup).id })
        assertEquals(listOf("g2", "g1"), SettingsStore(context).load().modelGroups.map { (it as ModelGroup).id })
    }
}
