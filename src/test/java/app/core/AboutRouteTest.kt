package app.core

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The about route's screen (FDefaultDelegate kind 7) draws the first commit's about header (SettingsComposables2 slot 0). */
@RunWith(RobolectricTestRunner::class)
class AboutRouteTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun headerShowsTheVersion() {
        main.start(compose)
        SettingsRouteTest.openPage(compose, "About")
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Version 1.15.6 (142)")).fetchSemanticsNodes().isNotEmpty() }
    }
}
