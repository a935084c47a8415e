package app.core

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The GUI panel (gui_panel, FDefaultDelegate kind 15, settings row "Screen actions"): a GUI automation step that the
 * agent's shell tool runs (android-a11y-cli, absent from the sandbox, so it fails) is recorded in the step log, and the
 * panel shows it under its summary and call-stat rows, also with "Failed only".
 */
@RunWith(RobolectricTestRunner::class)
class GuiPanelTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    @After fun stop() = ExecutionCoordinator.stopShells(null)

    @Test fun theStepsTheAgentRanAreShown() {
        main.start(compose)
        assertEquals(127, runBlocking { ExecutionCoordinator.execute("s1", "android-a11y-cli tap --text OK", 20_000) }.exitCode)
        SettingsRouteTest.openPage(compose, "Screen actions")
        compose.onNodeWithText("Failed only").performClick()
        compose.onNodeWithText("1 of 1 steps, \u2014").assertExists()
        compose.onNodeWithText("  tap \u00d71 \u00b7 1 fail").assertExists()
        compose.onNodeWithText("\u2717 tap").assertExists()
        compose.onNodeWithText("android-a11y-cli tap --text OK").assertExists()
    }
}
