/*
 * Drives provider writes and model reads through ModelCatalog by numeric field kind, with a
 * SettingsStore underneath. Each test builds a fully loaded store, seeds it with providers or
 * model entries and wraps it in a catalog. It then calls ProviderActionHandler to write one field
 * or ModelFeatureLookup to read one field per call. Writes are checked through a second, freshly
 * loaded store, so they show that values were persisted and not only changed in memory. Reads
 * check how overrides, modalities and built-in entries are resolved.
 */
package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.ProviderDatabase
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Provider fields written through the settings keys "providers.<id>.*" (ProviderActionHandler over ModelCatalog's store). */
@RunWith(RobolectricTestRunner::class)
class ModelCatalogJobsTest {
    /**
     * Only the id and credential type vary, and every provider starts labelled Work, so reading
     * back Home later shows that the write took effect.
     */
    private fun provider(id: String, credential: ProviderType) = ProviderInstance(id, "Work", ProviderKind.privirenCloud, credential, true, 1_700_000_000_000L, null, true, null, false,
        ImageEndpointMode.auto, null, false, false, null)

    /**
     * Blocks for up to five seconds on the store's loading job, so no save or read runs against a
     * store that has not finished loading.
     */
    private fun store() = SettingsStore(ApplicationProvider.getApplicationContext()).also { runBlocking { withTimeout(5000) { it.loading.join() } } }

    /**
     * Drops the database singleton so the next test opens its own database instead of reusing this
     * one.
     */
    @After fun close() { ProviderDatabase.INSTANCE = null }

    @Test fun providerFieldsAreWrittenToTheStore() {
        val store = store()
        store.saveProvider(provider("p1", ProviderType.apiKey))
        store.saveProvider(provider("p2", ProviderType.oauth))
        val catalog = ModelCatalog(store)
        // One handler per write takes the provider id, the field kind and the new value, and it
        // throws ValueException when the write is refused.
        fun set(id: String, kind: Int, value: LookupResult) = ProviderActionHandler(catalog, id, kind).invoke(value)

        set("p1", 0, StringValue("Home"))
        set("p1", 1, StringValue("  https://llm.example/v1/ "))
        set("p1", 2, StringValue("my-agent/1.0"))
        set("p1", 6, BoolValue(false))
        set("p1", 7, BoolValue(true))
        // A new store reads what was persisted: the padded base URL comes back trimmed, with its
        // trailing slash removed.
        val saved = store().load().instances.map { it as ProviderInstance }.first { it.id == "p1" }
        assertEquals("Home", saved.label)
        assertEquals("https://llm.example/v1", saved.customBaseURL)
        assertEquals("my-agent/1.0", saved.customUserAgent)
        assertFalse(saved.isEnabled)
        assertTrue(saved.useResponsesAPI)
        assertTrue(saved.appendV1Suffix)

        // An empty base URL clears it; a wrong value type, an unknown provider and a user agent on an OAuth provider are refused.
        set("p1", 1, StringValue(""))
        assertNull(store.findProvider("p1")!!.customBaseURL)
        assertEquals("type_mismatch: expected string", assertThrows(ValueException::class.java) { set("p1", 0, BoolValue(true)) }.message)
        assertEquals(4, assertThrows(ValueException::class.java) { set("nope", 6, BoolValue(true)) }.code)
        assertThrows(ValueException::class.java) { set("p2", 2, StringValue("ua")) }
        assertThrows(ValueException::class.java) { set("p1", 1, StringValue("ftp://x")) }
        // Refused writes leave stored fields untouched: p1 keeps Home, and the OAuth provider p2
        // still has no user agent.
        assertEquals("Home", store.findProvider("p1")!!.label)
        assertNull(store.findProvider("p2")!!.customUserAgent)
    }

    /** A model entry's properties read through the settings keys "models.<id>.*" (ModelFeatureLookup over ModelCatalog). */
    @Test fun modelPropertiesAreReadFromTheStore() {
        val store = store()
        store.saveProvider(provider("p1", ProviderType.apiKey))
        store.updateModelEntry(ModelEntry3("p1", ModelConfig("m1", "Model One", contextWindow = 8000, maxOutputTokens = 1000, inputModalities = listOf("text", "image"), outputModalities = listOf("text")),
            ModelOverrides(null, null, 32000, null, null, null, 127 - 4), uuid = "e1"))
        val catalog = ModelCatalog(store)
        fun get(name: String, kind: Int) = ModelFeatureLookup(catalog, name, kind).invoke()

        // Each input modality gains an _input suffix and each output modality an _output suffix,
        // inputs first: text and image in, text out.
        assertEquals(ArrayValue(listOf(StringValue("text_input"), StringValue("image_input"), StringValue("text_output"))), get("e1", 0))
        // The override's 32000 is returned rather than the config's context window of 8000.
        assertEquals(IntValue(32000), get("e1", 1))
        assertEquals(StringValue("Model One"), get("e1", 2))
        assertEquals(IntValue(1000), get("e1", 4))
        assertEquals(BoolValue(true), get("e1", 5))
        assertEquals(StringValue("m1"), get("e1", 9))
        assertEquals(BoolValue(true), get("e1", 10))
        // An id that matches no entry gives LookupMissing rather than throwing.
        assertEquals(LookupMissing.INSTANCE, get("unknown", 1))
        // The built-in speech engines are found by id when the store holds no such entry.
        assertEquals(ArrayValue(listOf(StringValue("audio_input"))), get("__builtin_system_speech__/local-asr", 0))
    }
}
