package app.core

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * The hidden floating pane's layout (ListDetailScreenKt, kind 0): the pane stays composed and is measured, but takes
 * no space and is not placed.
 */
class CollapsedLayout(private val kind: Int) : TripleFunction {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val scope = p1 as MeasureScope
            (p2 as Measurable).measure(p3 as Constraints)
            scope.layout(0, 0) {}
        }
        else -> throw IllegalStateException("CollapsedLayout kind $kind")
    }
}
