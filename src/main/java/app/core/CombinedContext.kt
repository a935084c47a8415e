/*
 * Stores a coroutine context as a left-leaning chain: each node holds one element, and left holds
 * everything added before it, so fold visits elements oldest first. plus folds in the new
 * context's elements, dropping any existing element with the same key before putting the new one
 * on top. minusKey rebuilds only the nodes it must, and collapses to a bare element when one is
 * left. get walks from the newest node toward the oldest. equals compares element counts first,
 * then checks membership key by key, so element order does not matter.
 */
package app.core

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val element: CoroutineContext.Element,
    private val left: CoroutineContext,
) : CoroutineContext, Serializable {

    override operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this
        else context.fold<CoroutineContext>(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            // If removing the key empties the accumulator, the element stands alone instead of
            // being wrapped in a node with an empty left.
            if (removed === EmptyCoroutineContext) element
            else CombinedContext(element, removed)
        }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // When the key was absent below, this node is returned unchanged and no new node is
            // allocated.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) cur = next
            else return next[key]
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // A combined context always holds at least two elements; count the nested ones on top
        var otherSize = 2
        var otherNode: CombinedContext = other
        while (true) {
            otherNode = otherNode.left as? CombinedContext ?: break
            otherSize++
        }
        var thisSize = 2
        var thisNode: CombinedContext = this
        while (true) {
            thisNode = thisNode.left as? CombinedContext ?: break
            thisSize++
        }
        if (otherSize != thisSize) return false
        // Same size: equal when the other context holds every element of this one
        var cur: CombinedContext = this
        while (true) {
            if (other[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next !is CombinedContext) {
                // The innermost left is treated as a single element, since plus and minusKey never
                // build a node whose left is empty.
                next as CoroutineContext.Element
                return other[next.key] == next
            }
            cur = next
        }
    }

    /**
     * The result is the sum of all element hashes, so it does not depend on order, which matches
     * equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * For elements A added before B, fold yields "A, B" and the result is "[A, B]".
     */
    override fun toString(): String = "[" + fold("") { acc, e -> if (acc.isEmpty()) e.toString() else "$acc, $e" } + "]"
}
