/*
 * Immutable record of one math fragment: a placeholder string, a LaTeX string and a flag for block
 * rather than inline form. The constructor rejects null for both strings through
 * checkParameterNotNull before storing anything, and equals, hashCode and toString all follow the
 * three fields.
 */
package app.core;

public final class MathSpan {

    public final String latex;

    public final String placeholder;
    public final boolean isBlock;

    public MathSpan(String placeholder, String latex, boolean isBlock) {
        AppUtilsKt2.checkParameterNotNull(placeholder, "placeholder");
        AppUtilsKt2.checkParameterNotNull(latex, "latex");
        this.placeholder = placeholder;
        this.latex = latex;
        this.isBlock = isBlock;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MathSpan)) {
            return false;
        }
        MathSpan mathSpan = (MathSpan) obj;
        return AppUtilsKt2.objectsEqual(this.placeholder, mathSpan.placeholder) && AppUtilsKt2.objectsEqual(this.latex, mathSpan.latex) && this.isBlock == mathSpan.isBlock;
    }

    @Override
    public final int hashCode() {
        // Multiplies the placeholder's hash by 31, folds in the latex string through
        // HashCodes.accumulate, then adds the flag's hash, 1231 for true or 1237 for false.
        int hashCode = HashCodes.accumulate(this.placeholder.hashCode() * 31, 31, this.latex);
        return Boolean.hashCode(this.isBlock) + hashCode;
    }

    @Override
    public final String toString() {
        return "MathSpan(placeholder=" + this.placeholder + ", latex=" + this.latex + ", isBlock=" + this.isBlock + ")";
    }
}
