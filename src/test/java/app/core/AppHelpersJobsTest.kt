package app.core

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job AppHelpers serves: opening a screen from an aether:// or minis:// app link. */
@RunWith(RobolectricTestRunner::class)
class AppHelpersJobsTest {
    @Test
    fun appLinkOpensItsSettingsPage() {
        assertEquals(SettingsRoot("providers"), parseAppRoute(Uri.parse("aether://settings/providers")))
        assertEquals(SettingsRoot("provider/openai"), parseAppRoute(Uri.parse("minis://settings/providers/openai")))
        assertEquals(None, parseAppRoute(Uri.parse("https://settings/providers")))
    }
}
