/*
 * Holds an optional integer minimum and maximum, and either may be null. equals treats null as a
 * value, so two ranges with null min and the same max are equal. hashCode uses 0 for null; for
 * example, min 2 and max 5 give 2*31+5 = 67.
 */
package app.core;

public final class IntRange2 extends ListFactory2 {
    public final Integer min;
    public final Integer max;

    public IntRange2(Integer min, Integer max) {
        this.min = min;
        this.max = max;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntRange2)) {
            return false;
        }
        IntRange2 intRange2 = (IntRange2) other;
        return AppUtilsKt2.objectsEqual(this.min, intRange2.min) && AppUtilsKt2.objectsEqual(this.max, intRange2.max);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = 0;
        int hashCode = (this.min != null ? this.min.hashCode() : 0) * 31;
        if (this.max != null) {
            i = this.max.hashCode();
        }
        return hashCode + i;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Int(min=" + this.min + ", max=" + this.max + ")";
    }
}
