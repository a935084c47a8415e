package app.core

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The terminal's screen area (Updater.TerminalPanel, re-invoked by its restart lambda BoxedComposable; in no file in
 * the first commit): the first commit's TerminalView, built by EmulatorViewFactory with a monospace face at [size] sp,
 * draws [state]'s grid; the view reports its grid size to [onResize] (columns, rows) and a tap to [onClick].
 */
@Composable
fun TerminalPanel(state: TerminalEmulator, modifier: Modifier, size: Float, onResize: Function2<Any?, Any?, Any?>, onClick: Thunk) {
    AndroidView(
        factory = { context -> EmulatorViewFactory(Typeface.MONOSPACE, size, state, onResize, onClick, 1).invoke(context) as TerminalView },
        modifier = modifier,
    )
}
