package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventPass as PointerPass
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as IndexedMarker

internal class ConditionalActionJob(private val viewModel: ChatViewModel, private val applyText: MutableState<Any?>, private val textState: MutableState<Any?>, private val toggleState: MutableState<Any?>) {
    suspend operator fun invoke(scope: IndexedMarker) {
        // Both checks below run after every press, each independently of the other.
        PointerAwait.awaitDown(scope, false, PointerPass.Initial)
        if (applyText.value as Boolean) {
            viewModel.setInputText(ColorConverter2.toInputValue(viewModel, textState.value as String))
        }
        if (ChatScreenContent.readFlag(toggleState)) {
            CardContent.refresh(viewModel)
        }
    }
}
