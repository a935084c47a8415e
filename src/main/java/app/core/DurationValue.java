package app.core;
import androidx.compose.runtime.State;

/**
 * State value that wraps a single long set at construction.
 */
public final class DurationValue extends State {
    public final long value;

    public DurationValue(long j) {
        this.value = j;
    }
}
