package app.core

import android.content.Context
import android.view.View
import android.webkit.WebView
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds one off-screen WebView of the browser tool (log tag "BrowserUseManager"): its title and URL
 * states, the size it is laid out at, and the window callbacks of its chrome client
 * ([WebViewChromeDelegate] mode 0, which logs and answers page dialogs without UI).
 */
class WebViewHolder(context: Context, @JvmField val sizeProvider: SizeProvider) {
    /** The viewport size the detached WebView is laid out at (first = width, second = height). */
    fun interface SizeProvider {
        fun getSize(): Pair<Int, Int>
    }

    @JvmField
    val webView: WebView = WebView(context)

    /** The page title; the chrome client stores "" for a missing title. */
    @JvmField
    val title = MutableStateFlow("")

    /** The URL last asked for by [loadUrl]; "" before the first load. */
    @JvmField
    val urlState = MutableStateFlow("")

    /** Called when the page closes its window; null ignores the request. */
    @JvmField
    var onCloseWindow: Thunk? = null

    /** Receives the result message of a window the page opens; null refuses new windows. */
    @JvmField
    var onCreateWindow: UnaryFunction? = null

    val url: String
        get() = urlState.value

    init {
        webView.webChromeClient = WebViewChromeDelegate(0, this)
        val (width, height) = sizeProvider.getSize()
        resize(width, height)
    }

    /** A detached WebView gets no size from a parent, so it is measured and laid out here. */
    fun resize(width: Int, height: Int) {
        webView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
        )
        webView.layout(0, 0, width, height)
    }

    /** Loads [target] now if the view has a size, else once layout gives it one ([WebViewLayoutListener]). */
    fun loadUrl(target: String) {
        urlState.value = target
        if (webView.width > 0 && webView.height > 0) {
            Logger3.debug(TAG, "loadUrl " + StringUtils.truncate(160, target))
            webView.loadUrl(target)
        } else {
            webView.viewTreeObserver.addOnGlobalLayoutListener(WebViewLayoutListener(webView, this))
        }
    }

    companion object {
        const val TAG = "BrowserUseManager"

        /** A page dialog answered without UI: its kind, message, default text and the answer the page got. */
        @JvmStatic
        fun logJsDialog(holder: WebViewHolder, kind: String, message: String, defaultValue: String?, answer: String) {
            val prompt = if (defaultValue != null) " default=" + StringUtils.truncate(120, defaultValue) else ""
            Logger3.info(
                TAG,
                "JS " + kind + " on " + StringUtils.truncate(160, holder.url) + ": " +
                    StringUtils.truncate(300, message) + prompt + " -> " + answer,
            )
        }
    }
}
