package app.core

import com.priviren.app.data.model.ThinkingLevel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Model client for OpenAI's chat completions API and the many providers that speak it (OpenAI,
 * OpenRouter, xAI, Kimi, Groq, DashScope, MiniMax, custom base URLs), built by
 * AetherUiKt.createModelClient. A request is POST {baseUrl}/chat/completions with a bearer key
 * (Azure mode: an api-key header and the deployment URL); a streamed reply is read as server-sent
 * events and turned into StreamDelta values: ContentDelta, ThinkingDelta (reasoning_content),
 * ToolCallStart / ToolInputDelta2 / ToolCallComplete for tool calls, UsageHolder and, last,
 * FinishedState with the stop reason in the app's terms ("end_turn", "tool_use", "max_tokens").
 */
class OpenAiProvider @JvmOverloads constructor(
    @JvmField val apiKey: String?,
    @JvmField val model: ModelConfig,
    @JvmField val baseUrl: String = "https://api.openai.com/v1",
    @JvmField val extraHeaders: Map<String, String> = emptyMap(),
    @JvmField val useResponsesApi: Boolean = false,
    /** The instance's custom User-Agent; null or blank keeps OkHttp's. */
    @JvmField val userAgent: String? = null,
    /** Azure OpenAI: api-key header and /openai/deployments/{model} URLs. */
    @JvmField val azure: Boolean = false,
) : DataSource2 {
    /** Set for xAI instances (both auth paths). */
    @JvmField var isXai: Boolean = false

    /** The provider instance this client was built for. */
    @JvmField var instanceId: String? = null

    /** A path starting with "/" that replaces the image endpoint (resolved against baseUrl). */
    @JvmField var pathPrefix: String? = null

    /** An image endpoint path that replaces "/images/generations" when not blank. */
    @JvmField var apiKeyOverride: String? = null

    /** Extra body fields put after the built-in ones (a null value is sent as JSON null). */
    @JvmField var pendingFields: Map<String, Any?> = emptyMap()

    /** Extra headers of the image requests. */
    @JvmField var defaultFields: Map<String, String> = emptyMap()

    /** The User-Agent of the image requests. */
    val risProfile: String? get() = userAgent

    @JvmField val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30L, TimeUnit.SECONDS)
        // Long generations stream for minutes.
        .readTimeout(10L, TimeUnit.MINUTES)
        .writeTimeout(30L, TimeUnit.SECONDS)
        .build()

    override fun getName(): String = if (isXai) "xAI" else "OpenAI"

    override fun getSource(): ModelConfig = model

    override fun getLabel(): String? = null

    /** The output-token ceiling for a model: its own, else this client's. */
    override fun indexOf(tempSource: ModelConfig?): Int = tempSource?.maxOutputTokens ?: size()

    override fun size(): Int = model.maxOutputTokens ?: 16384

    /** Levels above OFF apply only to models that reason. */
    override fun copyState(state: ThinkingLevel?): ThinkingLevel =
        if (model.supportsReasoning == true && state != null) state else ThinkingLevel.OFF

    /** The one-shot completion ([generateChat]); toolResults are the image parts, messages2 the tools. */
    override suspend fun render(
        messages: List<*>?, systemPrompt: String?, limit: Int, temp: Double?, toolResults: List<*>?, messages2: List<*>?, conversationId: ThinkingLevel?,
    ): Any? = generateChat(messages.orEmpty(), systemPrompt, limit, temp, toolResults.orEmpty(), messages2.orEmpty(), conversationId)

    override fun createPlan(
        messages: List<*>?, systemPrompt: String?, limit: Int, temp: Double?, toolResults: List<*>?, messages2: List<*>?, continuation: ThinkingLevel?,
    ): Flow<StreamDelta> = createPlanVariant(messages, systemPrompt, limit, temp, toolResults, messages2, continuation)

    /** The streamed completion ([generateChatStreamWithTools]). */
    override fun createPlanVariant(
        messages: List<*>?, systemPrompt: String?, limit: Int, temp: Double?, toolResults: List<*>?, messages2: List<*>?, continuation: ThinkingLevel?,
    ): Flow<StreamDelta> = generateChatStreamWithTools(messages.orEmpty(), systemPrompt, limit, temp, toolResults.orEmpty(), messages2.orEmpty(), continuation)

    /** The key requests are sent with. */
    suspend fun resolveApiKey(): String? = apiKey

    /** Bearer auth, or Azure's api-key header; a null or blank key adds nothing. */
    fun addAuthHeader(builder: Request.Builder, key: String?) {
        if (key.isNullOrBlank()) return
        if (azure) builder.header("api-key", key) else builder.header("Authorization", "Bearer $key")
    }

    /** baseUrl joined with path (Azure mode: the deployment URL). */
    fun buildUrl(path: String): String = (if (azure) buildAzureUrl(path) else null) ?: (baseUrl.trimEnd('/') + path)

    /** The deployment URL of an Azure resource, or null when baseUrl is no URL. */
    fun buildAzureUrl(endpoint: String): String? {
        val base = baseUrl.toHttpUrlOrNull() ?: return null
        return "${base.scheme}://${base.host}${if (base.port != 443 && base.port != 80) ":${base.port}" else ""}" +
            "/openai/deployments/${model.id}$endpoint?api-version=$AZURE_API_VERSION"
    }

    /** A path starting with "/" resolved against baseUrl's host, or null when it does not resolve. */
    fun resolveBaseUrlPath(path: String): String? = baseUrl.toHttpUrlOrNull()?.resolve(path)?.toString()

    /** The stream is read as server-sent events by this client itself. */
    fun needsStreamParser(): Boolean = false

    /**
     * The error for a failing status: 401/403 AuthError, 429 RateLimitError, 5xx ServerError,
     * else GenerationError; the message is the API's error.message or the body's start.
     */
    fun toProviderError(status: Int, code: String?, body: String): ProviderException {
        val detail = runCatching { JSONObject(body).optJSONObject("error")?.optString("message") }.getOrNull()
            ?.takeIf { it.isNotEmpty() } ?: body.take(200)
        val message = "${getName()} API error $status${if (code != null) " ($code)" else ""}: $detail"
        return when (status) {
            401, 403 -> AuthError(message)
            429 -> RateLimitError(message)
            in 500..599 -> ServerError(message)
            else -> GenerationError(message)
        }
    }

    /**
     * The chat completions body. The system prompt goes first; a message with content parts
     * sends its text, its tool calls (assistant) and its tool results (as "tool" messages).
     */
    fun buildChatBody(
        messages: List<*>,
        systemPrompt: String?,
        maxTokens: Int,
        temperature: Double?,
        tools: List<*>,
        thinkingLevel: ThinkingLevel?,
        stream: Boolean,
    ): JSONObject {
        val out = JSONArray()
        if (!systemPrompt.isNullOrBlank()) out.put(JSONObject().put("role", "system").put("content", systemPrompt))
        for (item in messages) {
            val message = item as LLMMessage
            val role = if (message.role == MessageRole.USER) "user" else "assistant"
            val parts = message.contentParts ?: emptyList<Any?>()
            if (parts.isEmpty()) {
                out.put(JSONObject().put("role", role).put("content", message.content))
                continue
            }
            val text = StringBuilder()
            val calls = JSONArray()
            val results = ArrayList<JSONObject>()
            for (part in parts) {
                when (part) {
                    is TextItem -> text.append(part.text)
                    is TextPart -> text.append(part.value)
                    is ToolUsePart -> calls.put(toolCallJson(part.id, part.name, (part.args ?: JSONObject()).toString()))
                    is ToolUseContentPart -> calls.put(toolCallJson(part.value.toolUseId, part.value.name, part.value.input))
                    is ToolResult -> results.add(
                        JSONObject().put("role", "tool").put("tool_call_id", part.value.toolUseId).put("content", part.value.output)
                    )
                    // The agent loop's results in the history (the part GeminiProvider sends as functionResponse).
                    is ToolResult2 -> results.add(JSONObject().put("role", "tool").put("tool_call_id", part.id).put("content", part.content))
                }
            }
            // Tool results answer the previous assistant turn, so they go before this turn's text.
            results.forEach { out.put(it) }
            if (calls.length() > 0) {
                out.put(JSONObject().put("role", role).put("content", if (text.isEmpty()) JSONObject.NULL else text.toString()).put("tool_calls", calls))
            } else if (text.isNotEmpty() || results.isEmpty()) {
                out.put(JSONObject().put("role", role).put("content", if (text.isEmpty()) message.content else text.toString()))
            }
        }
        val body = JSONObject().put("model", model.id).put("messages", out).put("max_tokens", maxTokens)
        if (temperature != null) body.put("temperature", temperature)
        val toolArray = JSONArray()
        tools.filterIsInstance<ToolSpec>().forEach { tool ->
            toolArray.put(
                JSONObject().put("type", "function").put(
                    "function",
                    JSONObject().put("name", tool.name).put("description", tool.description ?: "")
                        .put("parameters", AnthropicProvider.toolJson(tool).getJSONObject("input_schema"))
                )
            )
        }
        if (toolArray.length() > 0) body.put("tools", toolArray)
        // Reasoning effort only for models that reason; OFF asks for none.
        if (thinkingLevel != null && thinkingLevel != ThinkingLevel.OFF && model.supportsReasoning == true) {
            body.put(
                "reasoning_effort",
                when (thinkingLevel) {
                    ThinkingLevel.LOW -> "low"
                    ThinkingLevel.MEDIUM -> "medium"
                    else -> "high"
                }
            )
        }
        for ((key, value) in pendingFields) body.put(key, value ?: JSONObject.NULL)
        body.put("stream", stream)
        if (stream) body.put("stream_options", JSONObject().put("include_usage", true))
        return body
    }

    private fun buildRequest(body: JSONObject, key: String?): Request {
        val builder = Request.Builder().url(buildUrl("/chat/completions"))
            .post(body.toString().toRequestBody("application/json".toMediaType()))
        addAuthHeader(builder, key)
        builder.header("Content-Type", "application/json")
        if (body.optBoolean("stream")) builder.header("Accept", "text/event-stream")
        extraHeaders.forEach { (name, value) -> builder.header(name, value) }
        userAgent?.trim()?.takeIf { it.isNotEmpty() }?.let { builder.header("User-Agent", it) }
        return builder.build()
    }

    /** One non-streamed completion: text, stop reason and usage. */
    suspend fun generateChat(
        messages: List<*>,
        systemPrompt: String?,
        maxTokens: Int,
        temperature: Double?,
        imageParts: List<*>,
        tools: List<*>,
        thinkingLevel: ThinkingLevel?,
    ): ChatResult = withContext(Dispatchers.IO) {
        val body = buildChatBody(messages, systemPrompt, maxTokens, temperature, tools, thinkingLevel, false)
        httpClient.newCall(buildRequest(body, resolveApiKey())).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw toProviderError(response.code, null, text)
            val json = JSONObject(text)
            val choice = json.optJSONArray("choices")?.optJSONObject(0)
            val content = choice?.optJSONObject("message")?.let { if (it.isNull("content")) "" else it.optString("content") } ?: ""
            ChatResult(content, stopReason(choice?.optString("finish_reason")), json.optJSONObject("usage")?.let { parseUsage(it) }, emptyList<Any?>())
        }
    }

    /** The streamed completion as StreamDelta values (see the class comment). */
    fun generateChatStreamWithTools(
        messages: List<*>,
        systemPrompt: String?,
        maxTokens: Int,
        temperature: Double?,
        imageParts: List<*>,
        tools: List<*>,
        thinkingLevel: ThinkingLevel?,
    ): Flow<StreamDelta> = flow {
        val body = buildChatBody(messages, systemPrompt, maxTokens, temperature, tools, thinkingLevel, true)
        httpClient.newCall(buildRequest(body, resolveApiKey())).execute().use { response ->
            if (!response.isSuccessful) throw toProviderError(response.code, null, response.body?.string().orEmpty())
            val source = response.body?.source() ?: throw ProviderException("${getName()} returned an empty body")
            // Tool calls by their index in the delta: id, name and the arguments so far.
            val calls = sortedMapOf<Int, Triple<String, String, StringBuilder>>()
            var finish: String? = null
            while (true) {
                val line = source.readUtf8Line() ?: break
                if (!line.startsWith("data:")) continue
                val data = line.removePrefix("data:").trim()
                if (data == "[DONE]") break
                if (data.isEmpty()) continue
                val chunk = JSONObject(data)
                chunk.optJSONObject("error")?.let { throw ProviderException(it.optString("message", data)) }
                chunk.optJSONObject("usage")?.let { emit(UsageHolder(parseUsage(it))) }
                val choice = chunk.optJSONArray("choices")?.optJSONObject(0) ?: continue
                val delta = choice.optJSONObject("delta")
                if (delta != null) {
                    // DeepSeek-style reasoning_content, or OpenRouter's reasoning; JSON null is no text.
                    val reasoningKey = if (!delta.isNull("reasoning_content")) "reasoning_content" else "reasoning"
                    if (!delta.isNull(reasoningKey)) {
                        val reasoning = delta.optString(reasoningKey)
                        if (reasoning.isNotEmpty()) emit(ThinkingDelta(reasoning))
                    }
                    if (!delta.isNull("content")) {
                        val content = delta.optString("content")
                        if (content.isNotEmpty()) emit(ContentDelta(content))
                    }
                    val toolCalls = delta.optJSONArray("tool_calls")
                    for (i in 0 until (toolCalls?.length() ?: 0)) {
                        val call = toolCalls!!.getJSONObject(i)
                        val index = call.optInt("index", i)
                        val function = call.optJSONObject("function")
                        var entry = calls[index]
                        if (entry == null) {
                            val id = call.optString("id").ifEmpty { "call_$index" }
                            entry = Triple(id, function?.optString("name").orEmpty(), StringBuilder())
                            calls[index] = entry
                            emit(ToolCallStart(entry.first, entry.second))
                        }
                        val arguments = function?.optString("arguments").orEmpty()
                        if (arguments.isNotEmpty()) {
                            entry.third.append(arguments)
                            emit(ToolInputDelta2(entry.first, entry.third.toString()))
                        }
                    }
                }
                if (!choice.isNull("finish_reason")) finish = choice.optString("finish_reason")
            }
            for ((_, call) in calls) {
                val args = runCatching { JSONObject(call.third.toString().ifBlank { "{}" }) }.getOrElse { JSONObject() }
                emit(ToolCallComplete(call.first, call.second, null, args))
            }
            emit(FinishedState(stopReason(finish)))
        }
    }.flowOn(Dispatchers.IO)

    companion object {
        const val AZURE_API_VERSION = "2024-10-21"

        /** finish_reason in the app's terms: stop→end_turn, tool_calls→tool_use, length→max_tokens. */
        @JvmStatic
        fun stopReason(finishReason: String?): String? = when (finishReason) {
            null, "", "null" -> null
            "stop" -> "end_turn"
            "tool_calls", "function_call" -> "tool_use"
            "length" -> "max_tokens"
            else -> finishReason
        }

        /** prompt/completion tokens, cached prompt tokens and reasoning tokens when reported. */
        @JvmStatic
        fun parseUsage(usage: JSONObject): LLMUsage {
            val input = usage.optInt("prompt_tokens", 0)
            val cached = usage.optJSONObject("prompt_tokens_details")?.takeIf { it.has("cached_tokens") }?.optInt("cached_tokens")
            val reasoning = usage.optJSONObject("completion_tokens_details")?.takeIf { it.has("reasoning_tokens") }?.optInt("reasoning_tokens")
            return LLMUsage(input, usage.optInt("completion_tokens", 0), null, cached, input, reasoning)
        }

        /**
         * The images of an images/generations (or images/edits) reply as a ChatResult: each data
         * item's b64_json decoded, or its url downloaded when the server sent a link; the text is
         * the revised prompts. The mime type comes from the reply's output_format (png if none).
         */
        @JvmStatic
        fun parseImageResponse(provider: OpenAiProvider, json: JSONObject): ChatResult {
            val mimeType = "image/" + json.optString("output_format", "png").ifEmpty { "png" }.replace("jpg", "jpeg")
            val media = ArrayList<GeneratedMedia>()
            val text = StringBuilder()
            val data = json.optJSONArray("data") ?: JSONArray()
            for (i in 0 until data.length()) {
                val item = data.optJSONObject(i) ?: continue
                val b64 = item.optString("b64_json")
                val bytes = if (b64.isNotEmpty()) {
                    android.util.Base64.decode(b64, android.util.Base64.DEFAULT)
                } else {
                    val url = item.optString("url").takeIf { it.isNotEmpty() } ?: continue
                    provider.httpClient.newCall(Request.Builder().url(url).get().build()).execute().use { it.body?.bytes() } ?: continue
                }
                media.add(GeneratedMedia(MediaKind.IMAGE, mimeType, bytes))
                item.optString("revised_prompt").takeIf { it.isNotEmpty() }?.let { if (text.isNotEmpty()) text.append('\n'); text.append(it) }
            }
            val usage = json.optJSONObject("usage")?.let {
                LLMUsage(it.optInt("input_tokens", 0), it.optInt("output_tokens", 0), null, null, it.optInt("input_tokens", 0), null)
            }
            return ChatResult(text.toString(), "end_turn", usage, media)
        }

        private fun toolCallJson(id: String, name: String, arguments: String): JSONObject =
            JSONObject().put("id", id).put("type", "function").put("function", JSONObject().put("name", name).put("arguments", arguments))
    }
}
