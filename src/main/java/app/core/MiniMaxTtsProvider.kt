package app.core

import android.util.Base64
import org.json.JSONObject
import okhttp3.Request
import kotlinx.serialization.json.put

// ══════════════════════════════════════════════════════════════════════
// MiniMax TTS Provider — speech-2.8-hd model, non-streaming t2a_v2
// ══════════════════════════════════════════════════════════════════════

internal class MiniMaxTtsProvider(
    providerId: String,
    apiKey: String,
    baseUrl: String,
) : TtsProvider(providerId, apiKey, baseUrl) {

    override fun defaultVoiceId() = "female-shaonv"

    override fun modelName() = "speech-2.8-hd"

    override fun supportsStreaming() = false

    override fun endpointPath() = "/v1/t2a_v2"

    /** Strip any trailing /v1 from base URL to avoid double-path; also handle /anthropic suffix */
    override fun basePath(): String {
        var path = super.basePath().trimEnd('/')
        // Suffixes are tried in this order, so "host/anthropic/v1" loses both, while
        // "host/v1/anthropic" keeps /v1.
        for (suffix in listOf("/v1", "/anthropic")) {
            if (path.endsWith(suffix)) {
                path = path.removeSuffix(suffix)
            }
        }
        // Trimmed again because removing a suffix can expose a slash, e.g. "host//v1" becomes
        // "host".
        return path.trimEnd('/')
    }

    override suspend fun synthesize(request: TtsRequest): ByteArray {
        val httpRequest = buildRequest(request)
        val responseBody = execute(httpRequest)

        // Parse JSON response and decode audio
        val json = try {
            // A body that is not a JSON object leaves json null, so every check below is skipped
            // and the final format error is thrown.
            JSONObject(String(responseBody, Charsets.UTF_8))
        } catch (_: Throwable) {
            null
        }

        // Check for API error codes (MiniMax uses status_code 0 for success)
        json?.optJSONObject("base_resp")?.let { baseResp ->
            val statusCode = baseResp.optInt("status_code", 0)
            // A missing status_code defaults to 0 and counts as success.
            if (statusCode != 0) {
                val msg = baseResp.optString("status_msg").ifBlank { "unknown error" }
                throw ApiException("MiniMax TTS error [$statusCode]: $msg", 1)
            }
        }

        // ── Try multiple response formats ──
        // Format 1: { "data": { "audio": "<hex or base64>" }, ... }
        // Format 2: { "audio": { "audio": "<base64>" }, ... }

        // Try format 1: data.audio (hex-encoded)
        json?.optJSONObject("data")?.let { data ->
            val audioHex = data.optString("audio")
            // An empty data.audio falls through to the nested audio format instead of failing.
            if (audioHex.isNotEmpty()) {
                // Hex is tried first, so a string valid as both, e.g. "abcd", is decoded as hex.
                decodeHexOrNull(audioHex)?.let { return it }
                // Fall back to base64
                return try {
                    Base64.decode(audioHex, Base64.DEFAULT)
                } catch (e: Throwable) {
                    throw ApiException("MiniMax TTS: data.audio is neither hex nor base64", 1)
                }
            }
        }

        // Try format 2: nested "audio" object holding a base64 string
        json?.optJSONObject("audio")?.let { audioObj ->
            val audioStr = audioObj.optString("audio")
            if (audioStr.isNotEmpty()) {
                return try {
                    Base64.decode(audioStr, Base64.DEFAULT)
                } catch (e: Throwable) {
                    throw ApiException("Unexpected MiniMax TTS response format", 1)
                }
            }
        }

        // Reached when the body did not parse or neither format held a non-empty audio string.
        throw ApiException("Unexpected MiniMax TTS response format", 1)
    }

    /** Decodes an even-length, non-empty hex string; returns null on any invalid digit. */
    private fun decodeHexOrNull(hex: String): ByteArray? {
        // Odd length or empty input is rejected before allocation, since each byte needs two
        // digits.
        if (hex.length % 2 != 0 || hex.isEmpty()) return null
        val out = ByteArray(hex.length / 2)
        for (i in out.indices) {
            val high = Character.digit(hex[i * 2], 16)
            val low = Character.digit(hex[i * 2 + 1], 16)
            if (high < 0 || low < 0) return null
            // E.g. "1f": high 1, low 15, giving 0x1F = 31.
            out[i] = (low or (high shl 4)).toByte()
        }
        return out
    }

    override fun buildRequest(request: TtsRequest): Request {
        val path = buildPath("/v1/t2a_v2")
        // Speed becomes a percentage: 1.25 gives 125, null gives 100; toInt truncates, so 0.999
        // gives 99.
        val speed = ((request.speed ?: 1.0f) * 100).toInt()

        // A voice id equal to the model name falls back to the default voice
        val effectiveVoiceId = if (request.voiceId == request.model) null else request.voiceId
        val voiceSettings = JSONObject()
            .put("voice_id", effectiveVoiceId ?: "female-shaonv")
            .put("speed", speed)
            .put("vol", 100)
            .put("pitch", 0)

        val audioSettings = JSONObject()
            .put("sample_rate", 32000)
            .put("bitrate", 128000)
            .put("format", request.format.value)

        // A null model falls back to speech-2.8-hd, matching modelName().
        val body = JSONObject()
            .put("model", request.model ?: "speech-2.8-hd")
            .put("text", request.text)
            .put("stream", false)
            .put("voice_setting", voiceSettings)
            .put("audio_setting", audioSettings)

        val okHttpBuilder = Request.Builder()
            .url(path)
            .method("POST", RequestBodies.create(body.toString(), MediaTypes.parse("application/json")))
        applyHeaders(okHttpBuilder)
        return okHttpBuilder.build()
    }
}
