package app.core

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * The list-detail screen's preview key handler (ListDetailScreenKt, kind 1, over its navigateBack): Escape pressed
 * goes back as the back action does and is consumed; other keys pass on. (Escape is this version's choice: the
 * sources name no key.)
 */
class KeyEventCallback(private val kind: Int, private val action: Thunk) : UnaryFunction {
    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> {
            val event = p1 as KeyEvent
            if (event.type == KeyEventType.KeyDown && event.key == Key.Escape) {
                action.invoke()
                true
            } else {
                false
            }
        }
        else -> throw IllegalStateException("KeyEventCallback kind $kind")
    }
}
