package app.core

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onAllNodesWithContentDescription
import com.priviren.app.MainActivity
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.font.FontWeight
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The model's reply drawn as markdown (MarkdownRenderer over commonmark): the stand-in quotes the message back, so a
 * heading, a bold span, a code block, a link and a display formula sent come back in the reply and each shows as its own
 * text or style.
 */
@RunWith(RobolectricTestRunner::class)
class ChatMarkdownTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() = server.close()

    @Test fun aReplyShowsItsHeadingBoldCodeBlockAndLink() {
        send("Notes\n# Trip ideas\nA **bold** plan\n```kotlin\nval x = 1\n```\nSee [the site](https://example.org)")
        compose.waitUntil(20000) { compose.onAllNodes(hasText("Trip ideas")).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("val x = 1").assertExists()
        val bold = compose.onNodeWithText("A bold plan", useUnmergedTree = true).fetchSemanticsNode().config[SemanticsProperties.Text].first()
        val span = bold.spanStyles.single { it.item.fontWeight == FontWeight.Bold }
        assertEquals("bold", bold.text.substring(span.start, span.end))
        val link = compose.onNodeWithText("See the site", substring = true, useUnmergedTree = true).fetchSemanticsNode().config[SemanticsProperties.Text].first()
        assertEquals("https://example.org", (link.getLinkAnnotations(0, link.length).single().item as LinkAnnotation.Url).url)
    }

    /** A display formula in a reply stands as its own block, its `*` and `_` kept (not read as emphasis); in code it stays as typed. */
    @Test fun aDisplayFormulaIsItsOwnBlock() {
        send("Euler says\n$$ e^{i\\pi} + a_*b_*c = 0 $$\nand so on\n```\necho \$\$x\$\$\n```\ndone")
        compose.waitUntil(20000) { compose.onAllNodes(hasText("e^{i\\pi} + a_*b_*c = 0")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("You said: \"Euler says").assertExists()
        compose.onNodeWithText("and so on").assertExists()
        compose.onNodeWithText("echo \$\$x\$\$").assertExists()
    }

    /** The formula goes to KaTeX as the code sets it up: its WebView loads the bundled page (Robolectric loads no page, so
     * the test finishes it), the page gets the formula, and the page's answer through the bridge brings its picture. */
    @Test fun aDisplayFormulaGoesToKatex() {
        val activity = send("Area\n$$ \\frac{a}{b} $$\nok")
        compose.waitUntil(20000) { compose.onAllNodes(hasText("You said: \"Area", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(20000) { webViews(activity.window.decorView).isNotEmpty() }
        val web = shadowOf(webViews(activity.window.decorView).single())
        assertEquals("file:///android_asset/katex/katex-render.html", web.lastLoadedUrl)
        app.assets.open("katex/katex.min.js").close()
        web.webViewClient.onPageFinished(webViews(activity.window.decorView).single(), web.lastLoadedUrl)
        assertEquals("renderMath('\\\\frac{a}{b}', true, 16.0, true)", web.lastEvaluatedJavascript)
        (web.getJavascriptInterface("AndroidBridge") as KatexJsBridge).onRendered(40, 20, "")
        compose.waitUntil(20000) { compose.onAllNodesWithContentDescription("math: \\frac{a}{b}").fetchSemanticsNodes().isNotEmpty() }
    }

    private fun webViews(view: View): List<WebView> =
        if (view is WebView) listOf(view) else (view as? ViewGroup)?.children?.flatMap { webViews(it) }?.toList().orEmpty()

    private fun send(message: String): MainActivity {
        val store = app.container.providerRepository
        runBlocking {
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
            app.container.chatRepository.dao.insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "stand-in-claude", createdAt = 1, updatedAt = 10))
        }
        val activity = main.start(compose)
        compose.waitUntil(20000) { compose.onAllNodes(hasText("Trip planning")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Trip planning").performClick()
        compose.onNode(hasSetTextAction()).performTextInput(message)
        compose.onNodeWithContentDescription("Send").performClick()
        return activity
    }
}
