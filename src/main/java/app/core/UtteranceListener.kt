package app.core

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

/**
 * Progress listener of the clip TtsInitListener2 synthesizes to a file: the end of the utterance
 * shuts the engine in [ttsHolder] down and resumes [cont] with true, an error with false.
 */
class UtteranceListener(
    @JvmField val scope: CoroutineScope,
    @JvmField val cont: CancellableContinuation<Boolean>,
    @JvmField val ttsHolder: Ref.ObjectRef<TextToSpeech?>,
) : UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) {}

    override fun onDone(utteranceId: String?) {
        TtsInitializer.shutdownAndResume(cont, ttsHolder, true)
    }

    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) {
        TtsInitializer.shutdownAndResume(cont, ttsHolder, false)
    }
}
