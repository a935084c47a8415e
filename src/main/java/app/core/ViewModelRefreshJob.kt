/*
 * Copies the editor's selected text to its clipboard and, if animate is set, replaces the value
 * with a collapsed selection and clears focus.
 */
package app.core

import androidx.compose.ui.focus.FocusState
import app.core.iB1

internal class ViewModelRefreshJob(
    private val viewModel: EditorState,
    private val animate: Boolean,
) {

    suspend fun run() {
        if (iB1.c(viewModel.currentValue().selection)) {
            return
        }

        viewModel.clipboard?.setEntry(ClipEntries.from(getSelectedText(viewModel.currentValue())))

        if (animate) {
            val cursor = iB1.e(viewModel.currentValue().selection)
            // Packing the same cursor as both start and end yields an empty selection at that
            // offset.
            val newValue = EditorState.createValue(viewModel.currentValue().text, SettingsWidgets.packRange(cursor, cursor))
            viewModel.onValueChange(newValue)
            viewModel.previousSelection = iB1(newValue.selection)
            viewModel.updateFocusState(FocusState.None)
        }
    }
}
