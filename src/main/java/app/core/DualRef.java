package app.core;

public final class DualRef {
    public final ModifierSet initial;
    public ModifierSet current;

    public DualRef(ModifierSet snapshot) {
        // Both start at the same snapshot. Only current can be reassigned later; initial keeps the
        // starting value.
        this.initial = snapshot;
        this.current = snapshot;
    }
}
