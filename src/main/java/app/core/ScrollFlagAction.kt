/*
 * Kind 0 ORs a scroll node's enabled flag into the shared box and returns the negation; other
 * kinds clear the box when the snapshot's text is non-empty.
 */
package app.core

import androidx.compose.foundation.gestures.ScrollableContainerNode
internal class ScrollFlagAction(
    private val flag: BooleanBox,
    private val kind: Int,
) : UnaryFunction {
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            flag.value = flag.value || (value as ScrollableContainerNode).enabled
            flag.value.not()
        }
        else -> {
            if ((value as TextSnapshot).text.value.value.text.isNotEmpty()) flag.value = false
            Unit
        }
    }
}
