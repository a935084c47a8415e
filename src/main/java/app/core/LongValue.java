package app.core;
import androidx.compose.runtime.State;

public final class LongValue extends State {
    public final long value;

    public LongValue(long j) {
        this.value = j;
    }
}
