/*
 * Bundles an index, two longs, a count and a flag into a key with value equality, hashing and a
 * readable form over all five.
 */
package app.chat;

public final class ScrollFollowKey {
    public final boolean awaiting;
    public final long blockSig;
    public final long growth;
    public final int lastIndex;
    public final int toolBlockCount;

    /**
     * Parameters come in the order lastIndex, growth, toolBlockCount, awaiting, blockSig, which is
     * not the order the fields are declared in.
     */
    public ScrollFollowKey(int i, long j, int i2, boolean z, long j2) {
        this.lastIndex = i;
        this.growth = j;
        this.toolBlockCount = i2;
        this.awaiting = z;
        this.blockSig = j2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrollFollowKey)) {
            return false;
        }
        ScrollFollowKey key = (ScrollFollowKey) other;
        // Every field must match, and the first difference returns false.
        if (this.lastIndex != key.lastIndex) {
            return false;
        }
        if (this.growth != key.growth) {
            return false;
        }
        if (this.toolBlockCount != key.toolBlockCount) {
            return false;
        }
        if (this.awaiting != key.awaiting) {
            return false;
        }
        return this.blockSig == key.blockSig;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with factor 31, adding the blockSig hash last.
        return Long.hashCode(this.blockSig) + DataClassSupport.hashBoolean(HashSteps.hashInt(this.toolBlockCount, DataClassSupport.hashLong(Integer.hashCode(this.lastIndex) * 31, 31, this.growth), 31), 31, this.awaiting);
    }

    @Override
    public final String toString() {
        // For example: ScrollFollowKey(lastIndex=4, growth=120, toolBlockCount=2, awaiting=true,
        // blockSig=7).
        return "ScrollFollowKey(lastIndex=" + this.lastIndex + ", growth=" + this.growth + ", toolBlockCount=" + this.toolBlockCount
                + ", awaiting=" + this.awaiting + ", blockSig=" + this.blockSig + ")";
    }
}
