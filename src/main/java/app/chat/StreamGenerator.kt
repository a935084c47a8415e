/*
 * Streams one model reply as events into a ProducerScope channel. The client builds the JSON body,
 * and the request is POSTed to the streaming endpoint. Each server-sent data line is parsed, and
 * the client's extract methods split it into start, thinking, text, function-call, tool-result and
 * end-turn events. A non-success status throws before streaming begins, while exceptions during
 * reading become a single error event. In both of those reading outcomes the channel is closed at
 * the end.
 */
package app.chat

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.core.ApiException

internal class StreamGenerator(
    private val client: ApiConfig, private val messages: List<Any?>, private val systemPrompt: String,
    private val maxTokens: Int, private val temperature: Double?, private val tools: List<Any?>?,
    private val stopSequences: List<Any?>?, private val provider: Provider,
) {
    suspend operator fun invoke(scope: ProducerScope<Any>) {
        val requestJson =
            client.buildRequestBody(messages, systemPrompt, maxTokens, temperature, tools, stopSequences, provider)
        // alt=sse makes the endpoint answer as server-sent events, which the loop below reads line
        // by line.
        val url =
            "${client.baseUrl}/models/${client.model.id}:streamGenerateContent?alt=sse&key=${client.apiKey}"
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        val jsonString = requestJson.toString()
        requestBuilder.method("POST", jsonString.toRequestBody("application/json".toMediaType()))
        FlowBuilders.configure(requestBuilder, null)
        val request = requestBuilder.build()
        // execute() blocks until the response arrives. Exceptions here and from the status check
        // are outside the try below, so they reach the caller instead of becoming an error event.
        val response = client.httpClient.newCall(request).execute()
        if (!response.isSuccessful) {
            val body = response.body
            // A missing body gives apiError an empty string, and the body is read before the
            // response is closed.
            val string = body?.string() ?: ""
            response.close()
            val th = client.apiError(response.code, string)
            throw th
        }
        var stopReason: String? = null
        // Ensures exactly one MessageStartEvent, sent when the first chunk parses as JSON. A
        // stream with no valid chunk still ends with an EndTurnEvent.
        var hasEmittedMessageStart = false
        val reader = BufferedReader(InputStreamReader(response.body!!.source().inputStream()))
        try {
            while (true) {
                val line = reader.readLine()
                if (line == null) {
                    break
                }
                // Server-sent events: only "data: " lines carry JSON chunks
                if (line.startsWith("data: ", false)) {
                    val data = line.removePrefix("data: ")
                    // Chunks that are not valid JSON are skipped
                    val chunk = try {
                        JSONObject(data)
                    } catch (_: Exception) {
                        continue
                    }
                    if (!hasEmittedMessageStart) {
                        hasEmittedMessageStart = true
                        scope.send(MessageStartEvent)
                    }
                    val content = client.extractContent(chunk)
                    val text = content.first
                    val thinking = content.second
                    if (thinking.length > 0) {
                        scope.send(ThinkingDelta(thinking))
                    }
                    if (text.length > 0) {
                        scope.send(TextDeltaEvent(text))
                    }
                    for (call in client.extractFunctionCalls(chunk)) {
                        // The TextPartEvent and the FunctionCallEvent share this id so they can be
                        // paired. The triple's third element is passed before its second.
                        val callId
                            = "gemini_${System.nanoTime()}"
                        scope.send(TextPartEvent(callId, call.first))
                        scope.send(
                            FunctionCallEvent(
                                callId, call.first,
                                call.third, call.second
                            )
                        )
                    }
                    client.extractToolResult(chunk)?.let { event ->
                        scope.send(ToolResultEvent(event))
                    }
                    // A later chunk's stop reason overwrites an earlier one, and chunks without
                    // one keep the previous value.
                    client.extractStopReason(chunk)?.let { stopReason = it }
                } else {
                    continue
                }
            }
            scope.send(EndTurnEvent(stopReason ?: "end_turn"))
        } catch (th: Exception) {
            // ApiException passes through unchanged, IOException is wrapped as NetworkException
            // and anything else as UnknownException, all labelled "Stream error".
            val errorEvent = ErrorFormatter.create("Stream error", when (th) {
                is ApiException -> th
                is IOException -> NetworkException(th)
                else -> UnknownException(th)
            })
            ChannelSender.offer(scope, errorEvent)
        } finally {
            reader.close()
            response.close()
        }
        scope.close()
        scope.awaitClose { }
    }
}
