package app.core

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The license route (FDefaultDelegate kind 21 -> LicenseScreenKt.licenseScreen, reached through the running app's nav
 * controller: the settings row that leads there is not drawn): the status page reads "Not activated", and a pasted
 * licence text cannot be activated, since the licence manager is not built without the production key these
 * sources withhold (LicenseManager.production fails; the screen then keeps activation disabled).
 */
@RunWith(RobolectricTestRunner::class)
class LicenseRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val app = MainActivityRule()

    @Test fun statusShowsAndActivationIsRefused() {
        app.start(compose)
        SettingsRouteTest.openPage(compose, "License")
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Not activated")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("{\"payload\":\"eyJ9\",\"signature\":\"c2ln\"}")
        compose.onNodeWithText("Activate").assertIsNotEnabled()
    }
}
