/*
 * Ten int slots plus a bitmask of which are set; copyFrom merges only another instance's set slots
 * and leaves the rest as they were.
 */
package app.core;

/** 10 个整数值槽；mask 记录哪些槽已设置。 */
public final class ValueSlots {
    public final int[] values = new int[10];
    public int mask; // 已设置槽位的位掩码

    public final int getLastValue() {
        // Bit 0x80 marks slot 7; when it is unset, 65535 is returned instead.
        return (mask & 0x80) != 0 ? values[7] : 65535;
    }

    public final void copyFrom(ValueSlots other) {
        AppUtilsKt2.checkParameterNotNull(other, "other");
        for (int i = 0; i < 10; i++) {
            int bit = 1 << i;
            if ((bit & other.mask) != 0) {
                setValueAt(i, other.values[i]);
            }
        }
    }

    public final void setValueAt(int index, int value) {
        // Indexes outside 0..9 are ignored without error and leave mask unchanged.
        if (index >= 0 && index < values.length) {
            mask |= 1 << index;
            values[index] = value;
        }
    }
}
