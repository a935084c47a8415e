/*
 * Immutable value that pairs parsed blocks with the math spans found in them and compares by
 * content.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class ParseResult2 {
    public final ArrayList blocks;
    public final List mathSpans;

    /**
     * The lists are stored as given, not copied, so later changes to them change this value's
     * equality and hash.
     */
    public ParseResult2(ArrayList arrayList, List list) {
        this.blocks = arrayList;
        this.mathSpans = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParseResult2)) {
            return false;
        }
        ParseResult2 parseResult2 = (ParseResult2) obj;
        return this.blocks.equals(parseResult2.blocks) && this.mathSpans.equals(parseResult2.mathSpans);
    }

    /**
     * Combines the two list hashes as 31 times the blocks hash plus the mathSpans hash, so results
     * that are equal by equals hash the same.
     */
    @Override
    public final int hashCode() {
        return this.mathSpans.hashCode() + (this.blocks.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints as ParseResult(blocks=[...], mathSpans=[...]).
        return FormatUtils.appendAndToString(new StringBuilder("ParseResult(blocks=").append(this.blocks).append(", mathSpans="), this.mathSpans, ")");
    }
}
