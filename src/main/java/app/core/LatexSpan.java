/*
 * Value for a LaTeX fragment found in text: its start and end offsets plus its source. Equality
 * and hashing use all three.
 */
package app.core;

public final class LatexSpan {
    public final int start;
    public final int end;
    public final String latex;

    public LatexSpan(int i, int i2, String str) {
        this.start = i;
        this.end = i2;
        this.latex = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LatexSpan)) {
            return false;
        }
        LatexSpan latexSpan = (LatexSpan) obj;
        if (this.start != latexSpan.start) {
            return false;
        }
        return this.end == latexSpan.end && AppUtilsKt2.areEqual(this.latex, latexSpan.latex);
    }

    @Override
    public final int hashCode() {
        // latex is hashed directly, so it must not be null. The start and end are combined before
        // it.
        return this.latex.hashCode() + HashCodes.combineHash(this.end, Integer.hashCode(this.start) * 31, 31);
    }

    @Override
    public final String toString() {
        // The printed name is Span, not LatexSpan, so logs show that prefix.
        StringBuilder sb = new StringBuilder("Span(start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", latex=");
        return StringBuilders.appendAndClose(sb, this.latex, ")");
    }
}
