/*
 * ValueResolver that ignores the CompositionLocalMap passed to resolve and returns its
 * MutableState's current value, so each resolve reflects the latest write to that state.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

public final class DynamicValueHolder implements ValueResolver {
    public final MutableState state;

    public DynamicValueHolder(MutableState mutableState3) {
        this.state = mutableState3;
    }

    @Override
    public final Object resolve(CompositionLocalMap node) {
        return this.state.getValue();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicValueHolder)) {
            return false;
        }
        DynamicValueHolder dynamicValueHolder = (DynamicValueHolder) obj;
        // Two holders are equal when their states are equal by the state's own equals, and
        // hashCode follows the same state.
        return this.state.equals(dynamicValueHolder.state);
    }

    public final int hashCode() {
        return this.state.hashCode();
    }

    public final String toString() {
        return "DynamicValueHolder(state=" + this.state + ")";
    }
}
