package com.priviren.app.compose

import androidx.compose.ui.focus.FocusRequester

/**
 * Java-callable form of FocusRequester.requestFocus() (its JVM name is mangled, and the plain form is hidden), for the
 * Java files that called it through R8's merged helper (ChatTask's `DragHandler.request`).
 */
object FocusCalls {
    /** FocusRequester.requestFocus() with the default direction; throws IllegalStateException while unattached. */
    @JvmStatic fun requestFocus(requester: FocusRequester): Boolean = requester.requestFocus()
}
