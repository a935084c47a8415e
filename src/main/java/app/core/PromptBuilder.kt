/*
 * Builds a ChatResult from an OpenAiProvider. Providers that need a stream parser answer directly
 * through generateChat; others stream generateChatStreamWithTools into a buffer, two holders and
 * an artifact list.
 */
package app.core

internal class PromptBuilder(
    private val owner: OpenAiProvider,
    private val messages: List<Any?>,
    private val prompt: String,
    private val limit: Int,
    private val temperature: Double?,
    private val tools: List<Any?>,
    private val options: List<Any?>,
    private val config: ProviderVisibility,
) : Function2 {
    suspend fun run(): ChatResult {
        val buffer = StringBuilder()
        val holder = StateHolder3(0)
        val usage = StateHolder3(0)
        val artifacts = ArrayList<Any?>()

        if (owner.needsStreamParser()) {
            return owner.generateChat(messages, prompt, limit, temperature, tools, options, config)
        }

        val result = owner.generateChatStreamWithTools(messages, prompt, limit, temperature, tools, options, config)
        // UiEventCollector fills these shared objects as events arrive, and collect returns once
        // the stream ends.
        result.collect(UiEventCollector(buffer, usage, holder, artifacts))

        return ChatResult(buffer.toString(), holder.value as String?, usage.value as LLMUsage?, artifacts)
    }
}
