package app.core

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * TypingPrompt's launched effect, keyed on the text and the animator flag: with animations on,
 * types [text] into [shown] one character at a time (the blinking cursor bar stands after it);
 * with animations off the whole text is shown at once.
 */
class CursorBlinkEffect(
    private val animated: Boolean,
    private val text: String,
    private val shown: MutableState<String>,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val body: suspend CoroutineScope.() -> Unit = {
        if (!animated) {
            shown.value = text
        } else {
            for (end in 1..text.length) {
                delay(35)
                shown.value = text.substring(0, end)
            }
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, completion)
}
