/*
 * Immutable set of six optional UnaryFunction slots; the constructor can fill only the first,
 * second, third and sixth. Equality is by reference for each slot. hashCode folds the slots in
 * order with 31 as the multiplier, a null slot counting as 0.
 */
package app.core;

public final class SlotSet {
    /**
     * Mask 63 sets all six bits, so DEFAULT has every slot empty.
     */
    public static final SlotSet DEFAULT = new SlotSet(null, null, null, null, 63);
    public final UnaryFunction first;
    public final UnaryFunction fifth;
    public final UnaryFunction fourth;
    public final UnaryFunction second;
    public final UnaryFunction sixth;
    public final UnaryFunction third;

    // Bits of mask clear the matching slots; the fourth and fifth slots are always empty.
    public SlotSet(UnaryFunction firstSlotTransition, UnaryFunction secondSlotTransition, UnaryFunction thirdSlotTransition, UnaryFunction sixthSlotTransition, int mask) {
        // Bits 1, 2, 4 and 32 clear the first, second, third and sixth slots, while bits 8 and 16
        // have no effect. Example: mask 6 keeps first and sixth and clears second and third.
        UnaryFunction first = (mask & 1) != 0 ? null : firstSlotTransition;
        UnaryFunction second = (mask & 2) != 0 ? null : secondSlotTransition;
        UnaryFunction third = (mask & 4) != 0 ? null : thirdSlotTransition;
        UnaryFunction sixth = (mask & 32) != 0 ? null : sixthSlotTransition;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = null;
        this.fifth = null;
        this.sixth = sixth;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SlotSet)) {
            return false;
        }
        SlotSet slotSet = (SlotSet) other;
        // Slots are compared with ==, so two sets holding distinct but equivalent functions are
        // unequal. hashCode stays consistent with this because identical references hash alike.
        return this.first == slotSet.first && this.second == slotSet.second && this.third == slotSet.third && this.fourth == slotSet.fourth && this.fifth == slotSet.fifth && this.sixth == slotSet.sixth;
    }

    public int hashCode() {
        UnaryFunction firstSlotTransition = this.first;
        int hashCode = (firstSlotTransition == null ? 0 : firstSlotTransition.hashCode()) * 31;
        UnaryFunction secondSlotTransition = this.second;
        int hashCode2 = (hashCode + (secondSlotTransition == null ? 0 : secondSlotTransition.hashCode())) * 31;
        UnaryFunction thirdSlotTransition = this.third;
        int hashCode3 = (hashCode2 + (thirdSlotTransition == null ? 0 : thirdSlotTransition.hashCode())) * 31;
        UnaryFunction fourthSlotTransition = this.fourth;
        int hashCode4 = (hashCode3 + (fourthSlotTransition == null ? 0 : fourthSlotTransition.hashCode())) * 31;
        UnaryFunction fifthSlotTransition = this.fifth;
        int hashCode5 = (hashCode4 + (fifthSlotTransition == null ? 0 : fifthSlotTransition.hashCode())) * 31;
        UnaryFunction sixthSlotTransition = this.sixth;
        return hashCode5 + (sixthSlotTransition != null ? sixthSlotTransition.hashCode() : 0);
    }
}
