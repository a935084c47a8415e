/*
 * An applier operation that inserts one value into the slot table directly after the slots of the
 * group at a saved location. Along the way it registers a remembered holder with the composition.
 * It moves the slot cursor to the insertion point for the insert, then restores it with any shift
 * the insert caused.
 */
package app.core;

public final class AppendSlotOp extends ApplierOperation {
    public static final AppendSlotOp INSTANCE = new AppendSlotOp(0, 2, 1);

    @Override
    public final void execute(ApplyContext applyContext, SlotSink slotSink, PagingSource pagingSource, Composition composition, ApplyObserver applyObserver) {
        // Object 0 of the context is the anchor location and object 1 is the value to store.
        Location location = (Location) applyContext.getObject(0);
        Object value = applyContext.getObject(1);
        if (value instanceof RememberedHolder) {
            RememberedHolder holder = (RememberedHolder) value;
            composition.rememberList.push(holder);
            composition.holderSet.add(holder);
        }
        // Appending is only valid outside an insert, so a nonzero insertCount reports a failure
        // through Preconditions3.fail.
        if (pagingSource.insertCount != 0) {
            Preconditions3.fail("Can only append a slot if not current inserting");
        }
        // The cursor is saved here because it is overwritten below for the insert and restored at
        // the end.
        int currentSlot = pagingSource.currentSlot;
        int currentSlotEnd = pagingSource.currentSlotEnd;
        int anchor = pagingSource.anchorIndex(location);
        int groups = pagingSource.groups;
        int nextGroup = anchor + 1;
        // The target slot is the data start of the group after the anchor, which is the end of the
        // anchor group's own slots.
        int slot = pagingSource.dataIndex(groups, pagingSource.groupIndexToAddress(nextGroup));
        pagingSource.currentSlot = slot;
        pagingSource.currentSlotEnd = slot;
        pagingSource.insertSlots(1, anchor);
        // The one-slot insert pushes later slots up by one, so a saved cursor at or after the new
        // slot moves too. For example, currentSlot 7 with slot 5 becomes 8, and currentSlot 3
        // stays 3.
        if (currentSlot >= slot) {
            currentSlot++;
            currentSlotEnd++;
        }
        pagingSource.slots[slot] = value;
        pagingSource.currentSlot = currentSlot;
        pagingSource.currentSlotEnd = currentSlotEnd;
    }

    public AppendSlotOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
