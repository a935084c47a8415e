/*
 * A value type in which two positions are equal only when both shard and charOffset match.
 * hashCode is 31 times the shard hash plus the offset, so a shard hash of 7 with offset 3 gives
 * 220.
 */
package app.core;

/**
 * A position in a text, given by a text shard and a character offset.
 */
public final class TextPosition {

    public final TextShardId shard;

    public final int charOffset;

    public TextPosition(TextShardId textShardId, int i) {
        this.shard = textShardId;
        this.charOffset = i;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TextPosition)) {
            return false;
        }
        TextPosition textPosition = (TextPosition) object;
        if (!AppUtilsKt2.objectsEqual(this.shard, textPosition.shard)) {
            return false;
        }
        return this.charOffset == textPosition.charOffset;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.charOffset) + (this.shard.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TextPosition(shard=" + this.shard + ", charOffset=" + this.charOffset + ")";
    }
}
