/*
 * Exposes a StateSource as a Compose State; both the value and the dismissible flag are read live
 * from the wrapped source on each call.
 */
package app.core;
import androidx.compose.runtime.State;

public final class DelegatedState implements Dismissible, State {
    public final StateSource source;

    public DelegatedState(StateSource stateSource) {
        this.source = stateSource;
    }

    @Override
    public final boolean isDismissible() {
        return this.source.dismissed;
    }

    @Override
    public final Object getValue() {
        return this.source.getValue();
    }
}
