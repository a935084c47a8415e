/*
 * Holds one InputOwner reference in an immutable field and has no behavior.
 */
package app.core;

public final class WrapperHolder {
    public final InputOwner source;

    public WrapperHolder(InputOwner wrapper) {
        this.source = wrapper;
    }
}
