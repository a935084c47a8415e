/*
 * Immutable selection anchor made of a direction, a character offset and a selectable id; equality
 * and hashing cover all three.
 */
package app.core;

public final class AnchorInfo {
    public AnchorInfo(AnchorDirection direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnchorInfo)) {
            return false;
        }
        AnchorInfo anchorInfo = (AnchorInfo) other;
        if (this.direction != anchorInfo.direction) {
            return false;
        }
        if (this.offset != anchorInfo.offset) {
            return false;
        }
        return this.selectableId == anchorInfo.selectableId;
    }

    @Override
    public int hashCode() {
        // The direction is folded in first, then the offset, and the id's hash is added last,
        // which keeps the hash consistent with equals over the same three fields.
        return Long.hashCode(this.selectableId) + Strings.combineIntHash(this.offset, this.direction.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        return "AnchorInfo(direction=" + this.direction + ", offset=" + this.offset + ", selectableId=" + this.selectableId + ")";
    }

    public final AnchorDirection direction;
    public final int offset;
    public final long selectableId;
}
