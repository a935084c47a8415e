package app.core

import com.priviren.app.data.model.ThinkingLevel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Model client for Anthropic's Messages API (POST {baseUrl}/v1/messages), built by
 * AetherUiKt.createModelClient for ProviderKind ordinal 0. An API key goes in x-api-key; with
 * [oauth] the key is the bearer token of a Claude sign-in. [userAgent] is the instance's custom
 * User-Agent (passed only with a custom base URL). The one-shot call ([render]) is
 * SendMessageCall; the streamed reply ([createPlanVariant]) is read from the server-sent events
 * into StreamDelta values: ContentDelta, ThinkingDelta, ToolCallStart / ToolInputDelta2 /
 * ToolCallComplete, UsageHolder and, last, FinishedState with Anthropic's stop_reason.
 */
class AnthropicProvider(
    @JvmField val apiKey: String,
    @JvmField val model: ModelConfig,
    @JvmField val baseUrl: String,
    @JvmField val oauth: Boolean,
    @JvmField val userAgent: String?,
) : DataSource2 {
    @JvmField
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30L, TimeUnit.SECONDS)
        // Long generations stream for minutes, so only connect and write keep short timeouts.
        .readTimeout(10L, TimeUnit.MINUTES)
        .writeTimeout(30L, TimeUnit.SECONDS)
        .build()

    override fun getSource(): ModelConfig = model

    override fun getLabel(): String? = null

    /** The output-token ceiling for a model: its own, else this client's. */
    override fun indexOf(tempSource: ModelConfig?): Int = tempSource?.maxOutputTokens ?: size()

    override fun size(): Int = model.maxOutputTokens ?: 32000

    /** Levels above OFF apply only to models that reason. */
    override fun copyState(state: ThinkingLevel?): ThinkingLevel =
        if (model.supportsReasoning == true && state != null) state else ThinkingLevel.OFF

    override fun getName(): String = "Anthropic"

    /** One non-streamed request (SendMessageCall); the ChatResult carries text, stop reason and usage. */
    override suspend fun render(
        messages: List<*>?, systemPrompt: String?, limit: Int, temp: Double?, toolResults: List<*>?, messages2: List<*>?, conversationId: ThinkingLevel?,
    ): Any? = complete(messages.orEmpty(), systemPrompt, limit, temp, messages2.orEmpty(), emptyList<Any?>(), conversationId)

    /** messages, system, maxTokens, temperature, tools and stop sequences as the Messages API takes them; runs on the IO dispatcher. */
    suspend fun complete(
        messages: List<*>, system: String?, maxTokens: Int, temperature: Double?, tools: List<*>, stopSequences: List<*>, thinkingLevel: ThinkingLevel?,
    ): Any? = withContext(Dispatchers.IO) {
        // SendMessageCall blocks on the call and never suspends, so its body is run directly.
        SendMessageCall(this@AnthropicProvider, messages, system, maxTokens, temperature, tools, stopSequences, thinkingLevel, null).invokeSuspend(Unit)
    }

    override fun createPlan(
        messages: List<*>?, systemPrompt: String?, limit: Int, temp: Double?, toolResults: List<*>?, messages2: List<*>?, continuation: ThinkingLevel?,
    ): Flow<StreamDelta> = createPlanVariant(messages, systemPrompt, limit, temp, toolResults, messages2, continuation)

    /** The streamed reply (see the class comment). */
    override fun createPlanVariant(
        messages: List<*>?, systemPrompt: String?, limit: Int, temp: Double?, toolResults: List<*>?, messages2: List<*>?, continuation: ThinkingLevel?,
    ): Flow<StreamDelta> = flow {
        val body = buildRequestBody(this@AnthropicProvider, messages.orEmpty(), systemPrompt, limit, true, temp, messages2, emptyList<Any?>(), continuation)
        httpClient.newCall(buildHttpRequest(this@AnthropicProvider, body.toString(), body)).execute().use { response ->
            if (!response.isSuccessful) throw buildError(this@AnthropicProvider, response.code, response.body?.string().orEmpty())
            val source = response.body?.source() ?: throw ProviderException("Anthropic returned an empty body")
            // Open blocks by index: the tool_use id and name and the input JSON so far.
            val tools = HashMap<Int, Triple<String, String, StringBuilder>>()
            var usage = JSONObject()
            var stopReason: String? = null
            while (true) {
                val line = source.readUtf8Line() ?: break
                if (!line.startsWith("data:")) continue
                val event = JSONObject(line.removePrefix("data:").trim())
                when (event.optString("type")) {
                    "message_start" -> event.optJSONObject("message")?.optJSONObject("usage")?.let { usage = JSONObject(it.toString()) }
                    "content_block_start" -> {
                        val block = event.optJSONObject("content_block") ?: JSONObject()
                        if (block.optString("type") == "tool_use") {
                            val call = Triple(block.optString("id"), block.optString("name"), StringBuilder())
                            tools[event.optInt("index")] = call
                            emit(ToolCallStart(call.first, call.second))
                        }
                    }
                    "content_block_delta" -> {
                        val delta = event.optJSONObject("delta") ?: JSONObject()
                        when (delta.optString("type")) {
                            "text_delta" -> delta.optString("text").takeIf { it.isNotEmpty() }?.let { emit(ContentDelta(it)) }
                            "thinking_delta" -> delta.optString("thinking").takeIf { it.isNotEmpty() }?.let { emit(ThinkingDelta(it)) }
                            "input_json_delta" -> tools[event.optInt("index")]?.let { call ->
                                call.third.append(delta.optString("partial_json"))
                                emit(ToolInputDelta2(call.first, call.third.toString()))
                            }
                        }
                    }
                    "content_block_stop" -> tools.remove(event.optInt("index"))?.let { call ->
                        val args = runCatching { JSONObject(call.third.toString().ifBlank { "{}" }) }.getOrElse { JSONObject() }
                        emit(ToolCallComplete(call.first, call.second, null, args))
                    }
                    "message_delta" -> {
                        event.optJSONObject("delta")?.let { if (!it.isNull("stop_reason")) stopReason = it.optString("stop_reason") }
                        event.optJSONObject("usage")?.let { delta -> delta.keys().forEach { usage.put(it, delta.get(it)) } }
                    }
                    "ping" -> emit(PingEvent.INSTANCE)
                    "error" -> throw ProviderException(event.optJSONObject("error")?.optString("message") ?: event.toString())
                    "message_stop" -> break
                }
            }
            emit(UsageHolder(parseUsage(usage)))
            emit(FinishedState(stopReason))
        }
    }.flowOn(Dispatchers.IO)

    /** The messages endpoint: baseUrl may end in /v1 or not, and a trailing slash is dropped. */
    fun messagesUrl(): String {
        val base = baseUrl.trimEnd('/')
        return if (base.endsWith("/v1")) "$base/messages" else "$base/v1/messages"
    }

    companion object {
        const val API_VERSION = "2023-06-01"
        const val OAUTH_BETA = "oauth-2025-04-20"

        /** The thinking budget for a level, or 0 for none: only models that reason get one, OFF never. */
        @JvmStatic
        fun thinkingBudget(provider: AnthropicProvider, level: ThinkingLevel?): Int {
            if (level == null || level == ThinkingLevel.OFF || provider.model.supportsReasoning != true) return 0
            return when (level) {
                ThinkingLevel.LOW -> 2048
                ThinkingLevel.MEDIUM -> 8192
                ThinkingLevel.HIGH -> 16384
                else -> 32000
            }
        }

        /**
         * The Messages API body. USER messages go as role "user", the rest as "assistant"; a
         * message with content parts sends them as text and tool_use blocks (tool results as
         * tool_result blocks), else its text. System, temperature and stop sequences are sent only
         * when given; with a thinking budget, temperature is left out (the API then allows only
         * the default) and max_tokens is raised above the budget.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun buildRequestBody(
            provider: AnthropicProvider, messages: List<*>, system: String?, maxTokens: Int, stream: Boolean, temperature: Double?,
            tools: List<*>?, stopSequences: List<*>?, thinkingLevel: ThinkingLevel?,
        ): JSONObject {
            val body = JSONObject().put("model", provider.model.id)
            val budget = thinkingBudget(provider, thinkingLevel)
            body.put("max_tokens", if (budget > 0 && maxTokens <= budget) budget + maxTokens else maxTokens)
            if (!system.isNullOrBlank()) body.put("system", system)
            val out = JSONArray()
            for (item in messages) {
                val message = item as LLMMessage
                val json = JSONObject().put("role", if (message.role == MessageRole.USER) "user" else "assistant")
                val parts = message.contentParts ?: emptyList<Any?>()
                val blocks = JSONArray()
                for (part in parts) {
                    when (part) {
                        // The API refuses empty text blocks.
                        is TextItem -> if (part.text.isNotEmpty()) blocks.put(JSONObject().put("type", "text").put("text", part.text))
                        is TextPart -> if (part.value.isNotEmpty()) blocks.put(JSONObject().put("type", "text").put("text", part.value))
                        is ToolUsePart -> blocks.put(
                            JSONObject().put("type", "tool_use").put("id", part.id).put("name", part.name).put("input", part.args ?: JSONObject())
                        )
                        is ToolUseContentPart -> blocks.put(
                            JSONObject().put("type", "tool_use").put("id", part.value.toolUseId).put("name", part.value.name)
                                .put("input", runCatching { JSONObject(part.value.input) }.getOrElse { JSONObject() })
                        )
                        is ToolResult -> blocks.put(
                            JSONObject().put("type", "tool_result").put("tool_use_id", part.value.toolUseId).put("content", part.value.output)
                                .put("is_error", !part.value.success)
                        )
                        // The agent loop's results in the history (the part GeminiProvider sends as functionResponse).
                        is ToolResult2 -> blocks.put(
                            JSONObject().put("type", "tool_result").put("tool_use_id", part.id).put("content", part.content).put("is_error", part.isError)
                        )
                    }
                }
                json.put("content", if (blocks.length() > 0) blocks else message.content)
                out.put(json)
            }
            body.put("messages", out)
            if (temperature != null && budget == 0) body.put("temperature", temperature)
            val toolArray = JSONArray()
            tools?.filterIsInstance<ToolSpec>()?.forEach { toolArray.put(toolJson(it)) }
            if (toolArray.length() > 0) body.put("tools", toolArray)
            if (!stopSequences.isNullOrEmpty()) body.put("stop_sequences", JSONArray(stopSequences))
            if (budget > 0) body.put("thinking", JSONObject().put("type", "enabled").put("budget_tokens", budget))
            body.put("stream", stream)
            return body
        }

        /** A tool as the Messages API takes it: name, description and a JSON-schema input_schema. */
        @JvmStatic
        fun toolJson(tool: ToolSpec): JSONObject {
            val properties = JSONObject()
            tool.properties?.forEach { (name, param) ->
                val schema = JSONObject().put("type", param.type)
                if (param.description != null) schema.put("description", param.description)
                if (param.enumValues != null) schema.put("enum", JSONArray(param.enumValues))
                properties.put(name, schema)
            }
            val inputSchema = JSONObject().put("type", "object").put("properties", properties)
            if (!tool.required.isNullOrEmpty()) inputSchema.put("required", JSONArray(tool.required))
            return JSONObject().put("name", tool.name).put("description", tool.description ?: "").put("input_schema", inputSchema)
        }

        /** POST of the body to the messages endpoint with the version, auth and agent headers. */
        @JvmStatic
        fun buildHttpRequest(provider: AnthropicProvider, body: String, json: JSONObject?): Request {
            val builder = Request.Builder().url(provider.messagesUrl())
                .post(body.toRequestBody("application/json".toMediaType()))
                .header("anthropic-version", API_VERSION)
                .header("content-type", "application/json")
            if (provider.oauth) {
                builder.header("Authorization", "Bearer ${provider.apiKey}")
                builder.header("anthropic-beta", OAUTH_BETA)
            } else {
                builder.header("x-api-key", provider.apiKey)
            }
            if (json != null && json.optBoolean("stream", false)) builder.header("Accept", "text/event-stream")
            provider.userAgent?.trim()?.takeIf { it.isNotEmpty() }?.let { builder.header("User-Agent", it) }
            return builder.build()
        }

        /**
         * The error for a failing status: 401 and 403 AuthError, 429 RateLimitError, 500, 502,
         * 503, 504 and 529 (overloaded) ServerError, the rest GenerationError. The message is the
         * API's error.message when the body has one, else the body's first 200 characters.
         */
        @JvmStatic
        fun buildError(provider: AnthropicProvider, code: Int, bodyText: String?): ProviderException {
            val text = bodyText.orEmpty()
            val detail = runCatching { JSONObject(text).optJSONObject("error")?.optString("message") }.getOrNull()
                ?.takeIf { it.isNotEmpty() } ?: text.take(200)
            val message = "Anthropic API error $code: $detail"
            return when (code) {
                401, 403 -> AuthError(message)
                429 -> RateLimitError(message)
                500, 502, 503, 504, 529 -> ServerError(message)
                else -> GenerationError(message)
            }
        }

        /** Input and output tokens and the cache counts when sent; the context is the input plus the cached input. */
        @JvmStatic
        fun parseUsage(usage: JSONObject): LLMUsage {
            val input = usage.optInt("input_tokens", 0)
            val created = if (usage.has("cache_creation_input_tokens") && !usage.isNull("cache_creation_input_tokens")) usage.optInt("cache_creation_input_tokens") else null
            val read = if (usage.has("cache_read_input_tokens") && !usage.isNull("cache_read_input_tokens")) usage.optInt("cache_read_input_tokens") else null
            return LLMUsage(input, usage.optInt("output_tokens", 0), created, read, input + (created ?: 0) + (read ?: 0), null)
        }
    }
}
