/*
 * Advances the slot writer from its current group to a target group, taking the applier down into
 * each node group it enters. It records in an anchor how many nodes precede the end position
 * within its nearest enclosing node group. The count starts with a scan from that node group to
 * the start position and grows during the forward walk.
 */
package app.core

import androidx.compose.runtime.Applier

object GroupMoveOp : ApplierOperation(0, 2) {
    override fun apply(nodeApplier: ApplyContext, rememberManager: Applier<*>, slotWriter: SlotSink, composition: Composition, debugCallback: ApplyObserver) {
        val anchor: GroupAnchor = nodeApplier.get(0)
        val toIndex: Int = slotWriter.indexOf(nodeApplier.get(1))
        // The target must lie strictly after the start, because the walk below only moves forward.
        if (slotWriter.current >= toIndex) {
            Preconditions.fail("Check failed")
        }
        moveNodes(slotWriter, rememberManager as Applier<Any?>, toIndex)
        val currentGroupSlot: Int = slotWriter.current
        var removeToIndex: Int = 0
        run {
            // Climbs to the nearest ancestor that is a node, or to -1 at the root, which is where
            // counting starts.
            var parentGroup: Int = slotWriter.parent
            while (parentGroup >= 0 && !slotWriter.isNode(parentGroup)) {
                parentGroup = slotWriter.parentOf(slotWriter.groups, parentGroup)
            }
            var i: Int = parentGroup + 1
            // Groups that contain the start are entered, and a node among them resets the count;
            // other groups are skipped whole. For example, with a non-node group at 1 holding 3
            // nodes and of size 2, a node at 3, and the start at 4, the count is 3 + 1 = 4.
            while (i < currentGroupSlot) {
                if (slotWriter.isInside(currentGroupSlot, i)) {
                    if (slotWriter.isNode(i)) {
                        removeToIndex = 0
                    }
                    i++
                } else {
                    // Node count is kept in the low bits of the group's second slot
                    removeToIndex += if (slotWriter.isNode(i)) 1 else slotWriter.groups[slotWriter.addressOf(i) * 5 + 1] and 0x3ffffff
                    i += slotWriter.sizeOf(i)
                }
            }
        }
        while (slotWriter.current < toIndex) {
            val current = slotWriter.current
            if (slotWriter.isInside(toIndex, current)) {
                val currentGroup = slotWriter.current
                // Flag bit marking a group that holds a node
                if (currentGroup < slotWriter.end && (slotWriter.groups[slotWriter.addressOf(currentGroup) * 5 + 1] and 0x40000000) != 0) {
                    rememberManager.down(slotWriter.nodeAt(slotWriter.current))
                    removeToIndex = 0
                }
                slotWriter.startGroup()
            } else {
                removeToIndex += slotWriter.advanceNode()
            }
        }
        if (slotWriter.current != toIndex) {
            Preconditions.fail("Check failed")
        }
        anchor.size = removeToIndex
    }
}
