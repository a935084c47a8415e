/*
 * Immutable value made of sixteen longs, with field-by-field equality and a hash folded over all
 * sixteen. equals and hashCode both visit value1 through value16 in order. Adding or removing a
 * field means changing both methods together, so that equal instances keep equal hashes.
 */
package app.core;

public final class LongFingerprint {
    /**
     * Sixteen fields, each set once by the constructor; only their position tells them apart.
     */
    public final long value1, value2, value3, value4, value5, value6, value7, value8;
    public final long value9, value10, value11, value12, value13, value14, value15, value16;

    /**
     * The arguments map one to one onto value1 to value16, in the same order.
     */
    public LongFingerprint(long value1, long value2, long value3, long value4, long value5, long value6, long value7, long value8, long value9, long value10, long value11, long value12, long value13, long value14, long value15, long value16) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.value10 = value10;
        this.value11 = value11;
        this.value12 = value12;
        this.value13 = value13;
        this.value14 = value14;
        this.value15 = value15;
        this.value16 = value16;
    }

    /**
     * Returns false at the first pair that Color2.valuesEqual rejects. A difference in value1 is
     * therefore found after one comparison, and one in value16 after sixteen. The result is true
     * only when all sixteen pairs match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // null and objects of any other type are never equal to a fingerprint.
        if (obj == null || !(obj instanceof LongFingerprint)) {
            return false;
        }
        LongFingerprint longFingerprint = (LongFingerprint) obj;
        if (!Color2.valuesEqual(this.value1, longFingerprint.value1)) {
            return false;
        }
        if (!Color2.valuesEqual(this.value2, longFingerprint.value2)) {
            return false;
        }
        if (!Color2.valuesEqual(this.value3, longFingerprint.value3)) {
            return false;
        }
        if (!Color2.valuesEqual(this.value4, longFingerprint.value4)) {
            return false;
        }
        if (!Color2.valuesEqual(this.value5, longFingerprint.value5)) {
            return false;
        }
        if (!Color2.valuesEqual(this.value6, longFingerprint.value6)) {
            return false;
        }
        if (!Color2.valuesEqual(this.value7, longFingerprint.value7)) {
            return false;
        }
        if (!Color2.valuesEqual(this.value8, longFingerprint.value8)) {
            return false;
        }
        if (!Color2.valuesEqual(this.value9, longFingerprint.value9)) {
            return false;
        }
        if (!Color2.valuesEqual(this.value10, longFingerprint.value10)) {
            return false;
        }
        if (!Color2.valuesEqual(this.value11, longFingerprint.value11)) {
            return false;
        }
        if (!Color2.valuesEqual(this.value12, longFingerprint.value12)) {
            return false;
        }
        if (!Color2.valuesEqual(this.value13, longFingerprint.value13)) {
            return false;
        }
        if (!Color2.valuesEqual(this.value14, longFingerprint.value14)) {
            return false;
        }
        if (!Color2.valuesEqual(this.value15, longFingerprint.value15)) {
            return false;
        }
        if (!Color2.valuesEqual(this.value16, longFingerprint.value16)) {
            return false;
        }
        return true;
    }

    /**
     * Starts with value1's hash times 31, folds value2 to value15 in through combineLongHash with
     * multiplier 31, and adds value16's hash last.
     */
    public final int hashCode() {
        int i = Color2.stableFlags;
        int hashCode = Long.hashCode(this.value1) * 31;
        return Long.hashCode(this.value16) + FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(hashCode, 31, this.value2), 31, this.value3), 31, this.value4), 31, this.value5), 31, this.value6), 31, this.value7), 31, this.value8), 31, this.value9), 31, this.value10), 31, this.value11), 31, this.value12), 31, this.value13), 31, this.value14), 31, this.value15);
    }
}
