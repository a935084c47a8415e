/*
 * Builds a settings store, saves one provider with three thinking rules at the gapped sort orders
 * 0, 2 and 5, and runs ProviderThinkingRuleSync to delete rule "b". It then reads the provider's
 * rules back and checks their ids and orders. The database holders are reset after the test.
 */
package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ProviderDatabase
import com.priviren.app.data.db.ProviderThinkingRuleEntity
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Thinking level rules of a provider: the first commit's ProviderThinkingRuleSync deletes
 * one rule and renumbers the provider's other rules densely, keeping their order.
 */
@RunWith(RobolectricTestRunner::class)
class ThinkingRuleDeleteTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Both static database holders go back to null, so a later test in the same process does not
     * get this test's instances.
     */
    @After fun close() {
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    @Test fun deletingARuleRenumbersTheRest() = runBlocking {
        // Saving waits until loading has finished; the 5 s limit turns a stuck load into a timeout
        // failure rather than a hung run.
        val store = SettingsStore(context).also { withTimeout(5000) { it.loading.join() } }
        store.saveProvider(ProviderInstance("p1", "Local", ProviderKind.openAI, ProviderType.apiKey, true, 1L,
            null, false, null, false, ImageEndpointMode.auto, null, false, false, null))
        // The gaps let the check tell dense renumbering from kept values: with "b" gone, "a" stays
        // at 0 and "c" drops from 5 to 1.
        for ((id, order) in listOf("a" to 0, "b" to 2, "c" to 5)) {
            store.providerDao.upsertThinkingRule(ProviderThinkingRuleEntity(id, "p1", "Rule $id", "allModels", sortOrder = order))
        }

        ProviderThinkingRuleSync(store, "b", "p1").run()

        assertEquals(listOf("a" to 0, "c" to 1), store.providerDao.getThinkingRules("p1").map { it.id to it.sortOrder })
    }
}
