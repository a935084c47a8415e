package app.core
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

internal class ConditionalActionJob(private val viewModel: ChatViewModel, private val applyText: MutableState2, private val textState: MutableState2, private val toggleState: MutableState2) {
    suspend operator fun invoke(scope: AwaitPointerEventScope) {
        // Both checks below run after every press, each independently of the other.
        PointerAwait.awaitDown(scope, false, PointerEventPass.Initial)
        if (applyText.value as Boolean) {
            viewModel.setInputText(ColorConverter2.toInputValue(viewModel, textState.value as String))
        }
        if (ChatScreenContent.readFlag(toggleState)) {
            CardContent.refresh(viewModel)
        }
    }
}
