package com.priviren.app.compose

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

/**
 * Java-callable form of FocusRequester.requestFocus() (its JVM name is mangled, and the plain form is hidden), for the
 * Java files that called it through R8's merged helper (ChatTask's `DragHandler.request`).
 */
object FocusCalls {
    /** FocusRequester.requestFocus() with the default direction; throws IllegalStateException while unattached. */
    @JvmStatic fun requestFocus(requester: FocusRequester): Boolean = requester.requestFocus()

    /**
     * The boxed FocusDirection of its int value (1 Next, 2 Previous, 3 Left, 4 Right, 5 Up, 6 Down, 7 Enter, 8 Exit), which the
     * Java code builds with `new FocusDirectionValue(n)` (FocusDirection's constructor is internal); null for any other value.
     */
    @JvmStatic @JvmName("focusDirection") fun focusDirection(value: Int): FocusDirection? = listOf(
        FocusDirection.Next, FocusDirection.Previous, FocusDirection.Left, FocusDirection.Right,
        FocusDirection.Up, FocusDirection.Down, FocusDirection.Enter, FocusDirection.Exit,
    ).getOrNull(value - 1)
}
