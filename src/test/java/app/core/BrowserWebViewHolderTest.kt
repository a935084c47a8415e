package app.core

import android.app.Application
import android.os.Message
import android.widget.FrameLayout
import app.chat.WebViewScriptRunner
import androidx.test.core.app.ApplicationProvider
import kotlin.jvm.functions.Function2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The browser tool's off-screen WebView: a URL asked for before the view has a size loads once a
 * view reports one, the setup coroutine sets its user agent and size, scripts run in it, and its
 * chrome client reports titles and window requests to the holder.
 */
@RunWith(RobolectricTestRunner::class)
class BrowserWebViewHolderTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aUrlAskedForBeforeLayoutLoadsOnceAViewHasASize() {
        var size = 0 to 0
        val holder = WebViewHolder(app) { size }
        val shadow = shadowOf(holder.webView)

        // The view has no size yet, so the load waits for layout.
        holder.loadUrl("https://example.org/docs")
        assertNull(shadow.lastLoadedUrl)
        assertEquals("https://example.org/docs", holder.url)

        // The setup coroutine applies the user agent and measures the view at the provider's size.
        size = 800 to 600
        (WebViewSetupLambda(holder, null, "AetherBrowser/1") as Function2<Any?, Any?, Any?>).invoke(null, null)
        assertEquals("AetherBrowser/1", holder.webView.settings.userAgentString)
        assertEquals(800, holder.webView.measuredWidth)
        assertEquals(600, holder.webView.measuredHeight)

        // Once a laid-out view reports a size, the layout listener loads the holder's URL.
        val laidOut = FrameLayout(app)
        laidOut.layout(0, 0, 800, 600)
        WebViewLayoutListener(laidOut, holder).onGlobalLayout()
        assertEquals("https://example.org/docs", shadow.lastLoadedUrl)

        (WebViewScriptRunner(holder, null, "document.title") as Function2<Any?, Any?, Any?>).invoke(null, null)
        assertEquals("document.title", shadow.lastEvaluatedJavascript)
    }

    @Test
    fun theChromeClientReportsTitlesAndWindowRequestsToTheHolder() {
        val holder = WebViewHolder(app) { 1080 to 1920 }
        val chrome = shadowOf(holder.webView).webChromeClient
        val view = holder.webView

        chrome.onReceivedTitle(view, "Docs")
        assertEquals("Docs", holder.title.value)
        chrome.onReceivedTitle(view, null)
        assertEquals("", holder.title.value)

        // Without a handler a new window is refused; with one it gets the result message.
        val message = Message.obtain()
        assertFalse(chrome.onCreateWindow(view, false, true, message))
        var opened: Any? = null
        holder.onCreateWindow = UnaryFunction { opened = it; Unit }
        assertTrue(chrome.onCreateWindow(view, false, true, message))
        assertSame(message, opened)

        var closed = false
        holder.onCloseWindow = Thunk { closed = true; Unit }
        chrome.onCloseWindow(view)
        assertTrue(closed)
    }
}
