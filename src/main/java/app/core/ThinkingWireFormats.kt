package app.core

// The thinking wire formats of a ThinkingRule (see ReasoningEffortValue) that have no fields of
// their own or only a few: AppUtils.thinkingConfigToJson/parseThinkingConfig store them as JSON
// and AppUtils2.describeReasoningPolicy names them.

/** omit_everything: the request carries no thinking field at all. */
object OmitEffort : ReasoningEffortValue {
    override fun toString() = "OmitEffort"
}

/** deepseek_sibling: a thinking object beside reasoning_effort. */
object DeepSeekSibling : ReasoningEffortValue {
    override fun toString() = "DeepSeekSibling"
}

/** qwen_dual: enable_thinking plus a thinking budget. */
object QwenDual : ReasoningEffortValue {
    override fun toString() = "QwenDual"
}

/** gemini_thinking_level: Gemini's thinkingLevel field. */
object ThinkingLevelValue : ReasoningEffortValue {
    override fun toString() = "ThinkingLevelValue"
}

/** How an Anthropic request asks for thinking; stored by name, unreadable names read as ADAPTIVE. */
enum class AnthropicStyle {
    ADAPTIVE,
}

/** anthropic_thinking: Anthropic's thinking object in the given style. */
data class AnthropicThinking(@JvmField val style: AnthropicStyle) : ReasoningEffortValue

/** gemini_budget: Gemini's thinkingBudget, never below floor; canDisable allows a budget of 0. */
data class ThinkingBudget(@JvmField val floor: Int, @JvmField val canDisable: Boolean) : ReasoningEffortValue

/** boolean_toggle: a boolean at the dotted JSON path (default thinking). */
data class BooleanToggle(@JvmField val path: String) : ReasoningEffortValue
