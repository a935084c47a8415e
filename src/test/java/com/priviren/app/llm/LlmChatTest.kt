/*
 * Tests the Anthropic and OpenAI-format provider clients against a local LlmStandInServer. The
 * server echoes the user's text together with word and message counts. The tests cover a one-shot
 * reply, streamed deltas, token usage, a refused key and a tool call, and they also inspect the
 * request body the server last recorded. Each test instance gets its own server, which is closed
 * after the test.
 */
package com.priviren.app.llm

import app.core.AnthropicProvider
import app.core.AuthError
import app.core.ChatResult
import app.core.DataSource2
import app.core.LLMMessage
import app.core.MessageRole
import app.core.ModelConfig
import app.core.ContentDelta
import app.core.FinishedState
import app.core.OpenAiProvider
import app.core.PassthroughRequest
import app.core.ParamSchema
import app.core.StreamDelta
import app.core.ToolCallComplete
import app.core.ToolSpec
import app.core.UsageHolder
import kotlinx.coroutines.flow.toList
import org.json.JSONArray
import org.json.JSONObject
import com.priviren.app.data.model.ThinkingLevel
import kotlinx.coroutines.runBlocking
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Chat requests through the provider clients to the LLM stand-in (stubs/llm): the
 * one-shot Anthropic call (SendMessageCall), an OpenAI-format request through PassthroughRequest,
 * and the streamed OpenAI-format reply with a tool call.
 */
@RunWith(RobolectricTestRunner::class)
class LlmChatTest {
    /**
     * Port 0 picks a free port. A client is accepted only with "test-key", which is what makes the
     * wrong key in aRefusedKeyIsAnAuthError fail.
     */
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun stop() = server.close()

    // Through the client interface the chat uses (DataSource2.render); AnthropicProvider runs SendMessageCall.
    private fun send(client: DataSource2, messages: List<LLMMessage>, system: String?): ChatResult = runBlocking {
        // The result of render is cast to ChatResult. runBlocking makes the suspending call
        // synchronous for the assertions.
        client.render(messages, system, 256, 0.5, emptyList<Any>(), emptyList<Any>(), ThinkingLevel.OFF) as ChatResult
    }

    private fun user(text: String) = LLMMessage(MessageRole.USER, text, null, null, null, null, null, 124)

    @Test fun sendsAChatAndReadsTheReply() {
        val provider = AnthropicProvider("test-key", ModelConfig("stand-in-claude", "Stand-in"), server.baseUrl(), false, null)
        val result = send(provider, listOf(user("How many words are in this question")), "Answer briefly")

        // The question has 7 words. It is the only message, so there are 0 earlier messages, and
        // "Answer briefly" adds a 2-word system prompt.
        val expected = "You said: \"How many words are in this question\" (7 words, 0 earlier messages). Following a system prompt of 2 words."
        assertEquals(expected, result.text)
        assertEquals("end_turn", result.stopReason)
        // Input tokens count words: 7 from the question plus 2 from the system prompt gives 9.
        // Output tokens are the reply's words when split on spaces.
        assertEquals(9, result.usage.inputTokens)
        assertEquals(expected.split(" ").size, result.usage.outputTokens)

        val sent = server.lastRequest
        assertEquals("stand-in-claude", sent.getString("model"))
        assertEquals("Answer briefly", sent.getString("system"))
        // A one-shot render sends stream=false, while createPlan below sends stream=true.
        assertEquals(false, sent.getBoolean("stream"))
        assertEquals("user", sent.getJSONArray("messages").getJSONObject(0).getString("role"))
    }

    @Test fun streamsAnAnthropicReply() = runBlocking {
        val provider = AnthropicProvider("test-key", ModelConfig("stand-in-claude", "Stand-in"), server.baseUrl(), false, null)
        // toList collects the whole flow of events: content deltas, one usage holder and a final
        // FinishedState.
        val events = provider.createPlan(listOf(user("stream this please")), null, 100, null, emptyList<Any>(), emptyList<Any>(), ThinkingLevel.OFF).toList()
        assertEquals("You said: \"stream this please\" (3 words, 0 earlier messages).", events.filterIsInstance<ContentDelta>().joinToString("") { it.text })
        // With no system prompt, input tokens are just the 3 words of "stream this please".
        assertEquals(3, events.filterIsInstance<UsageHolder>().single().usage.inputTokens)
        assertEquals("end_turn", (events.last() as FinishedState).stopReason)
        assertEquals(true, server.lastRequest.getBoolean("stream"))
    }

    @Test fun aRefusedKeyIsAnAuthError() {
        val provider = AnthropicProvider("wrong-key", ModelConfig("stand-in-claude", "Stand-in"), server.baseUrl(), false, null)
        val error = runCatching { send(provider, listOf(user("hello")), null) }.exceptionOrNull()
        // runCatching keeps the thrown exception, and the assertion message prints whatever came
        // back if it is not an AuthError.
        assertTrue("got $error", error is AuthError)
    }

    @Test fun openAiFormatThroughPassthroughAndStream() = runBlocking {
        val provider = OpenAiProvider("test-key", ModelConfig("stand-in-gpt", "Stand-in"), server.baseUrl())
        val body = JSONObject().put("model", "stand-in-gpt")
            .put("messages", JSONArray().put(JSONObject().put("role", "user").put("content", "two words")))
        // The JSON body goes straight to the server with method "post". The call returns the raw
        // status code and body text rather than a ChatResult.
        val response = PassthroughRequest(null, provider, "post", body, emptyMap()).run()
        assertEquals(200, response.statusCode)
        val reply = JSONObject(response.bodyText).getJSONArray("choices").getJSONObject(0).getJSONObject("message")
        assertEquals("You said: \"two words\" (2 words, 0 earlier messages).", reply.getString("content"))

        // The provider is cast to DataSource2 to reach createPlan through the interface, and the
        // list is then cast to StreamDelta events.
        val events: List<StreamDelta> = (provider as DataSource2).createPlan(listOf(user("hello again")), null, 100, null, emptyList<Any>(), emptyList<Any>(), ThinkingLevel.OFF).toList() as List<StreamDelta>
        assertEquals("You said: \"hello again\" (2 words, 0 earlier messages).", events.filterIsInstance<ContentDelta>().joinToString("") { it.text })
        assertEquals(2, events.filterIsInstance<UsageHolder>().single().usage.inputTokens)
        assertEquals("end_turn", (events.last() as FinishedState).stopReason)

        val calc = ToolSpec("calc", "adds", mapOf("a" to ParamSchema("integer", "first", null)), listOf("a"), listOf("a"))
        // A message of the form "/tool calc {json}" makes the server answer with a call to calc
        // with those arguments. So the flow ends with a ToolCallComplete and the stop reason
        // tool_use.
        val toolEvents = provider.createPlan(listOf(user("/tool calc {\"a\": 2}")), null, 100, null, emptyList<Any>(), listOf(calc), ThinkingLevel.OFF).toList()
        val call = toolEvents.filterIsInstance<ToolCallComplete>().single()
        assertEquals("calc", call.name)
        assertEquals(2, call.args.getInt("a"))
        assertEquals("tool_use", (toolEvents.last() as FinishedState).stopReason)
        // The recorded request shows how the client serialized ToolSpec into the OpenAI function
        // format.
        assertEquals("calc", server.lastRequest.getJSONArray("tools").getJSONObject(0).getJSONObject("function").getString("name"))
    }
}
