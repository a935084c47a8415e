package com.priviren.app.data

import androidx.test.core.app.ApplicationProvider
import app.core.ModelConfig
import app.core.ModelEntry3
import app.core.ModelGroup
import app.core.ProviderConfig
import app.core.ProviderInstance
import app.core.ProviderKind
import app.core.ProviderType
import app.core.RoutingPolicyAction
import app.core.SettingsStore
import androidx.compose.runtime.mutableStateOf
import com.priviren.app.data.db.ProviderDatabase
import com.priviren.app.data.model.FallbackStrategy
import com.priviren.app.data.model.ImageEndpointMode
import com.priviren.app.data.model.RoutingStrategy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Provider instances, model entries and groups: their serializers and the provider store that keeps them in the provider database. */
@RunWith(RobolectricTestRunner::class)
class ProviderStoreTest {
    private val instance = ProviderInstance("p1", "Work", ProviderKind.privirenCloud, ProviderType.apiKey, true, 1_700_000_000_000L, null, true, null, false,
        ImageEndpointMode.auto, null, false, false, null)
    private val entry = ModelEntry3("p1", ModelConfig("m1", "Model One", contextWindow = 8000, inputModalities = listOf("text", "image")), uuid = "e1")
    private val group = ModelGroup("g1", "Main", mutableListOf("e1"), RoutingStrategy.fallback, FallbackStrategy.onFailure, null, 4000, null)

    /** A store whose background load has ended, so that no loader still reads the database when a test closes it. */
    private fun store() = SettingsStore(ApplicationProvider.getApplicationContext()).also { runBlocking { withTimeout(5000) { it.loading.join() } } }

    @After fun close() { ProviderDatabase.INSTANCE = null }

    /** The stored form of the provider config (backups and restore read it through ProviderConfig's serializer). */
    @Test fun configRoundTrip() {
        val config = ProviderConfig(mutableListOf(instance), mutableListOf(entry), mutableListOf(group), "g1", null, null, null, null, mutableListOf("e1"), mutableListOf<String>(), 0L)
        val json = Json.encodeToString(ProviderConfig.Companion.serializer(), config)
        assertTrue(json, json.contains(""""providerType":"priviren_cloud","credentialType":"apiKey""""))
        assertTrue(json, json.contains(""""createdAt":"2023-11-14T22:13:20Z""""))
        val back = Json.decodeFromString(ProviderConfig.Companion.serializer(), json)
        assertEquals(listOf(instance), back.instances)
        assertEquals(listOf(entry), back.modelEntries)
        assertEquals(listOf(group), back.modelGroups)
        assertEquals("g1", back.defaultPrimaryGroupId)
        assertEquals(listOf("e1"), back.agentLoopModelEntryIds)
        assertEquals(json, Json.encodeToString(ProviderConfig.Companion.serializer(), back))
    }

    /** A new store loads its config in the background through ProviderStoreLoader, which also seeds once. */
    @Test fun backgroundLoad() = runBlocking {
        store().saveProvider(instance)
        val store = store()
        withTimeout(5000) { store.loadedState.first { it } }
        assertEquals(listOf("p1"), store.configState.value.instances.map { (it as ProviderInstance).id })
        assertTrue(store.seeder.isSeeded())
    }

    /** A whole config is stored at once; the default group's first model is the verifier model. */
    @Test fun wholeConfig() {
        val store = store()
        store.saveConfig(ProviderConfig(mutableListOf(instance), mutableListOf(entry), mutableListOf(group), "g1", null, null, null, null, mutableListOf("e1"), mutableListOf("g1"), 0L))
        assertEquals("p1" to "m1", store.defaultVerifierModel())
        val loaded = store().load()
        assertEquals("g1", loaded.defaultPrimaryGroupId)
        assertEquals(listOf("e1"), loaded.agentLoopModelEntryIds)
        assertEquals(listOf("g1"), loaded.agentLoopGroupIds)
    }

    /** The group settings' routing action changes a group's strategy in the store, and its last kind removes the group. */
    @Test fun routingPolicyAction() {
        val store = store()
        store.saveModelGroup(group)
        val selection = mutableStateOf<Any?>(null)
        RoutingPolicyAction(store, group, selection, 1).invoke()
        assertEquals(RoutingStrategy.loadBalance, selection.value)
        assertEquals(RoutingStrategy.loadBalance, store().load().modelGroups.filterIsInstance<ModelGroup>().single().strategy)
        RoutingPolicyAction(store, store.findGroup("g1")!!, selection, 4).invoke()
        assertNull(store.findGroup("g1"))
        assertEquals(0, store.load().modelGroups.size)
    }

    /** What one store saves, a new store loads back from the database; deleting an instance drops its models. */
    @Test fun storeSavesAndLoads() {
        val store = store()
        var changes = 0
        store.onInstancesChanged = { changes++ }
        store.saveProvider(instance)
        store.updateModelEntry(entry)
        store.saveModelGroup(group)
        store.setBaseUrl("p1", "https://llm.example/v1")
        assertEquals(2, changes)
        assertEquals("https://llm.example/v1", store.findProvider("p1")!!.customBaseURL)

        val reopened = store()
        reopened.ensureLoaded()
        assertEquals(listOf(store.findProvider("p1")), reopened.instances())
        assertEquals(listOf(entry), reopened.models())
        assertEquals(group, reopened.findGroup("g1"))
        reopened.clearBaseUrl("p1")
        assertNull(reopened.getProvider("p1")!!.customBaseURL)
        reopened.deleteInstance("p1")
        assertEquals(0, reopened.load().instances.size + reopened.load().modelEntries.size)
    }
}
