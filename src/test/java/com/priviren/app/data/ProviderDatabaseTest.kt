package com.priviren.app.data

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.*
import com.priviren.app.AetherApp
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Opens the provider database with its schema; an instance keeps its models and rules until it is deleted. */
@RunWith(RobolectricTestRunner::class)
class ProviderDatabaseTest {
    @Test fun providersModelsAndRules() = runBlocking {
        // The app's start work uses the provider database too: let it finish before the singleton is swapped.
        val app = ApplicationProvider.getApplicationContext<AetherApp>()
        withTimeoutOrNull(10_000) { app.appScope.coroutineContext[Job]!!.children.forEach { it.join() } }
        val db = ProviderDatabase.Companion.getInstance(ApplicationProvider.getApplicationContext(), "providers-test.db")
        val dao = db.providerDao()
        dao.upsertInstance(ProviderInstanceEntity(id = "p", label = "P", providerType = "openai", credentialType = "api_key", createdAt = 1))
        dao.upsertModelEntries(listOf(ProviderModelEntryEntity(id = "e", providerInstanceId = "p", baseModelJson = "{}")))
        dao.upsertThinkingRule(ProviderThinkingRuleEntity(id = "r", providerInstanceId = "p", label = "L", scopeKind = "all"))
        dao.putMeta("version", "5")
        assertEquals("P", dao.getInstance("p")!!.label)
        assertEquals("5", dao.getMeta("version"))
        dao.deleteInstance("p")
        assertEquals(0, dao.getModelEntries("p").size + dao.getThinkingRules("p").size)
        // Dropped without closing, as AetherApp.onTerminate drops aether.db: the app's start work may still write it.
        ProviderDatabase.INSTANCE = null
    }
}
