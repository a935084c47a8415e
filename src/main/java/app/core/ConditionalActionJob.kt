/*
 * Waits for a pointer down in the Initial pass, then applies up to two view-model updates
 * depending on the given states.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

internal class ConditionalActionJob(private val viewModel: ChatViewModel, private val applyText: MutableState<Any?>, private val textState: MutableState<Any?>, private val toggleState: MutableState<Any?>) {
    suspend operator fun invoke(scope: AwaitPointerEventScope) {
        PointerAwait.awaitDown(scope, false, PointerEventPass.Initial)
        // When applyText holds true, the input is rebuilt from textState's string by
        // ColorConverter2.toInputValue.
        if (applyText.value as Boolean) {
            viewModel.setInputText(ColorConverter2.toInputValue(viewModel, textState.value as String))
        }
        // This is checked separately, so one press can both set the text and refresh the card.
        if (ChatScreenContent.readFlag(toggleState)) {
            CardContent.refresh(viewModel)
        }
    }
}
