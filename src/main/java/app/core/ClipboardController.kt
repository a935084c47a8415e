/*
 * Keeps a selection state in a Compose MutableState and, on request, runs the anchor action and
 * passes the text it leaves on the system clipboard to a callback. The clip present before the
 * action is read first and put back afterwards. This also happens when reading or the callback
 * fails. If there was no earlier clip, the new one stays.
 */
package app.core
import androidx.compose.runtime.MutableState

import app.core.cJ0
import app.core.t11
import android.content.ClipboardManager
import android.content.Context

class ClipboardController(
    @JvmField val context: Context,
    registry: OrderedStore,
    @JvmField val textLayout: SnippetCallback,
    @JvmField val onCopy: TextCallbackLambda,
    @JvmField val onPaste: TextCallbackLambda,
    private val textMeasurer: ChatViewModelAction,
    private val scrollState: ListController,
) : InputSource {
    private val stateFlow: MutableState<ClipboardState> = cJ0.R(ClipboardState(false, t11.e, null, null, 0L))

    val state: ClipboardState get() = stateFlow.value

    fun resetSelection() {
        val current = state
        // copy(false) resets only the first field. The other fields keep their current values.
        stateFlow.value = current.copy(false)
    }

    fun copyAndReadClipboard(rd: UnaryFunction) {
        val range = state.anchor ?: return
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val original = runCatching {
            manager.primaryClip
        }.getOrNull()
        try {
            range.invoke()
            val text = runCatching {
                manager.primaryClip?.getItemAt(0)?.coerceToText(context)?.toString()
            }
                .getOrNull()
                ?.trim() ?: ""
            // Unreadable or blank clipboard text is dropped, so the callback only gets non-empty,
            // trimmed text.
            if (text.isNotEmpty()) rd.invoke(text)
        } finally {
            // Puts back the clip that was there before the copy action ran.
            if (original != null) runCatching {
                manager.setPrimaryClip(original)
            }
        }
    }
}
