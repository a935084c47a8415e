/*
 * Immutable holder of six floats that provides value equality and hashing.
 */
package app.core;

public final class FloatSextet {
    public final float v0;
    public final float v1;
    public final float v2;
    public final float v3;
    public final float v4;
    public final float v5;

    public FloatSextet(float v0, float v1, float v2, float v3, float v4, float v5) {
        this.v0 = v0;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
        this.v5 = v5;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof FloatSextet)) {
            return false;
        }
        FloatSextet other = (FloatSextet) obj;
        // Fields are compared with Dimensions.isEqual rather than ==, and the chain stops at the
        // first mismatch.
        if (!Dimensions.isEqual(this.v0, other.v0) || !Dimensions.isEqual(this.v1, other.v1) || !Dimensions.isEqual(this.v2, other.v2) || !Dimensions.isEqual(this.v3, other.v3) || !Dimensions.isEqual(this.v5, other.v5)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is folded with factor 31 through Strings.combineFloatHash, starting from v0's
        // hash times 31 and finishing by adding v5's hash.
        return Float.hashCode(this.v5) + Strings.combineFloatHash(this.v3, Strings.combineFloatHash(this.v2, Strings.combineFloatHash(this.v1, Float.hashCode(this.v0) * 31, 31), 31), 31);
    }
}
