package app.core

/**
 * One text-to-speech call as [TtsProvider.synthesize] takes it. Null voice, model or speed leave
 * the provider's defaults in place; [format] is the audio container asked for.
 */
data class TtsRequest(
    val text: String,
    val voiceId: String? = null,
    val model: String? = null,
    val speed: Float? = null,
    val format: AudioFormat = AudioFormat.MP3,
) {
    /** [value] is the name the speech APIs use for the format. */
    enum class AudioFormat(val value: String) { MP3("mp3"), WAV("wav"), PCM("pcm"), OPUS("opus"), AAC("aac"), FLAC("flac") }
}
