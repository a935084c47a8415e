package app.core

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The extension and skill routes (NavRouteHandler kinds 0-7) come to rest: none throws or composes without end. */
@RunWith(RobolectricTestRunner::class)
class ExtensionRoutesTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val main = MainActivityRule()

    @Test fun extensionAndSkillRoutesIdle() {
        val activity = main.start(compose, Intent(Intent.ACTION_VIEW, Uri.parse("aether://settings/skills")))
        compose.waitUntil(10000) { activity.navController?.currentDestination?.route == "skills" }
        val nav = activity.navController!!
        for ((link, route) in listOf(
            "extensions" to "extensions", "extensions/skills" to "extensions/skills", "extensions/workflows" to "extensions/workflows",
            "extensions/membership" to "extensions/membership",
            "aether_skills_browser" to "aether_skills_browser",
        )) {
            compose.runOnUiThread { nav.navigate(link) }
            compose.waitForIdle()
            assertEquals(route, nav.currentDestination?.route)
        }
        // The detail and file screens of a skill that is not installed go back (SkillScreenKt.skillDetailScreen,
        // skillFileScreen).
        for (link in listOf("skill/s1", "skill_file/s1/SKILL.md")) {
            compose.runOnUiThread { nav.navigate(link) }
            compose.waitForIdle()
            assertEquals("aether_skills_browser", nav.currentDestination?.route)
        }
    }
}
