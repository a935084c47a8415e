/*
 * Tests streamed chat audio. The test builds an OpenAI-format chat completion body that asks for
 * text plus pcm16 audio and sends it to a local LlmStandInServer. OpenRouterAudioStream then
 * writes the reply's raw PCM bytes and its transcript into buffers the caller supplies, and the
 * test checks both.
 */
package com.priviren.app.llm

import app.core.OpenRouterAudioStream
import java.io.ByteArrayOutputStream
import llm.LlmStandInServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** OpenRouter chat-audio voice: the streamed audio reply read by OpenRouterAudioStream from the LLM stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatAudioStreamTest {
    @Test fun collectsTheSpokenAudioAndTranscript() {
        // Port 0 lets the OS pick a free port. The server accepts the key "test-key", which the
        // Bearer header below sends, and use closes the server when the test ends.
        LlmStandInServer(0, "test-key", emptyList()).use { server ->
            val body = JSONObject().put("model", "openai/gpt-4o-audio-preview")
                .put("modalities", JSONArray().put("text").put("audio"))
                .put("audio", JSONObject().put("voice", "alloy").put("format", "pcm16"))
                .put("stream", true)
                .put("messages", JSONArray().put(JSONObject().put("role", "user").put("content", "read this out")))
            val builder = Request.Builder().url(server.baseUrl() + "/chat/completions").header("Authorization", "Bearer test-key")
                .method("POST", body.toString().toRequestBody("application/json".toMediaType()))
            val pcm = ByteArrayOutputStream()
            val transcript = StringBuilder()

            // invokeSuspend is called directly with Unit, so the stream runs to completion on the
            // test thread before the assertions.
            OpenRouterAudioStream(builder, pcm, transcript, null).invokeSuspend(Unit)

            // The transcript echoes the user's text. That text has 13 characters, so the expected
            // PCM size below is 13 × 240 × 2 = 6240 bytes.
            assertEquals("read this out", transcript.toString())
            // 10 ms of 16-bit samples at 24 kHz per character.
            assertEquals("read this out".length * 240 * 2, pcm.size())
        }
    }
}
