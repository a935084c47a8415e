package app.core

import com.priviren.app.data.model.ThinkingLevel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The body of GeminiProvider's streamed reply (createPlanVariant): the generateContent request of
 * GeminiProvider.buildRequest sent to {basePath}/models/{model}:streamGenerateContent?alt=sse, each
 * server-sent event read as one GenerateContentResponse. Its text parts arrive as ContentDelta, its
 * thought parts as ThinkingDelta and each functionCall as ToolCallStart and ToolCallComplete; at the
 * end come the last usageMetadata (UsageHolder) and finishReason (FinishedState, "end_turn" when
 * none was sent), as GeminiGenerateContent reports them for the one-shot call. [continuation] is
 * the compiled lambda's, unused.
 */
class GeminiStream(
    private val provider: GeminiProvider,
    private val messages: List<*>,
    private val systemPrompt: String?,
    private val maxTokens: Int,
    private val temperature: Double?,
    private val imageParts: List<*>,
    private val tools: List<*>,
    private val thinkingLevel: ThinkingLevel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<StreamDelta>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<StreamDelta>) {
        val body = GeminiProvider.buildRequest(provider, messages, systemPrompt, maxTokens, temperature, imageParts, tools, thinkingLevel)
        val url = provider.basePath + "/models/" + provider.model.id + ":streamGenerateContent?alt=sse&key=" + provider.apiKey
        val builder = Request.Builder().url(url).post(body.toString().toRequestBody("application/json".toMediaType()))
        RequestDecorator.decorate(builder, null)
        provider.client.newCall(builder.build()).execute().use { response ->
            if (!response.isSuccessful) throw GeminiProvider.mapHttpError(provider, response.code, response.body?.string().orEmpty())
            val source = response.body?.source() ?: throw ProviderException("Gemini returned an empty body")
            var usage: LLMUsage? = null
            var stopReason: String? = null
            var calls = 0
            while (true) {
                val line = source.readUtf8Line() ?: break
                if (!line.startsWith("data:")) continue
                val event = JSONObject(line.removePrefix("data:").trim())
                val text = GeminiProvider.parseText(event)
                val answer = text.first as String
                val thoughts = text.second as String
                if (thoughts.isNotEmpty()) collector.emit(ThinkingDelta(thoughts))
                if (answer.isNotEmpty()) collector.emit(ContentDelta(answer))
                for (call in GeminiProvider.parseToolCalls(provider, event)) {
                    call as ClauseOutcome
                    // Gemini gives its calls no ids, so each gets one from its place in the reply.
                    val id = "gemini_call_" + calls++
                    collector.emit(ToolCallStart(id, call.name))
                    collector.emit(ToolCallComplete(id, call.name, call.thoughtSignature, call.args))
                }
                GeminiProvider.parseUsage(provider, event)?.let { usage = it }
                GeminiProvider.parseFinishReason(provider, event)?.let { stopReason = it }
            }
            usage?.let { collector.emit(UsageHolder(it)) }
            collector.emit(FinishedState(stopReason ?: "end_turn"))
        }
    }
}
