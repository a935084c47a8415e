/*
 * Returns a Boolean from the floats of a shared LazyFactory. Kind 0 tests whether current is below
 * target, and any other kind tests whether current is above zero.
 */
package app.core;

public final class FloatComparePredicate implements app.core.Thunk {
    public final int kind;
    public final app.core.LazyFactory state;

    public FloatComparePredicate(app.core.LazyFactory lazyFactory, int i) {
        this.kind = i;
        this.state = lazyFactory;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                app.core.LazyFactory state = this.state;
                // For example, current 0.4 and target 1.0 give true, and current 1.0 with target
                // 1.0 gives false.
                return state.current.floatValue() < state.target.floatValue();
            }
            default:
                return this.state.current.floatValue() > 0.0f;
        }
    }
}
