package app.core

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import android.graphics.drawable.ColorDrawable
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.compose.rememberNavController
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The about route's screen (FDefaultDelegate kind 7) draws the first commit's about header (SettingsComposables2 slot 0). */
@RunWith(RobolectricTestRunner::class)
class AboutRouteTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun headerShowsTheVersion() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The header draws the installed app's icon (the shadow package manager holds none by itself).
        shadowOf(activity.packageManager).setApplicationIcon(activity.packageName, ColorDrawable(0xFF3366CC.toInt()))
        activity.setContent { AboutScreen(rememberNavController()) }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Version 1.15.6 (142)")).fetchSemanticsNodes().isNotEmpty() }
    }
}
