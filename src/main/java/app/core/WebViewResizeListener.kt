/*
 * Fires a JavaScript resize event in a WebView's window whenever its laid-out height changes to a
 * new positive value.
 */
package app.core

import android.view.View
import android.webkit.WebView

/**
 * Dispatches a window resize event inside the WebView whenever its height changes.
 */
internal class WebViewResizeListener : View.OnLayoutChangeListener {
    /**
     * Must only be attached to a WebView, since the view is cast to one.
     */
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        val newHeight = bottom - top
        // Ignores width-only changes and zero heights: a height going from 800 to 600 fires once,
        // while 800 to 800 fires nothing.
        if (newHeight <= 0 || newHeight == oldBottom - oldTop) return
        (v as WebView).evaluateJavascript("window.dispatchEvent(new Event('resize'));", null)
    }
}
