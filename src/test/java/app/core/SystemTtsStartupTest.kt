package app.core

import android.content.Context
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * System TTS start-up: the engine is created, and once it reports ready the text is synthesized
 * to the file; the utterance's end resumes the caller with true and shuts the engine down.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SystemTtsStartupTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Waits for a new engine, then lets it report [status] through its init callback. */
    private fun initEngine(status: Int, previous: TextToSpeech? = null): TextToSpeech {
        var engine: TextToSpeech? = null
        val deadline = System.currentTimeMillis() + 10000
        while ((engine == null || engine === previous) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20); engine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        }
        // The shadow engine reports the utterance done once synthesis is set to complete.
        Shadows.shadowOf(engine!!).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS)
        Shadows.shadowOf(engine).onInitListener.onInit(status)
        return engine
    }

    /** Runs [block] on this thread up to its first suspension, as a caller's coroutine would. */
    private fun <T> startHere(block: suspend () -> T) = GlobalScope.async(Dispatchers.Unconfined) { block() }

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private fun <T> Deferred<T>.result(): T {
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertTrue(isCompleted)
        return getCompleted()
    }

    @Test
    fun initializerSynthesizesOnceTheEngineIsReady() {
        val file = File(context.cacheDir, "speak.wav")
        val ok = startHere { TtsInitializer(context, "Hello there", file).run() }
        val engine = initEngine(TextToSpeech.SUCCESS)
        assertTrue(ok.result())
        assertEquals("Hello there", file.readText().trim())
        assertTrue(Shadows.shadowOf(engine).isShutdown)

        // An engine that fails to start gives false and writes nothing.
        val failed = File(context.cacheDir, "failed.wav")
        val notOk = startHere { TtsInitializer(context, "x", failed).run() }
        initEngine(TextToSpeech.ERROR, engine)
        assertFalse(notOk.result())
        assertFalse(failed.exists())
    }

    @Test
    fun clipListenerSpeaksUsEnglishIntoTheFile() {
        val file = File(context.cacheDir, "quicktest-clip.wav")
        val holder = kotlin.jvm.internal.Ref.ObjectRef<TextToSpeech?>()
        val ok = startHere {
            suspendCancellableCoroutine<Boolean> { cont ->
                holder.element = TextToSpeech(context, TtsInitListener2(holder, "Clip text", file, GlobalScope, cont))
            }
        }
        val engine = initEngine(TextToSpeech.SUCCESS)
        assertTrue(ok.result())
        assertEquals(Locale.US, Shadows.shadowOf(engine).currentLanguage)
        assertEquals("Clip text", Shadows.shadowOf(engine).lastSynthesizeToFileText)
        assertEquals("Clip text", file.readText().trim())
        assertTrue(Shadows.shadowOf(engine).isShutdown)
    }
}
