package app.core;
import androidx.compose.runtime.State;

/**
 * Holds one long fixed at construction.
 */
public final class LongPayload extends State {
    public final long value;

    public LongPayload(long value) {
        this.value = value;
    }

}
