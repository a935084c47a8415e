package app.core

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * One voice-input session of a provider recognizer: the [detector] capturing speech, the speech
 * segments collected for transcription ([segments], flushed by the VAD listener), the hold and
 * transcription jobs it launches on [scope], and the candidate that last transcribed, which is
 * tried first for the next segment ([lastCandidateKey]). [cancelled] stops transcription without a
 * callback; [closed] drops segments that arrive late.
 */
class AsrSession(@JvmField @Volatile var detector: VoiceActivityDetector? = null) {
    @JvmField val cancelled = AtomicBoolean(false)
    @JvmField val closed = AtomicBoolean(false)
    @JvmField val listening = AtomicBoolean(false)
    @JvmField val segments = ArrayList<ByteArray>()
    @JvmField var holdJob: Job? = null
    @JvmField var transcribeJob: Job? = null
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @JvmField @Volatile var lastCandidateKey: String? = null

    companion object {
        /** Stops the session's microphone capture; the collected segments and jobs stay. */
        @JvmStatic
        fun stopCapture(session: AsrSession) {
            val detector = session.detector
            session.detector = null
            detector?.stop()
        }
    }
}
