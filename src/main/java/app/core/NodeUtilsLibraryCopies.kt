// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): members of
// NodeUtils (held in NodeUtilsOther.kt) that copy Compose and kotlin-stdlib code R8 merged into the app's helper class,
// moved here unchanged. They reach LayoutNode, NodeCoordinator and Modifier.Node internals that only compose-ui itself
// can touch; the real library serves their callers (other library copies):
// - invalidateLayout: a compose-ui notice on the node's LayoutNode (requireLayoutNode, skipped for the internal
//   LayoutNode.isVirtual, the owner view's pending-change map keyed by the LayoutNode's id).
// - findLayoutCoordinatesAt: compose-ui DelegatableNode.requireCoordinator(kind); evidence: coordinator!!, and when
//   the coordinator's tail is this node and the kind includes self in traversal, coordinator.wrapped!!.
// - requireLayoutCoordinates, getNodeCoordinator, getNodeOwner: compose-ui DelegatableNode.requireLayoutCoordinates,
//   requireLayoutNode, requireOwner; evidence: their error strings ("Cannot get LayoutCoordinates, Modifier.Node is not
//   attached.", "Cannot obtain node coordinator. Is the Modifier.Node attached?", "This node does not have an owner.").
// - collectNodesInto: compose-ui addLayoutNodeChildren (children of the LayoutNode pushed last to first as their
//   nodes.head); lastNode: compose-ui MutableVector<Modifier.Node>.pop (removeAt(lastIndex) or null).
// - findNearestLayoutNode: compose-ui Modifier.Node.asLayoutModifierNode; evidence: kind bit 2 (Nodes.Layout), the
//   delegate walk entering a DelegatingNode only when it has the kind, else moving to child.
// - getAlignmentLinePosition: compose-ui LookaheadCapablePlaceable.calculateAlignmentAndPlaceChildAsNeeded; evidence:
//   "Child of $placeable cannot be null when calculating alignment line", isShallowPlacing/isPlacingForAlignment set
//   around replace(), the child's position y for a horizontal line, else x.
// - getRectOnScreen, requireInteropView: compose-ui's view-interop focus code (the interop holder's LayoutNode
//   boundsInRoot shifted by the two views' screen locations; "Could not fetch interop view").
// - binarySearchIntervals: foundation MutableIntervalList's MutableVector<Interval>.binarySearch(itemIndex);
//   indexOfKey: foundation LazyLayoutItemProvider.findIndexByKey (the key at the stored index, else getIndex(key),
//   -1 falling back to the index).
// - formatCollection: kotlin-stdlib ListBuilder's subarrayContentToString (StringBuilder(2 + length * 3),
//   "(this Collection)"); groupingEachCount: kotlin-stdlib Grouping.eachCount (a mutable counter per key, then
//   mapValuesInPlace to Int).
package app.core

import androidx.compose.ui.graphics.Interval
import androidx.compose.ui.node.Owner
import android.graphics.Rect
import android.view.View
import androidx.compose.ui.Modifier.Node

fun invalidateLayout(node: LayoutNodeHolder) {
    val layoutNode = getNodeCoordinator(node)
    // Virtual nodes are skipped. Changes are keyed by node id, so a repeated invalidation replaces
    // the pending entry instead of adding another.
    if (!layoutNode.isVirtual) {
        val tracker = (requireOwner(layoutNode) as ComposeOwnerView).changeTracker
        if (tracker != null) {
            tracker.pendingChanges.map.set(layoutNode.id, PendingChange(tracker, layoutNode))
        }
    }
}

fun findLayoutCoordinatesAt(node: LayoutNodeHolder, kind: Int): LayoutNodeCoordinator {
    var child: LayoutNodeCoordinator = node.node().coordinator!!
    // When this node is the coordinator's tail and the kind includes the node itself, the search
    // moves one coordinator inward.
    if (child.tail() === node && includesSelfInTraversal(kind)) {
        child = child.wrapped!!
    }
    return child
}

fun requireLayoutCoordinates(node: LayoutNodeHolder): LayoutNodeCoordinator {
    // Both the node and the resolved coordinator must be attached; either failure raises an
    // illegal-state error.
    if (!node.node().isAttached) {
        throwIllegalState("Cannot get LayoutCoordinates, Modifier.Node is not attached.")
    }
    val coordinator = findLayoutCoordinatesAt(node, 2)
    if (!coordinator.tail().isAttached) {
        throwIllegalState("LayoutCoordinates is not attached.")
    }
    return coordinator
}

fun getNodeCoordinator(node: LayoutNodeHolder): DepthNode {
    val coordinator = node.node().coordinator
        ?: throw illegalStateError("Cannot obtain node coordinator. Is the Modifier.Node attached?")
    return coordinator.layoutNode
}

fun getNodeOwner(node: LayoutNodeHolder): Owner {
    return getNodeCoordinator(node).owner
        ?: throw illegalStateError("This node does not have an owner.")
}

fun collectNodesInto(target: ObjectVector, node: Node) {
    // Children are added from last to first, so the first child ends up at the end of target.
    val children = getNodeCoordinator(node).children()
    var i = children.size - 1
    val content = children.content
    if (i < content.size) {
        while (i >= 0) {
            target.add((content[i] as DepthNode).nodes.head as Node)
            i--
        }
    }
}

/** Binary search for the interval whose start index covers [index]. */
fun binarySearchIntervals(index: Int, intervals: ObjectVector): Int {
    // Expects intervals sorted ascending by startIndex and returns the last interval whose start
    // is <= index. For starts [0,10,20] and index 15, the result is 1. An empty vector or an index
    // below every start returns 0.
    var high = intervals.size - 1
    var low = 0
    while (low < high) {
        val mid = (high - low) / 2 + low
        val content = intervals.content
        val start = (content[mid] as Interval).startIndex
        if (start != index) {
            if (start >= index) {
                high = mid - 1
                continue
            }
            low = mid + 1
            // mid < high, so low = mid + 1 is always a valid position. If index lies before that
            // interval's start, mid is the answer.
            if (index >= (content[low] as Interval).startIndex) {
                continue
            }
        }
        low = mid
        break
    }
    return low
}

fun getAlignmentLinePosition(placeable: PlaceableNode, alignmentLine: AlignmentLineKey): Int {
    val child = placeable.child()
    if (child == null) {
        throwIllegalState("Child of $placeable cannot be null when calculating alignment line")
    }
    val containsKey = placeable.measureResult().alignmentLines().containsKey(alignmentLine)
    // Int.MIN_VALUE is returned when neither the measure result nor the child supplies a value for
    // this line.
    var position = Int.MIN_VALUE
    if (containsKey) {
        val value = placeable.measureResult().alignmentLines()[alignmentLine] as Int?
        if (value != null) {
            position = value
        }
    } else {
        val childPosition = child!!.positionOf(alignmentLine)
        if (childPosition != Int.MIN_VALUE) {
            // The flags are set only around replace() and cleared right after, so they affect just
            // this placement pass.
            child.isShallowPlacing = true
            placeable.isPlacingForAlignment = true
            placeable.replace()
            child.isShallowPlacing = false
            placeable.isPlacingForAlignment = false
            // child.position() packs two ints into a Long; the half used here is added to the
            // child's line position.
            val offset = if (alignmentLine is AlignmentLineKey) {
                (child.position() and 4294967295L).toInt()
            } else {
                (child.position() shr 32).toInt()
            }
            position = childPosition + offset
        }
    }
    return position
}

/**
 * The root-relative bounds are shifted by view's screen origin minus view2's. For example, left
 * 10, view at x 100 and view2 at x 40 give 70. Float edges are truncated toward zero.
 */
fun getRectOnScreen(holder: ComposeViewHolder, view: View, view2: View): Rect? {
    val values = IntArray(2)
    view.getLocationOnScreen(values)
    val values2 = IntArray(2)
    view2.getLocationOnScreen(values2)
    val layoutInfo = findLayoutInfo((holder as Holder).layoutNode)
    val bounds = if (layoutInfo != null) boundsInRoot(layoutInfo) else null
    if (bounds != null) {
        return Rect(
            bounds.left.toInt() + values[0] - values2[0],
            bounds.top.toInt() + values[1] - values2[1],
            bounds.right.toInt() + values[0] - values2[0],
            bounds.bottom.toInt() + values[1] - values2[1]
        )
    }
    // Null is returned when the node has no layout info or no bounds.
    return null
}

fun requireInteropView(node: Node): View {
    return getNodeCoordinator(node.node).interopViewHolder?.getInteropView()
        ?: throw IllegalStateException("Could not fetch interop view")
}

/** Removes and returns the last node of [nodes], or null when there is none. */
fun lastNode(nodes: ObjectVector?): Node? {
    if (nodes != null) {
        var size = nodes.size
        if (size != 0) {
            size--
            return nodes.removeAt(size) as Node
        }
    }
    return null
}

fun formatCollection(os: Array<Any?>, offset: Int, length: Int, self: BackedList): String {
    // The capacity is only an initial size guess; the builder grows as needed.
    val sb = StringBuilder(length * 3 + 2)
    sb.append("[")
    for (i in 0 until length) {
        if (i > 0) {
            sb.append(", ")
        }
        val element = os[offset + i]
        // A collection that contains itself prints a marker instead of recursing into its own
        // toString.
        if (element === self) {
            sb.append("(this Collection)")
        } else {
            sb.append(element)
        }
    }
    sb.append("]")
    return sb.toString()
}

fun findNearestLayoutNode(node: Node): DrawModifierNodeHolder? {
    // Only nodes with kind bit 2 are searched. The walk enters a delegate only through holders
    // that also have the bit, and otherwise moves to the child.
    if ((node.kindSet and 2) != 0) {
        if (node is DrawModifierNodeHolder) return node

        if (node is ModifierHolder) {
            var modifier: Node? = node.delegate

            while (modifier != null) {
                if (modifier is DrawModifierNodeHolder) {
                    return modifier
                }

                modifier = if (modifier is ModifierHolder && (modifier.kindSet and 2) != 0) {
                    modifier.delegate
                } else {
                    modifier.child
                }
            }
        }
    }
    return null
}

/**
 * Reduces each group of a [Grouping] to a count of its elements.
 */
@Suppress("UNCHECKED_CAST")
fun groupingEachCount(grouping: Grouping<Any?, Any?>): Map<Any?, Int> {
    val destination = LinkedHashMap<Any?, Any?>()
    val iterator = grouping.sourceIterator()
    while (iterator.hasNext()) {
        val key = grouping.keyOf(iterator.next())
        var counter = destination[key]
        // A key is absent only when both the lookup is null and containsKey is false; each present
        // key always holds a CountHolder.
        if (counter == null && !destination.containsKey(key)) {
            counter = CountHolder(0)
        }
        val holder = counter as CountHolder
        // Counting goes through a mutable holder, so no new boxed Int is stored per element.
        holder.count++
        destination[key] = holder
    }
    // In a second pass, each holder is replaced with its final Int in the same map, which is then
    // returned cast. Keys keep first-occurrence order, and a null key is allowed.
    for (entry in destination.entries) {
        entry.setValue((entry.value as CountHolder).count)
    }
    return destination as Map<Any?, Int>
}

fun indexOfKey(
    index: Int,
    itemProvider: LazyItemProvider,
    key: Any?,
): Int = if (key == null || itemProvider.getItemCount() == 0) {
    index
} else {
    when {
        // The stored index is kept when the item there still has the key. Otherwise the key is
        // looked up, and a missing key (-1) falls back to the old index. A null key or an empty
        // provider returns index unchanged.
        index < itemProvider.getItemCount() && key == itemProvider.getKey(index) -> index
        else -> itemProvider.getItemIndex(key).takeIf { it != -1 } ?: index
    }
}
