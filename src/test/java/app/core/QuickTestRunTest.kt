package app.core

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ProviderDatabase
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Quick test of a model: the first commit's SettingsWidgets.startQuickTests marks every
 * test of the sheet as running and starts them; the text test asks the entry's provider (the LLM
 * stand-in, key from the provider store) for a short greeting and shows its reply with the time it
 * took, and a kind this build has no client for ends as failed with the sheet's text.
 */
@RunWith(RobolectricTestRunner::class)
class QuickTestRunTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() {
        server.close()
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    @Test fun textTestShowsTheModelsReply() = runBlocking {
        val store = SettingsStore(context).also { withTimeout(5000) { it.loading.join() } }
        store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
            ImageEndpointMode.auto, null, false, false, null))
        store.updateApiKey("p1", "test-key")
        val entry = ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1")
        val items = SnapshotStateList<QuickTestItem>().apply {
            add(QuickTestItem(QuickTestKind.TEXT))
            add(QuickTestItem(QuickTestKind.IMAGE_GEN))
        }

        SettingsWidgets.startQuickTests(this, context, entry, store, items)
        assertTrue(items.all { it.status.value is QuickTestStatus.Running })
        coroutineContext[Job]!!.children.toList().joinAll()

        val text = items[0].status.value as QuickTestStatus.TextResult
        assertTrue(text.text, text.text.isNotBlank())
        assertEquals("stand-in-claude", server.lastRequest.getString("model"))
        assertEquals(128, server.lastRequest.getInt("max_tokens"))
        assertTrue(server.lastRequest.toString(), server.lastRequest.toString().contains("Say hello back in one short, friendly sentence."))
        assertTrue(items[0].elapsedMs.longValue >= 0L)
        assertEquals("This model cannot make images", (items[1].status.value as QuickTestStatus.Failed).message)
    }
}
