/*
 * Synthesizes speech through OpenRouter. Audio-capable GPT or OpenAI model ids use the streaming
 * chat-completions endpoint, and every other id goes to the inherited synthesis. On the chat path,
 * it builds a JSON request asking for text and pcm16 audio and reads the stream on the IO
 * dispatcher into a PCM buffer and a transcript. It then wraps the collected PCM as audio.
 * supportsModel rejects speech-to-text models.
 */
package app.core

import android.util.Log

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import app.core.TtsProvider as VoiceProvider
import app.core.TtsRequest as VoiceRequest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class OpenRouterVoiceProvider(baseUrl: String, apiKey: String, providerId: String) : VoiceProvider(baseUrl, apiKey, providerId) {

    override suspend fun synthesize(request: VoiceRequest): ByteArray? {
        // Without a model, "tts-1" is used; it lacks "audio", so it takes the inherited path.
        val modelId = request.model ?: "tts-1"
        val lower = modelId.lowercase()
        // Only audio-capable chat models use the chat-completions path; everything else uses the default speech endpoint
        if (!lower.contains("audio") || !(lower.contains("gpt") || lower.contains("openai"))) {
            return super.synthesize(request)
        }

        val path = path("/v1/chat/completions")
        val json = JSONObject().put("model", modelId)
        val modalities = JSONArray()
        modalities.put("text").put("audio")
        json.put("modalities", modalities)
        val audioObj = JSONObject()
        val requested = request.voiceId?.takeIf { it.isNotEmpty() }
        val lowered = requested?.lowercase()
        val voice = when {
            // Matching ignores case, so "Nova" is sent as "nova". Unknown names and null or empty
            // ids all become "alloy", and only unknown names are logged.
            lowered != null && lowered in VOICES -> lowered
            lowered != null -> {
                Log.i("VoiceProvider", "OpenRouter chat-audio: ignoring non-voice '$requested' for $modelId, using alloy")
                "alloy"
            }
            else -> "alloy"
        }
        audioObj.put("voice", voice).put("format", "pcm16")
        json.put("audio", audioObj)
        // This asks for a streamed response, which the reader below consumes piece by piece.
        json.put("stream", true)
        val messages = JSONArray()
        messages.put(JSONObject().put("role", "user").put("content", request.text))
        json.put("messages", messages)

        val builder = Request.Builder()
        builder.url(path)
        builder.method("POST", json.toString().toRequestBody("application/json".toMediaType()))
        applyHeaders(builder)

        val pcm = ByteArrayOutputStream()
        val transcript = StringBuilder()
        // The pcm and transcript buffers are handed to the stream reader. They are inspected only
        // after withContext returns.
        withContext(Dispatchers.IO) { suspendCoroutineUninterceptedOrReturn<Any?> { OpenRouterAudioStream(builder, pcm, transcript, null).invoke(this, it) } }
        val pcmBytes = pcm.toByteArray()
        // An empty buffer is treated as failure. Up to 80 transcript characters go into the
        // message, which shows when the model replied with text but no audio.
        if (pcmBytes.isEmpty()) {
            val notes = if (transcript.isNotEmpty()) " (transcript: ${transcript.substring(0, minOf(80, transcript.length))})" else ""
            throw ApiException("OpenRouter returned no audio data for $modelId$notes", 1)
        }
        Log.i("VoiceProvider", "OpenRouter chat-audio ok model=$modelId pcmBytes=${pcmBytes.size} transcriptChars=${transcript.length}")
        // The stream delivers 16-bit PCM at 24 kHz
        return AudioUtils.wrapPcm(pcmBytes, 24000)
    }

    override fun supportsModel(model: ModelConfig): Boolean {
        val lower = model.id.lowercase()
        // Ids containing "whisper", "transcribe" or "deepgram/" are rejected, and every other id
        // is accepted.
        return !(lower.contains("whisper") || lower.contains("transcribe") || lower.contains("deepgram/"))
    }

    companion object {
        /**
         * Allowed voice names are all lowercase, because requested voices are lowercased before
         * the lookup.
         */
        private val VOICES = setOf("alloy", "echo", "fable", "onyx", "nova", "shimmer", "coral", "verse", "ballad", "ash", "sage", "marin", "cedar")
    }
}
