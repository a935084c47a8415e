package app.core

import android.content.Context
import com.priviren.app.data.model.ThinkingLevel

/**
 * The model call of a memory reflection (MemoryReflector): the bot's provider instance and model,
 * else the default model for side tasks, through the clients of createChatProvider; one
 * non-streamed request with the curator's system prompt and the reflection prompt.
 */
class ReflectionModelClient(private val settings: SettingsStore, private val context: Context?) {
    suspend fun complete(
        sessionId: String,
        system: String,
        user: String,
        providerInstanceId: String?,
        modelId: String?,
    ): ReflectionModelResult {
        val entry = settings.listAll().firstOrNull { it.providerInstanceId == providerInstanceId && it.model.id == modelId }
            ?: settings.getDefaultModel()
            ?: throw IllegalStateException("No usable model for the reflection of session $sessionId")
        val provider = settings.getProvider(entry.providerInstanceId)
            ?: throw IllegalStateException("Provider ${entry.providerInstanceId} not found")
        val apiKey = settings.getApiKey(provider)
            ?: throw IllegalStateException("No API key for provider ${provider.id}")
        val client = createChatProvider(provider, apiKey, entry.model, context)
        val result = client.render(
            listOf(LLMMessage(MessageRole.USER, user, null, null, null, null, null, 124)),
            system,
            4096,
            null, emptyList<Any>(), emptyList<Any>(), ThinkingLevel.OFF
        ) as ChatResult
        val usage = result.usage
        return ReflectionModelResult(result.text, usage?.inputTokens ?: 0, usage?.outputTokens ?: 0, usage)
    }
}
