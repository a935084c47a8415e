/*
 * Immutable key for scroll-follow state: a last index, a growth amount, a tool block count, an
 * awaiting flag and a block signature. Two keys are equal only when all five fields match, so a
 * change in any one of them gives a different key.
 */
package app.core;

public final class ScrollFollowKey {
    public final boolean awaiting;
    public final long blockSig;
    public final long growth;
    public final int lastIndex;
    public final int toolBlockCount;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollFollowKey)) {
            return false;
        }
        ScrollFollowKey other = (ScrollFollowKey) obj;
        // Fields are compared in a fixed order and the first mismatch returns false. blockSig is
        // checked last.
        if (this.lastIndex != other.lastIndex) {
            return false;
        }
        if (this.growth != other.growth) {
            return false;
        }
        if (this.toolBlockCount != other.toolBlockCount) {
            return false;
        }
        if (this.awaiting != other.awaiting) {
            return false;
        }
        return this.blockSig == other.blockSig;
    }

    @Override
    public final int hashCode() {
        // The hash folds lastIndex, growth, toolBlockCount and awaiting with multiplier 31, then
        // adds the hash of blockSig. These are the same five fields equals uses.
        return Long.hashCode(this.blockSig) + BackupUtils.combineBooleanHash(Strings.combineIntHash(this.toolBlockCount, FormatUtils.mixLong(Integer.hashCode(this.lastIndex) * 31, 31, this.growth), 31), 31, this.awaiting);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScrollFollowKey(lastIndex=");
        sb.append(this.lastIndex);
        sb.append(", growth=");
        sb.append(this.growth);
        sb.append(", toolBlockCount=");
        sb.append(this.toolBlockCount);
        sb.append(", awaiting=");
        sb.append(this.awaiting);
        sb.append(", blockSig=");
        return FormatUtils.appendLong(this.blockSig, ")", sb);
    }

    /**
     * No field is checked, so negative indices or counts are stored as given.
     */
    public ScrollFollowKey(int lastIndex, long growth, int toolBlockCount, boolean awaiting, long blockSig) {
        this.lastIndex = lastIndex;
        this.growth = growth;
        this.toolBlockCount = toolBlockCount;
        this.awaiting = awaiting;
        this.blockSig = blockSig;
    }
}
