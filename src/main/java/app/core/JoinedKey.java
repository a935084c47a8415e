/*
 * Pairs two values into one key with field-wise equality and a combined hash.
 */
package app.core;

public final class JoinedKey {
    public final Object left;
    public final Object right;

    public JoinedKey(Object left, Object right) {
        this.left = left;
        this.right = right;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof JoinedKey)) {
            return false;
        }
        JoinedKey joinedKey = (JoinedKey)object;
        object = joinedKey.left;
        if (!AppUtilsKt2.objectsEqual(this.left, object)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.right, joinedKey.right);
    }

    public final int hashCode() {
        Object object = this.left;
        // Enums hash by ordinal rather than by identity hash, so an enum part gives a hash fixed
        // by its position; left is dereferenced without a null check, while a null right adds 0.
        int hash = object instanceof Enum ? ((Enum)object).ordinal() : object.hashCode();
        hash *= 31;
        object = this.right;
        // For example, left an enum with ordinal 2 and right null gives 2 * 31 + 0 = 62.
        return (object instanceof Enum ? ((Enum)object).ordinal() : (object != null ? object.hashCode() : 0)) + hash;
    }

    public final String toString() {
        return "JoinedKey(left=" + this.left + ", right=" + this.right + ")";
    }
}
