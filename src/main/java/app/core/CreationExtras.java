/*
 * Abstract holder of an insertion-ordered map of extras. Equality, hash and string form come from
 * the map alone, so two instances of different subclasses with equal maps compare equal.
 */
package app.core;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap();

    public final boolean equals(Object obj) {
        if (!(obj instanceof CreationExtras)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.extras, ((CreationExtras) obj).extras);
    }

    public final int hashCode() {
        return this.extras.hashCode();
    }

    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ')';
    }
}
