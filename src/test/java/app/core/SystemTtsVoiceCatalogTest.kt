/*
 * Checks that the system voice catalog turns the voices registered on the Robolectric TTS shadow
 * into picker entries, dropping some and ordering the rest. The load runs on an IO coroutine while
 * the test thread finds the engine it created and fires that engine's init listener with SUCCESS;
 * only then does the test await the listing.
 */
package app.core

import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowTextToSpeech

/** The "pick a system voice" list: installed engine voices, own language first, offline before network. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SystemTtsVoiceCatalogTest {
    @Test
    fun listsInstalledVoicesSortedForThePicker() {
        // Display names and the "own language first" order are both taken against this default
        // locale, so English names and an en-US voice first.
        Locale.setDefault(Locale.US)
        ShadowTextToSpeech.addVoice(Voice("de-de-x-abc-network", Locale.GERMANY, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, true, emptySet()))
        ShadowTextToSpeech.addVoice(Voice("en-us-x-sfg-local", Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, emptySet()))
        // Flagged with KEY_FEATURE_NOT_INSTALLED, this French voice is missing from the expected
        // labels below.
        ShadowTextToSpeech.addVoice(Voice("fr-fr-x-xyz-local", Locale.FRANCE, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false,
            setOf(TextToSpeech.Engine.KEY_FEATURE_NOT_INSTALLED)))
        // The load runs off the test thread so that thread stays free to poll for the engine and
        // call its init listener.
        val listing = GlobalScope.async(Dispatchers.IO) { SystemTtsVoiceCatalog.loadVoices(ApplicationProvider.getApplicationContext()) }
        // The engine reports ready through its init callback.
        var engine: TextToSpeech? = null
        // Polls every 20 ms until the catalog's load has constructed a TextToSpeech instance.
        while (engine == null) { Thread.sleep(20); engine = ShadowTextToSpeech.getLastTextToSpeechInstance() }
        Shadows.shadowOf(engine).onInitListener.onInit(TextToSpeech.SUCCESS)
        val voices = runBlocking { listing.await() }
        // The local en-US voice matches the default locale and leads; the German voice requires
        // the network, sorts after and carries the cloud mark. Each label is the locale's display
        // name joined with the voice name's fourth dash-separated segment, e.g. "sfg" from
        // en-us-x-sfg-local.
        assertEquals(listOf("English (United States) · sfg", "German (Germany) · abc ☁"), voices.map { it.label })
    }
}
