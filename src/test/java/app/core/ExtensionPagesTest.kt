package app.core

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The extensions page (NavRouteHandler kind 2, ComposableScaffold.render; no drawn control leads to it, so the nav
 * controller opens it) opens the skill and workflow extension pages (kinds 3, 4: AppHelpers3.ExtensionDetailScreen,
 * with its description, the skill page listing the installed skills) and the membership page (kind 5,
 * AppUtils4.TopBarScreen); back returns from each.
 */
@RunWith(RobolectricTestRunner::class)
class ExtensionPagesTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val main = MainActivityRule()

    private fun waitFor(text: String) =
        compose.waitUntil(10000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun extensionPagesOpenAndGoBack() {
        val activity = main.start(compose)
        ApplicationProvider.getApplicationContext<AetherApp>().container.skillRepository
            .importSkill("---\nname: Trip notes\ndescription: Plans trips\n---\n\nAsk for the dates.", SkillSource.FILE, null)
        val nav = activity.navController!!
        compose.runOnUiThread { nav.navigate("extensions") }
        for ((row, route, shown) in listOf(
            Triple("技能扩展", "extensions/skills", "Plans trips"),
            Triple("工作流扩展", "extensions/workflows", ExtensionDescriptions.BY_KEY["workflow"]!!),
            Triple("会员", "extensions/membership", "会员"),
        )) {
            compose.onNodeWithText(row).performClick()
            waitFor(shown)
            assertEquals(route, nav.currentDestination?.route)
            compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
            compose.waitForIdle()
            assertEquals("extensions", nav.currentDestination?.route)
        }
    }
}
