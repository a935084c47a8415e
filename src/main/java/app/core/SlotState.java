/*
 * Holds a mutable index and value for one slot, plus a fixed next link.
 */
package app.core;

public final class SlotState {
    public final SlotLink next;
    public int index;
    public Object value;

    public SlotState(SlotLink next, int slotIndex, Object value) {
        this.next = next;
        this.index = slotIndex;
        this.value = value;
    }
}
