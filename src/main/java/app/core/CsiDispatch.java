/*
 * Carries one CSI sequence as a parser action: numeric parameters, an optional intermediate
 * character and a final character, compared, hashed and printed by all three.
 */
package app.core;

import java.util.Arrays;

public final class CsiDispatch extends ParserAction {
    /**
     * The array is stored as passed, so changing it later changes what equals and hashCode return.
     */
    public final int[] params;
    public final Character intermediate;
    public final char finalByte;

    public CsiDispatch(int[] params, Character intermediate, char finalByte) {
        this.params = params;
        this.intermediate = intermediate;
        this.finalByte = finalByte;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CsiDispatch)) {
            return false;
        }
        CsiDispatch csiDispatch = (CsiDispatch) obj;
        // Compares contents element by element, so two separate arrays holding the same numbers
        // are equal.
        if (!Arrays.equals(this.params, csiDispatch.params)) {
            return false;
        }
        return AppUtilsKt.objectsEqual(this.intermediate, csiDispatch.intermediate) && this.finalByte == csiDispatch.finalByte;
    }

    @Override
    public int hashCode() {
        int paramsHash = Arrays.hashCode(this.params) * 31;
        Character ch = this.intermediate;
        // Computes (Arrays.hashCode(params) * 31 + intermediate hash, or 0 when null) * 31 +
        // finalByte hash, using the same fields equals compares.
        return Character.hashCode(this.finalByte) + ((paramsHash + (ch == null ? 0 : ch.hashCode())) * 31);
    }

    @Override
    public String toString() {
        return "CsiDispatch(params=" + Arrays.toString(this.params) + ", intermediate=" + this.intermediate + ", finalByte=" + this.finalByte + ")";
    }
}
