/*
 * Waits 300 ms and then requests focus, but only for tags beginning with "__new__".
 */
package app.core

import kotlinx.coroutines.delay
import androidx.compose.ui.focus.FocusRequester

private class FocusRetryJob(
    private val tag: String,
    private val focusRequester: FocusRequester,
) {

    suspend fun run() {
        if (!StringUtils2.startsWith(tag, "__new__", false)) return

        delay(300)
        try {
            focusRequester.requestFocus()
        } catch (e: IllegalStateException) {
            Logger3.log("ChatScrollFollow", "auto-focus skipped: FocusRequester not attached (likely activity recreate / theme switch): ${e.message}")
        }
    }
}
