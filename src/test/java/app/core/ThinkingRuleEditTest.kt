package app.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Editing a provider's thinking rule: copyRule takes the edited fields and keeps the rest of the rule. */
class ThinkingRuleEditTest {
    @Test
    fun editedRuleKeepsMaskedFieldsEchoAndId() {
        val echo = ReasoningEcho("reasoning_content", EchoTiming.EVERY_TURN)
        val stored = ThinkingRule(RuleKind.CUSTOM, AllModels.INSTANCE, ReasoningEffort("none"), echo, "DeepSeek", "rule-1")

        // Mask 5 keeps the stored kind and wire format and uses the given scope and label.
        val edited = ThinkingRule.copyRule(stored, null, NamedModel("deepseek-*"), QwenDual, "DeepSeek R", 5)
        assertEquals(ThinkingRule(RuleKind.CUSTOM, NamedModel("deepseek-*"), ReasoningEffort("none"), echo, "DeepSeek R", "rule-1"), edited)

        // Mask 16 keeps the stored label; the echo and id always come from the stored rule.
        val relabelled = ThinkingRule.copyRule(stored, RuleKind.CUSTOM, NamedModel("gemini-*"), ThinkingBudget(128, true), "ignored", 16)
        assertEquals("DeepSeek", relabelled.label)
        assertEquals(ThinkingBudget(128, true), relabelled.wireFormat)
        assertEquals(echo, relabelled.reasoningEcho)
        assertEquals("rule-1", relabelled.id)

        // Mask bit 8 of the short constructor drops the echo; the id starts empty.
        val fresh = ThinkingRule(RuleKind.CUSTOM, AllModels.INSTANCE, OmitEffort, echo, "New", 8)
        assertNull(fresh.reasoningEcho)
        assertEquals("", fresh.id)

        // The scope decides which models the rule covers: all of them, or the ids matching a pattern.
        assertTrue(fresh.scope.isValid("gpt-5"))
        assertTrue(edited.scope.isValid("DeepSeek-R1"))
        assertFalse(edited.scope.isValid("qwen3-max"))
    }
}
