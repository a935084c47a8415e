package app.core

import java.io.File
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioRecord

/**
 * Offline voice input through the local engine: with the English model installed and "local" picked, the
 * engine that the app's start registered with the recorder (ContextHolder2) captures the microphone
 * (Robolectric's AudioRecord fed with 16 kHz PCM: two tones, each followed by silence) on its capture
 * thread, feeds it to the Vosk recognizer (the stand-in hears a tone as its pitch) and, once stopped,
 * returns the utterances joined as the transcript.
 */
@RunWith(RobolectricTestRunner::class)
class LocalAsrEngineTest {
    @After
    fun clear() {
        ShadowAudioRecord.clearSource()
        ContextHolder2.sources.clear()
        ContextHolder2.selectedEngine.value = "system"
        ContextHolder2.setState(RecordingState.IDLE)
    }

    @Test
    fun transcribesTheCapturedAudioWithTheInstalledModel() {
        val dir = LocalAsrModelStore.modelDir(VoskModelCatalog.findModelForLocale(Locale.US))!!
        File(dir, "conf").mkdirs()
        File(dir, "conf/mfcc.conf").writeText("--sample-frequency=16000\n")
        LocalAsrModelStore.refreshInstalled()
        // The app's start registered the local engine with the recorder; the user picks it.
        ContextHolder2.selectedEngine.value = "local"
        val engine = ContextHolder2.currentTask()!!
        assertTrue(ContextHolder2.isEnabled())

        // 0.3 s silence, 0.6 s of 440 Hz, 0.6 s silence, 0.5 s of 220 Hz, then silence.
        val heard = CountDownLatch(1)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            var n = 0L
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                for (i in 0 until sizeInShorts) {
                    val t = n++ / 16000.0
                    val hz = if (t >= 0.3 && t < 0.9) 440 else if (t >= 1.5 && t < 2.0) 220 else 0
                    audioData[offsetInShorts + i] = (0.3 * Math.sin(2 * Math.PI * hz * t) * 32767).toInt().toShort()
                }
                if (n >= 48000) heard.countDown()
                return sizeInShorts
            }
        })
        val done = CountDownLatch(1)
        var text: String? = null
        var error: SpeechError? = null
        engine.applyLocale(Locale.US, object : SpeechCallback {
            override fun onResult(text0: String) { text = text0; done.countDown() }
            override fun onError(error0: SpeechError, message: String?) { error = error0; done.countDown() }
        })
        assertTrue(heard.await(20, TimeUnit.SECONDS))
        assertEquals(RecordingState.RECORDING, ContextHolder2.state.value)
        // The recorder's stop (QuestionSource.start) ends the capture; the rest is flushed as the transcript.
        engine.start()
        assertTrue(done.await(20, TimeUnit.SECONDS))
        assertEquals(null, error)
        assertEquals("440 220", text)
        assertTrue((ContextHolder2.levels.value as List<*>).isNotEmpty())
    }
}
