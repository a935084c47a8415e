package app.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The model-settings edit of a model's modalities (SwitchLambda kind 15, the update PropertyUpdater
 * dispatches for `models.<id>.modalities`): the entry gets the new input and output lists as its
 * overrides, an empty list clears that override, and everything else of the entry stays.
 */
class SwitchLambdaTest {
    @Test fun modalityEditReplacesBothListsAndKeepsTheRestOfTheEntry() {
        val model = ModelConfig("vision-x", "Vision X", inputModalities = listOf("text"))
        val entry = ModelEntry3("instance-1", model, ModelOverrides("My Vision", 4096, 128000, true, listOf("text"), listOf("text"), 0),
            isCustom = true, uuid = "entry-1")

        val edited = SwitchLambda(arrayListOf("text", "image"), 15, arrayListOf<String>()).invoke(entry) as ModelEntry3

        assertEquals(listOf("text", "image"), edited.overrides.inputModalities)
        assertNull(edited.overrides.outputModalities)
        assertEquals("My Vision", edited.overrides.displayName)
        assertEquals(4096, edited.overrides.maxOutputTokens)
        assertEquals(128000, edited.overrides.contextWindow)
        assertEquals(true, edited.overrides.supportsReasoning)
        assertEquals("entry-1", edited.uuid)
        assertEquals("instance-1", edited.providerInstanceId)
        assertEquals(model, edited.model)
        assertTrue(edited.isCustom)
    }
}
