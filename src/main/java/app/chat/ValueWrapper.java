/*
 * Wraps one ValueData so that two wrappers are equal exactly when their values are equal.
 */
package app.chat;
import app.core.RuntimeChecks;

public final class ValueWrapper {

    public final ValueData value;

    public ValueWrapper(ValueData value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ValueWrapper valueWrapper) {
            return RuntimeChecks.areEqual(value, valueWrapper.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // hashCode is called on value directly, so value must not be null here.
        return value.hashCode() * 31;
    }
}
