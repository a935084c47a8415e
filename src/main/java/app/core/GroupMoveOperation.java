/*
 * Moves a later sibling group back to the current group's position in a gap-buffered slot table.
 * The offset comes from applyContext.offsetOf(0) and counts siblings after currentGroup, and zero
 * does nothing. Each group is a record of 5 ints in pagingSource.groups, with its size in field 3
 * and its data index in field 4. The target's records and slots are copied in front of
 * currentGroup, then the moved data indexes are rewritten and the anchors pointing into it are
 * relocated.
 */
package app.core;

import java.util.ArrayList;

public final class GroupMoveOperation extends ApplierOperation {
    public static final GroupMoveOperation INSTANCE = new GroupMoveOperation(1, 0, 2);

    public GroupMoveOperation(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void move(ApplyContext applyContext, SlotSink slotSink, PagingSource pagingSource, Composition composition, ApplyObserver observer) {
        int offsetOf = applyContext.offsetOf(0);
        // Both checks run before anything is changed: pending insertions and a negative offset
        // each fail.
        if (pagingSource.insertCount != 0) {
            VersionKt.throwRuntimeException("Cannot move a group while inserting");
        }
        if (offsetOf < 0) {
            VersionKt.throwRuntimeException("Parameter offset is out of bounds");
        }
        if (offsetOf != 0) {
            int currentGroup = pagingSource.currentGroup;
            int currentSlot = pagingSource.currentSlot;
            int currentEnd = pagingSource.currentEnd;
            int groupEnd = currentGroup;
            // Each step adds the size of the group at groupEnd, which jumps to its next sibling.
            // Example: currentGroup 10, offset 2 and sizes 3 and 2 give 10, 13, 15, so the target
            // starts at 15. A walk past currentEnd fails.
            for (int remaining = offsetOf; remaining > 0; remaining--) {
                groupEnd += pagingSource.groups[(pagingSource.addressOf(groupEnd) * 5) + 3];
                if (groupEnd > currentEnd) {
                    VersionKt.throwRuntimeException("Parameter offset is out of bounds");
                }
            }
            int groupSize = pagingSource.groups[(pagingSource.addressOf(groupEnd) * 5) + 3];
            int startDelta = pagingSource.dataIndexOf(pagingSource.groups, pagingSource.addressOf(pagingSource.currentGroup));
            int startSlot = pagingSource.dataIndexOf(pagingSource.groups, pagingSource.addressOf(groupEnd));
            int[] groups = pagingSource.groups;
            // With a target of size 4 at 15, moveEnd is 19. slotsNeeded is endSlot minus
            // startSlot, the target's slot count.
            int moveEnd = groupEnd + groupSize;
            int endSlot = pagingSource.dataIndexOf(groups, pagingSource.addressOf(moveEnd));
            int slotsNeeded = endSlot - startSlot;
            pagingSource.ensureGroupCapacity(slotsNeeded, Math.max(pagingSource.currentGroup - 1, 0));
            pagingSource.moveGap(groupSize);
            int[] movedGroups = pagingSource.groups;
            int moveAddress = pagingSource.addressOf(moveEnd) * 5;
            // Copies groupSize records of 5 ints each from the address of moveEnd to the address
            // of currentGroup. In the example that is 20 ints, from group 19 to group 10.
            ArrayRanges.copyRange(movedGroups, movedGroups, pagingSource.addressOf(currentGroup) * 5, moveAddress, (groupSize * 5) + moveAddress);
            if (slotsNeeded > 0) {
                Object[] slots = pagingSource.slots;
                int slotAddressOf = pagingSource.slotAddressOf(startSlot + slotsNeeded);
                System.arraycopy(slots, slotAddressOf, slots, startDelta, pagingSource.slotAddressOf(endSlot + slotsNeeded) - slotAddressOf);
            }
            int movedSlotStart = startSlot + slotsNeeded;
            int slotShift = movedSlotStart - startDelta;
            int gapSlotStart = pagingSource.gapSlotStart;
            int gapSlotLen = pagingSource.gapSlotLen;
            int length = pagingSource.slots.length;
            int gapGroupStart = pagingSource.gapGroupStart;
            int groupLimit = currentGroup + groupSize;
            // Re-point the data anchors of the moved groups at their new slot positions
            for (int group = currentGroup; group < groupLimit; group++) {
                int address = pagingSource.addressOf(group);
                // Field 4 of each moved record gets its data index minus slotShift, re-encoded
                // through adjustIndex against the slot gap. Records past gapGroupStart pass 0 as
                // the gap start to the first call.
                movedGroups[(address * 5) + 4] = PagingSource.adjustIndex(PagingSource.adjustIndex(pagingSource.dataIndexOf(movedGroups, address) - slotShift, gapGroupStart < address ? 0 : gapSlotStart, gapSlotLen, length), pagingSource.gapSlotStart, pagingSource.gapSlotLen, pagingSource.slots.length);
            }
            int moveLimit = moveEnd + groupSize;
            int anchorLimit = pagingSource.anchorLimit();
            int anchorIndex = SpanArrays.findInsertionIndex(pagingSource.anchors, moveEnd, anchorLimit);
            ArrayList arrayList = new ArrayList();
            if (anchorIndex >= 0) {
                while (anchorIndex < pagingSource.anchors.size()) {
                    _Location _location = (_Location) pagingSource.anchors.get(anchorIndex);
                    int anchorLocation = pagingSource.anchorLocation(_location);
                    // The scan starts at moveEnd and stops at the first anchor outside [moveEnd,
                    // moveLimit), which relies on the list's location order. Anchors inside the
                    // range are taken out for re-insertion.
                    if (anchorLocation < moveEnd || anchorLocation >= moveLimit) {
                        break;
                    }
                    arrayList.add(_location);
                    pagingSource.anchors.remove(anchorIndex);
                }
            }
            // anchorShift is negative. In the example 10 minus 19 is -9, so an anchor at 19 now
            // points at 10.
            int anchorShift = currentGroup - moveEnd;
            int size = arrayList.size();
            for (int index = 0; index < size; index++) {
                _Location _location2 = (_Location) arrayList.get(index);
                int anchorLocation2 = pagingSource.anchorLocation(_location2) + anchorShift;
                if (anchorLocation2 >= pagingSource.gapStart) {
                    // Locations at or past gapStart are stored as negative distances from
                    // anchorLimit. With limit 100 and location 90, the index becomes -10.
                    _location2.index = -(anchorLimit - anchorLocation2);
                } else {
                    _location2.index = anchorLocation2;
                }
                // Each anchor goes back at its sorted position, which keeps the order the scan
                // above depends on.
                int insertionIndex = SpanArrays.findInsertionIndex(pagingSource.anchors, anchorLocation2, anchorLimit);
                pagingSource.anchors.add(insertionIndex, _location2);
            }
            // Anchors were already moved out of [moveEnd, moveEnd + groupSize), so a true result
            // here is raised as an error.
            if (pagingSource.removeAnchorsIn(moveEnd, groupSize)) {
                VersionKt.throwRuntimeException("Unexpectedly removed anchors");
            }
            pagingSource.updateGroupMeta(currentSlot, pagingSource.currentEnd, currentGroup);
            // Slot anchors shift only when the moved group owned slots.
            if (slotsNeeded > 0) {
                pagingSource.shiftAnchors(movedSlotStart, slotsNeeded, moveEnd - 1);
            }
        }
    }
}
