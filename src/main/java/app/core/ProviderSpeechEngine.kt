package app.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.priviren.app.AetherApp
import java.util.Locale
import kotlinx.coroutines.launch

/** The recognition errors VoiceInputTranscriber reports, under the name its callers give SpeechError. */
typealias RecognitionError = SpeechError

/**
 * The voice recorder's provider engine (ContextHolder2's source "provider", the id ActionRunner4's engine choice
 * names; in no file): dictation through a provider's voice service. While it records, the voice-activity detector
 * cuts the speech into 16 kHz segments, as the first commit's segment listener (ChatViewModelOther.onAudioSegment)
 * does: a segment ended by silence stops the capture, and each segment is transcribed by VoiceInputTranscriber with
 * the voice-input candidates ([candidates]), whose services WorkflowHelpers.createVoiceProvider builds.
 */
class ProviderSpeechEngine(private val context: Context) : QuestionSource {
    @Volatile private var session: AsrSession? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    private val store: SettingsStore get() = (context.applicationContext as AetherApp).container.providerRepository

    override fun getId(): String = "provider"

    override fun refresh() {}

    override fun isReady(): Boolean = candidates().isNotEmpty()

    override fun getPending(): List<*> = emptyList<Locale>()

    /**
     * The voice-input models, each with its provider: the members of the default voice input group (the model groups
     * page's Voice input) or, with no group set, every usable model that takes audio in; only those whose provider
     * has a voice service.
     */
    fun candidates(): List<Pair<ProviderInstance, AsrCandidate>> {
        val store = store
        val usable = store.listAll()
        val group = store.snapshotConfig().voiceInputGroupId?.let { store.findGroup(it) }
        val models = if (group != null) group.memberEntryIds.mapNotNull { id -> usable.firstOrNull { it.uuid == id } }
        else usable.filter { it.resolvedConfig().inputModalities.orEmpty().contains("audio") }
        return models.mapNotNull { entry ->
            val provider = store.findProvider(entry.providerInstanceId) ?: return@mapNotNull null
            if (VoiceServices.forProvider(provider, store.configFor(provider.id)) == null) null else provider to AsrCandidate(entry)
        }
    }

    override fun applyLocale(locale: Locale, listener: SpeechCallback) {
        if (session != null) {
            listener.onError(SpeechError.RECOGNIZER_BUSY, "A capture is already in flight.")
            return
        }
        val candidates = candidates()
        if (candidates.isEmpty()) {
            listener.onError(SpeechError.OEM_NO_SERVICE, "No voice input model is set.")
            return
        }
        val session = AsrSession()
        val callback = MainThreadCallback(listener)
        val detector = VoiceActivityDetector(context, SegmentListener(session, candidates, locale, callback))
        session.detector = detector
        this.session = session
        val failure = detector.start()
        if (failure != null) {
            finish(session)
            listener.onError(SpeechError.AUDIO_ERROR, failure)
            return
        }
        session.listening.set(true)
        ContextHolder2.setState(RecordingState.RECORDING)
    }

    /** The second tap: the capture stops; a segment already cut is still transcribed. */
    override fun start() {
        val session = session ?: return
        AsrSession.stopCapture(session)
        session.listening.set(false)
        if (session.transcribeJob?.isActive != true) finish(session)
    }

    override fun cancel() {
        val session = session ?: return
        session.cancelled.set(true)
        session.closed.set(true)
        AsrSession.stopCapture(session)
        finish(session)
    }

    private fun finish(session: AsrSession) {
        session.closed.set(true)
        if (this.session === session) {
            this.session = null
            ContextHolder2.setState(RecordingState.IDLE)
        }
    }

    /** Hands the outcome to the screen on the main thread, as Android's recognizer does. */
    private inner class MainThreadCallback(private val listener: SpeechCallback) : SpeechCallback {
        override fun onResult(text: String) { mainHandler.post { listener.onResult(text) } }
        override fun onError(error: SpeechError, message: String?) { mainHandler.post { listener.onError(error, message) } }
    }

    /** The detector's listener: each cut segment goes to VoiceInputTranscriber (as PCM, which it wraps as WAV again). */
    private inner class SegmentListener(
        private val session: AsrSession,
        private val candidates: List<Pair<ProviderInstance, AsrCandidate>>,
        private val locale: Locale,
        private val callback: SpeechCallback,
    ) : VoiceListener {
        override fun setSpacing(level: Float) = SpeechCallback.reportLevel(level * 12.0f)

        override fun onAudioError(message: String) {
            AsrSession.stopCapture(session)
            callback.onError(SpeechError.AUDIO_ERROR, message)
            finish(session)
        }

        override fun onVoiceStart() {
            Log.i("ProviderASR", "[vad] speech start")
        }

        override fun onSessionLimit(reason: SessionLimit) {
            AsrSession.stopCapture(session)
        }

        override fun onAudioSegment(wav: ByteArray, reason: SegmentEndReason, durationSec: Float) {
            if (session.closed.get()) return
            if (reason == SegmentEndReason.SILENCE_DETECTED) AsrSession.stopCapture(session)
            val pcm = wav.copyOfRange(minOf(44, wav.size), wav.size)
            session.transcribeJob = session.scope.launch {
                VoiceInputTranscriber(session, candidates, store, locale, callback, pcm).transcribe()
                if (session.detector == null) finish(session)
            }
        }
    }
}

/** A voice-input candidate of VoiceInputTranscriber: a model entry, keyed by its id. */
class AsrCandidate(@JvmField val entry: ModelEntry3) {
    val key: String get() = entry.uuid
    val model: ModelConfig get() = entry.model

    /** The model as the request names it (its overrides applied). */
    fun spec(): ModelConfig = entry.resolvedConfig()
}

/** The voice services VoiceInputTranscriber asks for: a provider's, as WorkflowHelpers.createVoiceProvider builds it. */
object VoiceServices {
    @JvmStatic fun forProvider(provider: ProviderInstance, apiKey: String?): TtsProvider? = WorkflowHelpers.createVoiceProvider(provider, apiKey)
}

/** The provider's name, as VoiceInputTranscriber logs it: its label. */
val ProviderInstance.name: String get() = label

/** PCM and WAV helpers of the voice input (VoiceInputTranscriber). */
object ValidationMapper {
    /** 16-bit mono [pcm] at [sampleRate] behind a 44-byte RIFF/WAVE header. */
    @JvmStatic fun toWav(pcm: ByteArray, sampleRate: Int): ByteArray {
        val out = java.nio.ByteBuffer.allocate(44 + pcm.size).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        out.put("RIFF".toByteArray()).putInt(36 + pcm.size).put("WAVEfmt ".toByteArray())
        out.putInt(16).putShort(1).putShort(1).putInt(sampleRate).putInt(sampleRate * 2).putShort(2).putShort(16)
        out.put("data".toByteArray()).putInt(pcm.size).put(pcm)
        return out.array()
    }
}
