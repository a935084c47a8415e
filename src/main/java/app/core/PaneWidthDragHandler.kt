package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * The expanded layout's list-pane resize handle (ListDetailScreenKt, kind 0): each drag delta (pixels) is added to the
 * list pane's width in dp, kept within 340..500 dp as the stored width is (SuspendWorker kind 1 saves it when the drag
 * stops).
 */
class PaneWidthDragHandler(
    private val density: Density,
    private val width: MutableState<Any?>,
    private val kind: Int,
) : UnaryFunction {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val delta = (p1 as Number).toFloat()
            val current = (width.value as Dp).value
            width.value = Dp((current + delta / density.density).coerceIn(340.0f, 500.0f))
            Unit
        }
        else -> throw IllegalStateException("PaneWidthDragHandler kind $kind")
    }
}
