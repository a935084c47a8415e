package app.core

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The settings root's Developer row opens the developer page (DeveloperScreen around ConnectorsScreenLambda case 0):
 * the built-in gateway entries of ConnectorCatalog.DEFAULT under their groups; a signed-out connect asks for the
 * gateway sign-in (AuthStateCollector case 0 runs the page's sign-in, the account page); a connected entry opens its
 * connector's page.
 */
@RunWith(RobolectricTestRunner::class)
class DeveloperRouteTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()

    private fun waitForText(text: String) =
        compose.waitUntil(10000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun thePageListsTheBuiltInEntriesAndAConnectAsksForTheSignIn() {
        val activity = main.start(compose)
        SettingsRouteTest.openPage(compose, "Developer")
        waitForText("Built-in")
        for (text in listOf("Code hosting", "GitHub 搜索与下载", "Deploy and backend", "Cloudflare Docs", "Frontier intel",
            "Hugging Face", "Exa Search", "Libraries and docs", "Context7")) {
            compose.onNodeWithText(text).performScrollTo()
        }
        // The catalog's direct entries (origin USER) are not the page's.
        assertEquals(0, compose.onAllNodes(hasText("DeepWiki")).fetchSemanticsNodes().size)
        compose.onAllNodes(hasText("Sign in"))[0].performScrollTo().performClick()
        compose.waitUntil(10000) { activity.navController?.currentDestination?.route == "account" }
    }

    @Test fun aConnectedEntryOpensItsConnector() {
        runBlocking {
            app.connectorLoader.value.createConnector("HF gateway", "https://packs.example/dev-mcp/huggingface/mcp", null,
                AuthMode.BEARER, ConnectorRoute.GATEWAY, ConnectorOrigin.USER)
        }
        main.start(compose)
        SettingsRouteTest.openPage(compose, "Developer")
        waitForText("Connected")
        compose.onNodeWithText("Connected").performScrollTo().performClick()
        waitForText("HF gateway")
        compose.onNodeWithText("Test connection").performScrollTo()
    }
}
