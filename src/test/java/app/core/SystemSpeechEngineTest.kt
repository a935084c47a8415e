package app.core

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSpeechRecognizer

/**
 * Voice input through Android's SpeechRecognizer: the system engine that the app's start registered
 * with the recorder (ContextHolder2, "system" picked by default) starts the platform recognizer on the
 * main thread for the asked language, fed by the voice activity detector; the segments the recognizer
 * returns (delivered through Robolectric's ShadowSpeechRecognizer) reach the callback joined as the
 * transcript once the recorder stops.
 */
@RunWith(RobolectricTestRunner::class)
class SystemSpeechEngineTest {
    @After
    fun clear() {
        ContextHolder2.sources.clear()
        ContextHolder2.setState(RecordingState.IDLE)
        ShadowSpeechRecognizer.reset()
    }

    private fun results(text: String) = Bundle().apply {
        putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
    }

    @Test
    fun recognizerResultsReachTheCallbackAsTheTranscript() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertEquals("system", ContextHolder2.selectedEngine.value)
        val engine = ContextHolder2.currentTask()!!
        val texts = ArrayList<String>()
        var error: SpeechError? = null
        engine.applyLocale(Locale.UK, object : SpeechCallback {
            override fun onResult(text: String) { texts.add(text) }
            override fun onError(error0: SpeechError, message: String?) { error = error0 }
        })
        shadowOf(Looper.getMainLooper()).idle()
        val recognizer = Shadow.extract<ShadowSpeechRecognizer>(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        assertEquals("en-GB", recognizer.lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        recognizer.triggerOnReadyForSpeech(Bundle())
        assertEquals(RecordingState.RECORDING, ContextHolder2.state.value)
        recognizer.triggerOnPartialResults(results("hello"))
        recognizer.triggerOnResults(results("hello world"))
        // Fed by the voice activity detector (API 33+), a final result is one segment: the engine
        // keeps it and starts the recognizer again for the next one.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), texts)
        val next = Shadow.extract<ShadowSpeechRecognizer>(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        assertNotSame(recognizer, next)
        next.triggerOnPartialResults(results("again"))
        // The recorder's stop (QuestionSource.start) ends the dictation with everything heard.
        engine.start()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(error)
        assertEquals(listOf("hello world again"), texts)
    }
}
