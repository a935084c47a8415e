/*
 * Compose State whose value is a fixed boolean, set once at construction.
 */
package app.core;
import androidx.compose.runtime.State;

public final class BooleanState implements State {
    public final boolean value;

    public BooleanState(boolean z) {
        this.value = z;
    }

    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }
}
