/*
 * Immutable pair of packed long sizes that are compared through TextUnit.isEqual and printed
 * through TextUnit.describe. Zero is a shared instance built from two packed zeros.
 */
package app.core;

/**
 * Indentation of a paragraph's first line and of its remaining lines.
 */
public final class TextIndent {
    public static final TextIndent Zero = new TextIndent(ComposeSupport.intToPackedFloat(0), ComposeSupport.intToPackedFloat(0));
    public final long firstLine;
    public final long restLine;

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextIndent)) {
            return false;
        }
        TextIndent textIndent = (TextIndent) other;
        // The fields are compared with TextUnit.isEqual rather than ==, first line before rest
        // line, and the method returns false at the first mismatch.
        if (!TextUnit.isEqual(this.firstLine, textIndent.firstLine)) {
            return false;
        }
        if (!TextUnit.isEqual(this.restLine, textIndent.restLine)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        SizeUnit[] sizeUnitArr = TextUnit.units;
        // Combines the two raw longs with the usual 31 multiplier: 31 × hash(firstLine) +
        // hash(restLine).
        return (Long.hashCode(this.firstLine) * 31) + Long.hashCode(this.restLine);
    }

    @Override
    public String toString() {
        // Output takes the form TextIndent(firstLine=…, restLine=…), with each part produced by
        // TextUnit.describe.
        return "TextIndent(firstLine=" + TextUnit.describe(this.firstLine) + ", restLine=" + TextUnit.describe(this.restLine) + ')';
    }
}
