/*
 * Thunk whose invoke calls $state.provide(); case 0 and every other variant make that same call,
 * so variant never changes the result.
 */
package app.core;

public final class ProviderThunk implements Thunk {
    public final int variant;
    public final ComposeContext $state;

    public ProviderThunk(ComposeContext state, int variant) {
        this.variant = variant;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.$state.provide();
            default:
                return this.$state.provide();
        }
    }
}
