/*
 * Watches one pointer press and, once it has moved past the touch slop, focuses a focus target of
 * the host if needed, calls onSlopExceeded and swallows the rest of the gesture. It waits for a
 * first down of pointer type 3 or 4, then tracks that pointer id. Tracking stops when the pointer
 * lifts, is consumed, reaches the long-press timeout, sees event type 2 or exceeds the slop. Only
 * the slop case continues; every other exit returns with no side effects. A focus target is sought
 * first in the host node and its delegates, then depth-first among its children.
 */
package app.chat
import kotlinx.serialization.json.add
import kotlinx.coroutines.channels.consume

suspend fun PointerScope.collectSnapshots(host: Host) {
    val down = PointerGestures.awaitFirstDown(this, true, PassType.Initial)
    // Only pointer types 3 and 4 are handled.
    if (!PointerTypes.matches(down.type, 3) && !PointerTypes.matches(down.type, 4)) return

    // Positions pack x in the high 32 bits and y in the low 32 bits as float bits, and layout.size
    // packs width and height the same way as ints; a down at (10.5, 3.0) in a 100 by 40 layout is
    // in bounds.
    val start = down.position
    val x = Float.fromBits((start shr 32).toInt())
    val y = Float.fromBits((start and 0xffffffffL).toInt())
    val inBounds = x >= 0f && x < (layout.size shr 32).toInt() &&
        y >= 0f && y < (layout.size and 0xffffffffL).toInt()

    // An unfocused host whose press starts outside its bounds reads events on the Main pass; in
    // every other case it reads them on the Initial pass.
    val pass = if (!host.focused && !inBounds) PassType.Main else PassType.Initial

    // Wait until the pressed pointer moves farther than the touch slop in time.
    var change: PointerChange
    while (true) {
        val event = awaitEvent(pass)
        // Returns when the tracked pointer is missing, already consumed or released.
        change = event.changes.firstOrNull {
            !it.isConsumed() && Statics.sameId(it.id, down.id) && it.pressed
        } ?: return
        // The timeout is measured from the down's uptime; reaching it before the slop ends the
        // gesture untouched.
        if (change.uptime - down.uptime >= viewConfiguration().longPressTimeoutMillis() || event.type == 2) return
        if (PointOffset.distance(PointOffset.minus(change.position, down.position)) > viewConfiguration().touchSlop()) break
    }

    if (!host.focused) {
        // Requests focus on the first focus target (kind 0x400) in the node itself, else in its children.
        val callback = FocusCallback.Default
        var node: UiNode? = host.node
        var pending: NodeVector? = null
        search@ while (true) {
            // Once the host node and its delegates are exhausted, the search moves on to the
            // children.
            if (node == null) {
                if (!host.node.isAttached) {
                    Errors.illegalState("visitChildren called on an unattached node")
                }
                // branches is a stack, so the last node added is popped first and the search runs
                // depth-first.
                val branches = NodeVector(arrayOfNulls<UiNode>(16))
                val root = host.node
                val firstChild = root.child
                if (firstChild == null) {
                    NodeTree.addChildren(branches, root)
                } else {
                    branches.add(firstChild)
                }
                while (branches.size != 0) {
                    val popped = branches.removeAt(branches.size - 1) as UiNode
                    // When the aggregate kind set lacks 0x400, this node's child chain is not
                    // walked; the search goes on with the nodes that NodeTree.addChildren pushes.
                    if ((popped.aggregateChildKindSet and 0x400) == 0) {
                        NodeTree.addChildren(branches, popped)
                        continue
                    }
                    var current: UiNode? = popped
                    while (current != null) {
                        if ((current.kindSet and 0x400) != 0) {
                            var stack: NodeVector? = null
                            while (current != null) {
                                if (current is FocusTarget) {
                                    // A target that cannot take focus is passed to
                                    // FocusOps.request with 7 and the default callback instead.
                                    if (current.focusProperties().canFocus) {
                                        FocusTarget.requestFocus(current)
                                    } else {
                                        FocusOps.request(current, 7, callback)
                                    }
                                    // The first target found ends the whole search.
                                    break@search
                                }
                                if ((current.kindSet and 0x400) != 0 && current is DelegatingUiNode) {
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            // A single matching delegate replaces the current node
                                            // in place; with two or more, the current node and
                                            // each extra delegate go onto a stack that is popped
                                            // afterwards.
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<UiNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) continue
                                }
                                current = NodeTree.pop(stack)
                            }
                            // If the matching chain yields no target, the walk leaves this branch
                            // and pops the next one.
                            break
                        }
                        current = current.child
                    }
                }
                // Ends the search after the children, even if no target was found.
                break
            }
            if (node is FocusTarget) {
                if (node.focusProperties().canFocus) {
                    FocusTarget.requestFocus(node)
                } else {
                    FocusOps.request(node, 7, callback)
                }
                break
            }
            if ((node.kindSet and 0x400) != 0 && node is DelegatingUiNode) {
                var delegate = node.delegate
                var count = 0
                while (delegate != null) {
                    if ((delegate.kindSet and 0x400) != 0) {
                        count++
                        if (count == 1) {
                            node = delegate
                        } else {
                            if (pending == null) {
                                pending = NodeVector(arrayOfNulls<UiNode>(16))
                            }
                            if (node != null) {
                                pending.add(node)
                                node = null
                            }
                            pending.add(delegate)
                        }
                    }
                    delegate = delegate.child
                }
                if (count == 1) continue
            }
            // Pops the next pending delegate; a null result sends the loop on to the child search.
            node = NodeTree.pop(pending)
        }
    }

    // The callback fires before the moving change is consumed.
    host.onSlopExceeded.invoke()
    change.consume()

    // Consume the rest of the gesture while the pointer stays pressed.
    while (true) {
        val event = awaitEvent(PassType.Initial)
        val pressed = event.changes.firstOrNull {
            !it.isConsumed() && Statics.sameId(it.id, down.id) && it.pressed
        } ?: return
        // Every later move of the same pointer is consumed; the loop returns once the pointer
        // lifts or something else consumes it first.
        pressed.consume()
    }
}
