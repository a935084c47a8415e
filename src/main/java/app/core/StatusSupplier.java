/*
 * Answers one question about a scroll position, chosen by kind: the raw values, nearness to the
 * end, room to scroll forward, or any movement away from the start.
 */
package app.core;

import androidx.compose.foundation.ScrollState;
import kotlin.Triple;

public final class StatusSupplier implements Thunk {
    public final int kind;
    public final ScrollState metrics;

    public StatusSupplier(ScrollState metricsHolder, int i) {
        this.kind = i;
        this.metrics = metricsHolder;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> new Triple(this.metrics.getValue(), this.metrics.getMaxValue(), this.metrics.state.value());
            case 1 -> {
                int limit = this.metrics.getMaxValue();
                boolean nearLimit;
                // Within 600 of a set, finite limit
                if (limit > 0 && limit != Integer.MAX_VALUE) {
                    int progress = this.metrics.getValue();
                    // For example, a max of 2000 gives a threshold of 1400, so a value of 1500
                    // reports true.
                    limit -= 600;
                    nearLimit = progress >= limit;
                } else {
                    nearLimit = false;
                }
                yield nearLimit;
            }
            case 2 -> this.metrics.getValue() < this.metrics.getMaxValue();
            // Every kind other than 0, 1 and 2 lands here and reports whether the position has
            // left 0.
            default -> this.metrics.getValue() > 0;
        };
    }
}
