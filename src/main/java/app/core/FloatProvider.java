/*
 * Thunk that reads a value from the owner's _state. Kind 0 returns value.currentValue(), any other
 * kind returns target.currentValue(), and each result is narrowed to float and boxed.
 */
package app.core;

public final class FloatProvider implements Thunk {
    public final int kind;
    public final FloatOwner owner;

    public FloatProvider(FloatOwner floatOwner, int i) {
        this.kind = i;
        this.owner = floatOwner;
    }

    @Override // app.core.Thunk
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Float.valueOf((float) this.owner._state.value.currentValue());
            default:
                return Float.valueOf((float) this.owner._state.target.currentValue());
        }
    }
}
