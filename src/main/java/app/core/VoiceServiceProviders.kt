package app.core

/*
 * The voice services WorkflowHelpers.createVoiceProvider builds for a provider instance, in no file: written from that
 * caller, which only constructs them (instance id, base URL, key; the companions it names). Each speaks through
 * TtsProvider's requests to the base URL it is given, the instance's custom base URL where one is set.
 */

class GeminiVoiceProvider(providerId: String, baseUrl: String, apiKey: String?) : TtsProvider(providerId, baseUrl, apiKey) {
    companion object
}

class XiaomiTtsProvider(providerId: String, baseUrl: String, apiKey: String?) : TtsProvider(providerId, baseUrl, apiKey) {
    companion object
}

class GrokTtsProvider(providerId: String, baseUrl: String, apiKey: String?) : TtsProvider(providerId, baseUrl, apiKey)

class ElevenLabsTtsProvider(providerId: String, baseUrl: String, apiKey: String?) : TtsProvider(providerId, baseUrl, apiKey)

class DoubaoTtsProvider(providerId: String, baseUrl: String, apiKey: String?) : TtsProvider(providerId, baseUrl, apiKey)

/** A service whose key field holds three credentials (createVoiceProvider splits them); the first two are its base URL and key. */
class SplitCredentialsProvider(providerId: String, first: String, second: String, @JvmField val third: String) :
    TtsProvider(providerId, first, second)

/** A transcription: its text and language (DeepgramSpeechService passes the third, unused argument at its default, bit 4). */
class TranscriptionResult(@JvmField val text: String, @JvmField val language: String?) {
    constructor(text: String, language: String?, unused: Any?, defaults: Int) : this(text, language)
}

/** The answer form a VoiceInputRequest asks for. */
enum class ResponseFormat { JSON }
