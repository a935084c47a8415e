package app.core

import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Read-aloud speed: the speed button (ReadSpeedAction's default variant) cycles the playback speed
 * through VoicePrefs.speedSteps, wrapping after the last step, and stores each choice in the
 * "voice_prefs" SharedPreferences under "readReplies.speed".
 */
@RunWith(RobolectricTestRunner::class)
class ReadAloudSpeedTest {
    @Test
    fun speedButtonCyclesAndStoresSpeedSteps() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        VoicePrefs.init(context)
        val stored = context.getSharedPreferences("voice_prefs", 0)
        val taps = mutableIntStateOf(0)
        val seen = ArrayList<Float>()
        repeat(5) {
            ReadSpeedAction(taps, 9).invoke()
            seen += VoicePrefs.playbackSpeed.value as Float
            assertEquals(seen.last(), stored.getFloat("readReplies.speed", -1f), 0f)
        }
        assertEquals(listOf(1.25f, 1.5f, 2.0f, 1.0f, 1.25f), seen)
        assertEquals(5, taps.intValue)
        assertEquals("1.25\u00d7", VoicePrefs.formatSpeed(seen.last()))
        assertEquals("2\u00d7", VoicePrefs.formatSpeed(2.0f))
    }
}
