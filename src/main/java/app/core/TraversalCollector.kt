package app.core

import androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.a

/**
 * Kind 0 gathers the prefetch state of each traversed node into [collected];
 * any other kind stores the given JSON element.
 */
class TraversalCollector(
    private val collected: ValueRef,
    private val kind: Int,
) : UnaryFunction {
    override fun invoke(p1: Any): Any? {
        when (kind) {
            0 -> {
                val element = p1 as TraversablePrefetchStateNode
                val state = element.u
                // The first node creates the list and later nodes append, keeping traversal order.
                val currentPathList = collected.value as MutableList<Any?>?
                if (currentPathList != null) currentPathList.add(state)
                else collected.value = mutableListOf(state)
                // Children are skipped, so only the outermost matching nodes are collected.
                return TraversalAction.SkipSubtreeAndContinueTraversal
            }
            else -> return a(collected, p1 as JsonElement)
        }
    }
}
