/*
 * Holds a Float value together with a mutable owner and revision counter, and compares and hashes
 * all three.
 */
package app.core;

public final class FloatValueState {
    /**
     * revision and owner can change after construction and both feed equals and hashCode. Changing
     * either one changes the hash of an instance already kept in a hash-based collection.
     */
    public int revision;
    public final Float value;
    public ValueOwner owner;

    public FloatValueState(Float value, ValueOwner owner) {
        this.value = value;
        this.owner = owner;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FloatValueState)) {
            return false;
        }
        FloatValueState floatValueState = (FloatValueState) obj;
        if (floatValueState.value.equals(this.value) && AppUtilsKt2.objectsEqual(floatValueState.owner, this.owner) && floatValueState.revision == this.revision) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.owner.hashCode() + Strings.combineIntHash(this.revision, this.value.hashCode() * 31, 31);
    }
}
