package app.core

import androidx.compose.runtime.MutableState
import app.core.Rg
import app.core.ZH0
import app.core.jV
import app.core.sM
import app.core.tM
import app.core.uH0

class NavDestinationResolver(
    private val navState: tM,
    private val defaultEnter: (Rg<uH0>) -> Any?,
    private val defaultExit: (Rg<uH0>) -> Any?,
    private val entry: MutableState,
    private val kind: Int
) : (Any?) -> Any? {

    // Each branch takes the first transition supplied along the destination's hierarchy, else the default.
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Kind 0 takes the destination from transition.c(). Every other kind uses
            // transition.a().
            0 -> {
                // An arg that is not an Rg, or a destination that is not sM, throws
                // ClassCastException.
                val transition = arg as Rg<uH0>
                val destNode = transition.c().b as sM
                // The s/t hooks and defaultEnter apply when navState.c is true or ZH0.h(entry)
                // holds. Otherwise q/r hooks and defaultExit apply.
                if (navState.c.value || ZH0.h(entry)) {
                    // Non-sM nodes are skipped, and a hook returning null passes to the next node.
                    jV.W(destNode).firstNotNullOfOrNull { node ->
                        if (node is sM) node.s?.invoke(transition) else null
                    } ?: defaultEnter(transition)
                } else {
                    jV.W(destNode).firstNotNullOfOrNull { node ->
                        if (node is sM) node.q?.invoke(transition) else null
                    } ?: defaultExit(transition)
                }
            }
            else -> {
                val transition = arg as Rg<uH0>
                val destNode = transition.a().b as sM
                if (navState.c.value || ZH0.h(entry)) {
                    jV.W(destNode).firstNotNullOfOrNull { node ->
                        if (node is sM) node.t?.invoke(transition) else null
                    } ?: defaultEnter(transition)
                } else {
                    jV.W(destNode).firstNotNullOfOrNull { node ->
                        if (node is sM) node.r?.invoke(transition) else null
                    } ?: defaultExit(transition)
                }
            }
        }
    }
}
