/*
 * Holds one value, which may be null, in an immutable wrapper whose equality and hash follow the
 * wrapped value. ClosedState values print bare and anything else prints as Value(...).
 */
package app.core;

public final class BoxedValue {
    public final Object value;

    public static final ResultState EMPTY = new ResultState();

    public BoxedValue(Object obj) {
        this.value = obj;
    }

    public boolean equals(Object obj) {
        return (obj instanceof BoxedValue) && AppUtilsKt2.objectsEqual(this.value, ((BoxedValue) obj).value);
    }

    public int hashCode() {
        Object value = this.value;
        return value == null ? 0 : value.hashCode();
    }

    public String toString() {
        Object value = this.value;
        if (value instanceof ClosedState) {
            return value.toString();
        }
        StringBuilder sb = new StringBuilder("Value(");
        sb.append(value);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Any ResultState, including EMPTY, maps to null; every other object, null included, comes
     * back unchanged.
     */
    public static final Object unwrap(Object obj) {
        if (obj instanceof ResultState) {
            return null;
        }
        return obj;
    }
}
