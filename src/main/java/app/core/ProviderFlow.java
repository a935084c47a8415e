/*
 * Maps a BitmapSuspendStep by giving FeatureFlags.evaluate a ChannelCollector built over the
 * owning AsyncPainter's sizeState, and returns whatever that evaluation returns.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProviderFlow implements ResultMapper2 {
    public final AsyncPainter owner;

    public ProviderFlow(AsyncPainter painter) {
        this.owner = painter;
    }

    @Override
    public final Object map(BitmapSuspendStep bitmapSuspendStep) {
        MutableStateFlow state = this.owner.sizeState;
        return FeatureFlags.evaluate(new ChannelCollector(state, 0), bitmapSuspendStep);
    }
}
