package app.core

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import io.codeconcept.realtimecutvadlibrary.VADCallback
import io.codeconcept.realtimecutvadlibrary.VADWrapper
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Voice-activity detector over the microphone: [start] opens a 48 kHz mono recorder and runs
 * [VadRecordingLoop] on an IO thread, which levels each 512-sample frame and feeds it to the VAD
 * engine ([VADWrapper]). The engine's speech start goes to [listener] as onVoiceStart, each cut
 * speech segment (16 kHz WAV) as onAudioSegment with the reason it ended; the loop's session
 * limits, errors and input level go to [listener] directly. [vadWrapperHolder], when set, gets
 * every frame as 16-bit little-endian PCM bytes (SystemSpeechEngine pipes them to the platform
 * recognizer).
 */
class VoiceActivityDetector(
    @JvmField val context: Context,
    @JvmField val listener: VoiceListener,
) {
    @JvmField val started = AtomicBoolean(false)
    @JvmField val stopped = AtomicBoolean(false)
    @JvmField val lock = Any()

    /** The engine; null once stopped. Read and processed under [lock]. */
    @JvmField var vadWrapper: VADWrapper? = null

    /** Tap of the raw frames: (bytes, length) as 16-bit little-endian PCM. */
    @JvmField @Volatile var vadWrapperHolder: Function2<ByteArray, Int, Any?>? = null

    /** Maximum length of one segment, in seconds. */
    @JvmField var detectorState: Int = 30

    @JvmField var lastSpeechTime: Long = 0L
    @JvmField var lastVoiceTime: Long = 0L

    /** True while the app is in the background since [speechStartTime]. */
    @JvmField @Volatile var speaking: Boolean = false
    @JvmField @Volatile var speechStartTime: Long = 0L

    /** True between the engine's speech start and the end of that segment. */
    @JvmField @Volatile var vadReady: Boolean = false

    /** Samples heard in the current segment. */
    @JvmField var sampleCount: Long = 0L

    /** Set when the current segment has to be reported as ended for another reason than silence. */
    @JvmField var speechState: SegmentEndReason? = null

    /** Noise floor the loop tracks outside of speech. */
    @JvmField var threshold: Float = 0.01f
    @JvmField var gain: Float = 1.0f

    /** The most recent frames, at most [maxBufferSamples] samples in all ([silenceFrames] held). */
    @JvmField val buffer = ArrayDeque<FloatArray>()
    @JvmField var silenceFrames: Long = 0L
    @JvmField var maxBufferSamples: Long = SAMPLE_RATE.toLong()

    /** Opens the microphone and starts the loop; returns null when started, else why it could not start. */
    fun start(): String? {
        if (started.get()) return null
        val minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val recorder = try {
            AudioRecord(
                MediaRecorder.AudioSource.VOICE_RECOGNITION,
                SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                maxOf(minBuffer, FRAME_SAMPLES * 2 * 8),
            )
        } catch (e: Throwable) {
            return "AudioRecord failed: ${e.message}"
        }
        if (recorder.state != AudioRecord.STATE_INITIALIZED) {
            recorder.release()
            return "AudioRecord not initialised"
        }
        val wrapper = VADWrapper()
        wrapper.setSamplerate(SAMPLE_RATE)
        wrapper.setVADCallback(object : VADCallback {
            override fun onVoiceStarted() {
                vadReady = true
                sampleCount = 0L
                speechState = null
                listener.onVoiceStart()
            }

            override fun onVoiceEnded(wavData: ByteArray) {
                val reason = speechState ?: SegmentEndReason.SILENCE_DETECTED
                vadReady = false
                sampleCount = 0L
                speechState = null
                // 16 kHz, 16-bit mono: 32000 bytes a second behind the 44-byte header.
                listener.onAudioSegment(wavData, reason, maxOf(0, wavData.size - 44) / 32000.0f)
            }
        })
        synchronized(lock) { vadWrapper = wrapper }
        stopped.set(false)
        started.set(true)
        scope.launch(block = VadRecordingLoop(this, recorder, null) as suspend CoroutineScope.() -> Unit)
        return null
    }

    /** Ends the loop (which stops and releases the recorder) and releases the engine. */
    fun stop() {
        stopped.set(true)
        started.set(false)
        synchronized(lock) {
            vadWrapper?.release()
            vadWrapper = null
        }
    }

    companion object {
        const val SAMPLE_RATE = 48000
        const val FRAME_SAMPLES = 512

        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
