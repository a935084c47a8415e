/*
 * Submits text containing a link to DeferredTextSink and drives the text-to-speech engine's part
 * by hand through Robolectric shadows. It reports the synthesis result, fires init, and checks the
 * text given to synthesizeToFile. speakingState must be true while the clip plays and false after
 * the clock passes the clip's length.
 */
package app.core

import android.content.Context
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * Read aloud: text handed to the read-aloud sink is spoken by the system engine (a link is
 * read as the wording of voice_link_to_host) and the spoken clip plays to its end.
 */
@RunWith(RobolectricTestRunner::class)
class ReadAloudTest {
    @Test
    fun submittedTextIsSpokenThroughTheSystemEngine() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Every MediaPlayer source reports a 400 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(400, 0) }
        val main = Shadows.shadowOf(Looper.getMainLooper())

        DeferredTextSink(context).submitText("Hello there. Details at https://www.example.com/page")
        // Runs the sink's main-thread work so that a TextToSpeech instance exists for the next
        // line.
        main.idle()
        val engine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // The synthesis result is set before init fires, so the synthesis that follows init
        // reports SUCCESS.
        Shadows.shadowOf(engine).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS)
        Shadows.shadowOf(engine).onInitListener.onInit(TextToSpeech.SUCCESS)
        main.idle()

        // The URL is replaced by the wording "Link to service", while the rest of the text is
        // unchanged.
        assertEquals("Hello there. Details at Link to service", Shadows.shadowOf(engine).lastSynthesizeToFileText)
        assertTrue(VoicePrefs.speakingState.value as Boolean)
        // One second is longer than the 400 ms clip, so playback reaches its end and speaking
        // stops.
        main.idleFor(Duration.ofSeconds(1))
        assertFalse(VoicePrefs.speakingState.value as Boolean)
    }
}
