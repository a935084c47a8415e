package app.core;

public final class BooleanState implements ValueHolder2 {
    public final boolean value;

    public BooleanState(boolean z) {
        this.value = z;
    }

    public final Object getValue() {
        // Boxed with Boolean.valueOf, which reuses the two cached Boolean instances.
        return Boolean.valueOf(this.value);
    }
}
