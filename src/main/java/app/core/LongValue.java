package app.core;

public final class LongValue extends StateValue {
    public final long value;

    public LongValue(long j) {
        this.value = j;
    }
}
