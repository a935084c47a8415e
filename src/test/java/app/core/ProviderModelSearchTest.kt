package app.core

import com.priviren.app.data.model.ImageEndpointMode
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The provider list's model search (the first commit's InstanceUtils.buildInstanceRows): an entry is found by the
 * name the user gave it, and a hidden entry neither counts as enabled nor is listed when only enabled models show.
 */
class ProviderModelSearchTest {
    @Test fun searchFindsRenamedEntryAndLeavesHiddenOut() {
        val provider = ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, null, false, null, false,
            ImageEndpointMode.auto, null, false, false, null)
        val renamed = ModelEntry3("p1", ModelConfig("m-1", "Model One"), ModelOverrides("Quick Draft", null, null, null, null, null, 62), uuid = "e1")
        val hidden = ModelEntry3("p1", ModelConfig("m-2", "Quick Hidden"), isHidden = true, uuid = "e2")
        val rows = InstanceUtils.buildInstanceRows(listOf(provider), listOf(renamed, hidden), emptyList<ModelGroup>(), "", " quick ", true, emptySet<String>())
        val row = rows.single() as ProviderHolder
        assertEquals(1, row.enabledCount)
        assertEquals(2, row.entryCount)
        assertEquals(listOf("Quick Draft"), row.items.map { (it as ManagedModel).name })
    }
}
