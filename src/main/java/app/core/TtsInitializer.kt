package app.core

import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Creates a [TextToSpeech] engine and synthesizes [text] into [outputFile].
 * Initialization is asynchronous on Android; the coroutine suspends
 * until the engine reports back.
 */
class TtsInitializer(
    private val context: Context,
    private val text: String,
    private val outputFile: File,
) {
    /** Returns whether [text] was synthesized into [outputFile]. */
    suspend fun run(): Boolean = suspendCancellableCoroutine { cont ->
        var tts: TextToSpeech? = null
        // The callback reads the captured tts; if it fires before the constructor returns, engine
        // is null and this counts as failure.
        tts = TextToSpeech(context) { status ->
            val engine = tts
            if (status != TextToSpeech.SUCCESS || engine == null) {
                finish(cont, engine, false)
                return@TextToSpeech
            }
            try {
                // The listener is registered before synthesizeToFile, so the completion callback
                // cannot be missed.
                engine.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String?) {}

                    override fun onDone(utteranceId: String?) {
                        finish(cont, tts, true)
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onError(utteranceId: String?) {
                        finish(cont, tts, false)
                    }
                })
                val result = engine.synthesizeToFile(text, Bundle(), outputFile, "tts_output")
                // A failed request produces no listener callback, so the coroutine is finished
                // here to keep it from hanging.
                if (result != TextToSpeech.SUCCESS) {
                    finish(cont, tts, false)
                }
            } catch (e: Exception) {
                finish(cont, tts, false)
            }
        }

        // Cancellation shuts the engine down; finish may shut it down again, which it wraps in
        // runCatching.
        cont.invokeOnCancellation {
            tts?.shutdown()
        }
    }

    companion object {
        /** [finish] for the engine held in [holder] (TtsInitListener2 and its UtteranceListener keep it there). */
        @JvmStatic
        fun shutdownAndResume(cont: CancellableContinuation<Boolean>, holder: kotlin.jvm.internal.Ref.ObjectRef<TextToSpeech?>, success: Boolean) =
            finish(cont, holder.element, success)

        /** Shuts the engine down and resumes [cont] with [success] if it is still waiting. */
        fun finish(cont: CancellableContinuation<Boolean>, tts: TextToSpeech?, success: Boolean) {
            runCatching { tts?.shutdown() }
            // Callbacks, failure paths and cancellation can race; resuming a continuation twice
            // throws IllegalStateException.
            if (cont.isActive) {
                cont.resume(success)
            }
        }
    }
}
