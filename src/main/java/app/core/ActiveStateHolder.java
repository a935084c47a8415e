package app.core;

public final class ActiveStateHolder extends NodeBase implements StateTransform {
    public AlignmentKey state;
    public boolean active;

    @Override // app.core.StateTransform
    public final Object transform(DensityScope scope, Object obj) {
        // Ignores scope and the argument and returns this holder, so state and active carry
        // through unchanged.
        return this;
    }
}
