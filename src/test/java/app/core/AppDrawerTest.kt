package app.core

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app drawer around the nav host (MainScreen, AppHelpers4.AppDrawer): a swipe opens it, a picked section's route shows. */
@RunWith(RobolectricTestRunner::class)
class AppDrawerTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    private fun waitFor(text: String) = compose.waitUntil(10000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun pickingASectionOpensItsRoute() {
        main.start(compose)
        compose.onAllNodes(isRoot())[0].performTouchInput { swipeRight(startX = left + 2f, endX = right * 0.9f) }
        // A section with children expands in place; its child leads to the route.
        waitFor("模型")
        compose.onNodeWithText("模型").performClick()
        waitFor("模型组")
        compose.onNodeWithText("模型组").performScrollTo().performClick()
        waitFor("No groups")
    }
}
