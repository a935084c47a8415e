/*
 * Exercises ModelEntryAction on a store that holds two entries of one provider: kind 1 first hides
 * e1, then kind 0 deletes it. The dialog state holds the open entry's uuid, and each action must
 * reset it to null. After each step a freshly loaded SettingsStore confirms that the change
 * reached the provider database.
 */
package app.core

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ProviderDatabase
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Configure models: the provider page's model-entry dialog actions, the first commit's
 * ModelEntryAction: kind 1 flips the entry's hidden flag, kind 0 deletes it; both close the dialog,
 * and the provider store keeps the change in the provider database.
 */
@RunWith(RobolectricTestRunner::class)
class ModelEntryHideDeleteTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Both database singletons are dropped so the next test opens fresh ones.
     */
    @After fun close() {
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    @Test fun hideThenDeleteAModelEntry() = runBlocking {
        val store = SettingsStore(context).also { withTimeout(5000) { it.loading.join() } }
        store.saveProvider(ProviderInstance("p1", "Local", ProviderKind.openAI, ProviderType.apiKey, true, 1L,
            null, false, null, false, ImageEndpointMode.auto, null, false, false, null))
        store.updateModelEntry(ModelEntry3("p1", ModelConfig("m1", "Model One"), uuid = "e1"))
        store.updateModelEntry(ModelEntry3("p1", ModelConfig("m2", "Model Two"), uuid = "e2"))
        val dialog = mutableStateOf<Any?>("e1")

        ModelEntryAction(store, store.models().first { it.uuid == "e1" }, dialog, 1).invoke()
        assertNull(dialog.value)
        // Entries load in insertion order, e1 then e2, so only the first one is hidden.
        assertEquals(listOf(true, false), SettingsStore(context).load().modelEntries.map { (it as ModelEntry3).isHidden })

        dialog.value = "e1"
        ModelEntryAction(store, store.models().first { it.uuid == "e1" }, dialog, 0).invoke()
        assertNull(dialog.value)
        // Deletion removes e1 from the live list and from storage alike.
        assertEquals(listOf("e2"), store.models().map { it.uuid })
        assertEquals(listOf("e2"), SettingsStore(context).load().modelEntries.map { (it as ModelEntry3).uuid })
    }
}
