/*
 * Describes a text indent as two packed text-unit values, one for the first line and one for every
 * following line.
 */
package app.chat;

public final class TextIndent {
    /**
     * Both indents are zero.
     */
    public static final TextIndent NONE = new TextIndent(ResultUtils.toUnit(0), ResultUtils.toUnit(0));
    public final long firstLine;
    public final long restLine;

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextIndent)) {
            return false;
        }
        TextIndent textIndent = (TextIndent) other;
        // Compares the two indents through TextUnits.isEqual rather than raw long equality.
        return TextUnits.isEqual(this.firstLine, textIndent.firstLine) && TextUnits.isEqual(this.restLine, textIndent.restLine);
    }

    @Override
    public final int hashCode() {
        TextUnitKind[] types = TextUnits.types;
        // Hashes the raw long values: the firstLine hash times 31 plus the restLine hash.
        return Long.hashCode(this.restLine) + (Long.hashCode(this.firstLine) * 31);
    }

    @Override
    public final String toString() {
        return "TextIndent(firstLine=" + TextUnits.format(this.firstLine) + ", restLine=" + TextUnits.format(this.restLine) + ')';
    }
}
