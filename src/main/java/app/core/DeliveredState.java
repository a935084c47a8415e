/*
 * Wraps a single spec string with value semantics. Two instances are equal exactly when their
 * specs are equal through AppUtilsKt2.objectsEqual.
 */
package app.core;

public final class DeliveredState extends CoreUtils {
    public final String spec;

    public DeliveredState(String str) {
        this.spec = str;
    }

    public final String getSpec() {
        return this.spec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DeliveredState) {
            if (AppUtilsKt2.objectsEqual(this.spec, ((DeliveredState) obj).spec)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constructor does not check spec; hashing calls spec.hashCode(), so a DeliveredState
        // must have a non-null spec before it is hashed.
        return this.spec.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Delivered(spec=");
        // The text starts with "Delivered(spec=". The spec and the closing parenthesis are handed
        // to StringBuilders.finish to complete it.
        return StringBuilders.finish(sb, this.spec, ")");
    }
}
