/*
 * Wraps a raw long unit code with value equality, a hash of that long and a readable name.
 */
package app.core;

public final class SizeUnit {
    public final long value;

    public SizeUnit(long value) {
        this.value = value;
    }

    public static final boolean isEqualRaw(long l, long l2) {
        return l == l2;
    }

    public static String nameOf(long l) {
        // Only three codes have names: 0 is Unspecified, 0x100000000 is Sp and 0x200000000 is Em.
        // Any other value, such as 1, prints Invalid.
        return SizeUnit.isEqualRaw(l, 0L) ? "Unspecified" : (SizeUnit.isEqualRaw(l, 0x100000000L) ? "Sp" : (SizeUnit.isEqualRaw(l, 0x200000000L) ? "Em" : "Invalid"));
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = false;
        if (object instanceof SizeUnit) {
            long other = ((SizeUnit) object).value;
            if (this.value == other) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return SizeUnit.nameOf(this.value);
    }
}
