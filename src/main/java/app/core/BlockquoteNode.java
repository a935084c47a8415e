/*
 * Immutable node wrapping a list of blocks; equality, hashing and the string form depend only on
 * that list, so two nodes with equal lists are equal and hash alike.
 */
package app.core;

import java.util.List;

public final class BlockquoteNode extends AbstractMediaElement {
    public final List blocks;

    public BlockquoteNode(List list) {
        // The list is stored as passed, not copied.
        AppUtilsKt2.checkParameterNotNull(list, "blocks");
        this.blocks = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockquoteNode)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.blocks, ((BlockquoteNode) obj).blocks);
    }

    public final int hashCode() {
        return this.blocks.hashCode();
    }

    public final String toString() {
        return "Blockquote(blocks=" + this.blocks + ")";
    }
}
