/*
 * Value record of one scanned message: its role, an index named newestIndex, and the list of
 * sentences found in it.
 */
package app.core;

import java.util.ArrayList;

public final class ScannedMessage {
    public final MessageRole role;
    public final int newestIndex;
    public final ArrayList sentences;

    /**
     * The list is stored as given, not copied, so later changes by the caller alter equals and
     * hashCode results.
     */
    public ScannedMessage(MessageRole role, int i, ArrayList arrayList) {
        this.role = role;
        this.newestIndex = i;
        this.sentences = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScannedMessage)) {
            return false;
        }
        ScannedMessage scannedMessage = (ScannedMessage) obj;
        // role is compared by reference; sentences uses ArrayList.equals, which compares elements
        // pairwise in order.
        return this.role == scannedMessage.role && this.newestIndex == scannedMessage.newestIndex && this.sentences.equals(scannedMessage.sentences);
    }

    @Override
    public final int hashCode() {
        return this.sentences.hashCode() + Strings.combineIntHash(this.newestIndex, this.role.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return FormatUtils.closeWith(")", new StringBuilder("ScannedMessage(role=").append(this.role).append(", newestIndex=").append(this.newestIndex).append(", sentences="), this.sentences);
    }
}
