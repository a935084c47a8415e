@file:JvmName("CreateChatProviderKt")

package app.core

import android.content.Context

/**
 * The model client for one provider instance, for one-shot calls such as title and folder
 * suggestions (DataSource2.render). It builds the clients of AetherUiKt.createModelClient that
 * work with a stored key: Anthropic, Gemini, and the OpenAI-format kinds (OpenAI, OpenAI Responses,
 * OpenRouter, xAI, Kimi Code) with their default endpoints. A kind whose client needs a sign-in
 * token reader, a device token or a client not in this build throws, and callers move on to
 * their next model.
 */
fun createChatProvider(provider: ProviderInstance, apiKey: String, model: ModelConfig, context: Context?): DataSource2 {
    val baseUrl = provider.resolveBaseURL
    val oauth = provider.credentialType == ProviderType.oauth
    val client: DataSource2 = when (provider.providerType) {
        // The custom User-Agent is passed only with a custom base URL.
        ProviderKind.anthropic -> if (baseUrl != null) AnthropicProvider(apiKey, model, baseUrl, oauth, provider.customUserAgent)
            else AnthropicProvider(apiKey, model, "https://api.anthropic.com", oauth, null)
        ProviderKind.gemini -> if (baseUrl != null) GeminiProvider(apiKey, model, baseUrl)
            else GeminiProvider(apiKey, model, "https://generativelanguage.googleapis.com/v1beta")
        // Signed-in OpenAI without a custom base URL reads its token through the sign-in store.
        ProviderKind.openAI, ProviderKind.openAIResponses -> if (oauth && baseUrl == null) unsupported(provider)
            else OpenAiProvider(apiKey, model, baseUrl ?: "https://api.openai.com/v1", emptyMap(),
                provider.useResponsesAPI || provider.providerType == ProviderKind.openAIResponses, provider.customUserAgent, provider.azureMode)
        ProviderKind.openRouter -> OpenAiProvider(apiKey, model, "https://openrouter.ai/api/v1",
            mapOf("HTTP-Referer" to "https://project.example/source", "X-Title" to "Example App"))
        ProviderKind.xAI -> if (oauth) unsupported(provider)
            else OpenAiProvider(apiKey, model, baseUrl ?: "https://api.x.ai/v1").also { it.isXai = true }
        ProviderKind.kimiCode -> if (oauth) unsupported(provider)
            else OpenAiProvider(apiKey, model, baseUrl ?: "https://api.kimi.com/coding/v1")
        else -> unsupported(provider)
    }
    // Every OpenAiProvider is stamped with the instance id.
    if (client is OpenAiProvider) client.instanceId = provider.id
    return client
}

private fun unsupported(provider: ProviderInstance): Nothing =
    throw UnsupportedOperationException("No client for ${provider.providerType.name} (${provider.credentialType.name}) in this build")
