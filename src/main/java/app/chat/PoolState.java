/*
 * Fixed-capacity holder of two parallel arrays, values and slots, of equal length, with a mutable
 * count that starts at 0 and a reference to its SlotOwner.
 */
package app.chat;

public final class PoolState {
    public int count;
    public final SlotOwner owner;
    public final Object[] values;
    public final SlotEntry[] slots;

    public PoolState(int capacity, SlotOwner owner) {
        this.owner = owner;
        this.values = new Object[capacity];
        // Both arrays get the same capacity, so an index valid in one is valid in the other.
        this.slots = new SlotEntry[capacity];
    }
}
