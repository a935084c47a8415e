/*
 * Packs the arguments of one of two constructions into generic slots so that the construction can
 * run later as a zero-argument function. Each secondary constructor fixes variant and spreads its
 * arguments across p0 to p4 and capacity in a set order. invoke reads variant and casts the slots
 * back in that same order, then builds either a LayoutNodeHost's layoutNode or a CalendarState.
 * Every call to invoke builds a new object.
 */
package app.core

import android.content.Context
import android.view.View
import androidx.compose.ui.node.Owner
import java.util.Locale
import kotlin.jvm.internal.Lambda

/** Deferred factory for one of two objects, chosen by [variant]. */
class DeferredCreator private constructor(
    val variant: Int,
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val p4: Any?,
    val capacity: Int,
    val p0: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * For variant 0, context goes to p1, factory to p2, parent to p3, registry to p4 and view to
     * p0.
     */
    constructor(
        context: Context,
        factory: (Context) -> View,
        parent: ParentComposition,
        registry: RestorableStateRegistry,
        capacity: Int,
        view: View,
    ) : this(0, context, factory, parent, registry, capacity, view)

    constructor(
        selectedMillis: Long?,
        displayedMillis: Long?,
        yearRange: YearRange,
        capacity: Int,
        dateFilter: DateFilter,
        locale: Locale,
    ) : this(1, selectedMillis, displayedMillis, yearRange, dateFilter, capacity, locale)

    /**
     * These casts must match the slot order that the constructors set, and a mismatch surfaces
     * only here, as a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any variant other than 0 takes the calendar branch.
        when (variant) {
            0 -> {
                val owner = p0 as Owner
                val context = p1 as Context
                val factory = p2 as (Context) -> View
                val parent = p3 as ParentComposition
                val registry = p4 as RestorableStateRegistry
                return LayoutNodeHost(context, factory, parent, registry, capacity, owner).layoutNode
            }
            else -> {
                val yearRange = p3 as YearRange
                val locale = p0 as Locale
                val selectedMillis = p1 as Long?
                val displayedMillis = p2 as Long?
                val dateFilter = p4 as DateFilter
                return CalendarState(selectedMillis, displayedMillis, yearRange, capacity, dateFilter, locale)
            }
        }
    }
}
