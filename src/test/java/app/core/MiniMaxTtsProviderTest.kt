package app.core

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Read-aloud through a MiniMax voice instance, against a local stand-in of the t2a_v2 API. */
@RunWith(RobolectricTestRunner::class)
class MiniMaxTtsProviderTest {
    @Test
    fun synthesizesSpeechThroughTheT2aEndpoint() {
        val seen = ArrayList<JSONObject>()
        // Stand-in: answers with the request's text bytes as hex "audio", the way t2a_v2 returns audio.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/v1/t2a_v2") { ex ->
            val req = JSONObject(ex.requestBody.readBytes().toString(Charsets.UTF_8)).also { seen += it }
            val hex = req.getString("text").toByteArray().joinToString("") { "%02x".format(it) }
            val out = JSONObject().put("base_resp", JSONObject().put("status_code", 0))
                .put("data", JSONObject().put("audio", hex)).toString().toByteArray()
            ex.sendResponseHeaders(200, out.size.toLong()); ex.responseBody.use { it.write(out) }
        }
        server.start()
        try {
            // Built as WorkflowHelpers.createVoiceProvider does: (instance id, base URL, key); a trailing /v1 is dropped.
            val tts = MiniMaxTtsProvider("minimax", "http://127.0.0.1:${server.address.port}/v1", "k")
            val audio = runBlocking { tts.synthesize(TtsRequest("你好, PriviRen", speed = 1.25f)) }
            assertEquals("你好, PriviRen", String(audio, Charsets.UTF_8))
            assertEquals("speech-2.8-hd", seen[0].getString("model"))
            assertEquals("female-shaonv", seen[0].getJSONObject("voice_setting").getString("voice_id"))
            assertEquals(125, seen[0].getJSONObject("voice_setting").getInt("speed"))
        } finally {
            server.stop(0)
        }
    }
}
