/*
 * Block element carrying one LaTeX string. Equality and hash depend only on that string, so two
 * blocks with the same source text are equal whatever the superclass holds.
 */
package app.core;

// Block holding a LaTeX math expression.
public final class MathBlock extends AbstractMediaElement {
    public final String latex;

    public MathBlock(String latex) {
        super();
        // A null latex is rejected before the field is set.
        AppUtilsKt2.checkParameterNotNull(latex, "latex");
        this.latex = latex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MathBlock)) {
            return false;
        }
        MathBlock other = (MathBlock) obj;
        if (!AppUtilsKt2.objectsEqual(this.latex, other.latex)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.latex.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("MathBlock(latex="), this.latex, ")");
    }
}
