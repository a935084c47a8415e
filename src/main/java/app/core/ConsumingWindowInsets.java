/*
 * Wraps a platform WindowInsets held in platformInsets, forwarding the consume calls and
 * isConsumed to it and caching its stable insets as an InsetsBounds. The copy constructor carries
 * the source's cache over, so a copy reuses bounds the source already computed.
 */
package app.core;

import android.view.WindowInsets;

public class ConsumingWindowInsets extends PlatformWindowInsets {
    public InsetsBounds stableInsetsCache;

    /**
     * The source wrapper must be non-null, since its cache field is read.
     */
    public ConsumingWindowInsets(CompatWindowInsets compatWindowInsets, ConsumingWindowInsets consumingWindowInsets) {
        super(compatWindowInsets, consumingWindowInsets);
        this.stableInsetsCache = null;
        this.stableInsetsCache = consumingWindowInsets.stableInsetsCache;
    }

    public ConsumingWindowInsets(CompatWindowInsets compatWindowInsets, WindowInsets windowInsets) {
        super(compatWindowInsets, windowInsets);
        this.stableInsetsCache = null;
    }

    @Override
    public CompatWindowInsets consumeStableInsets() {
        WindowInsets windowInsetsConsumeStableInsets;
        windowInsetsConsumeStableInsets = this.platformInsets.consumeStableInsets();
        return CompatWindowInsets.wrap(null, windowInsetsConsumeStableInsets);
    }

    @Override
    public CompatWindowInsets consumeSystemWindowInsets() {
        WindowInsets windowInsetsConsumeSystemWindowInsets;
        windowInsetsConsumeSystemWindowInsets = this.platformInsets.consumeSystemWindowInsets();
        return CompatWindowInsets.wrap(null, windowInsetsConsumeSystemWindowInsets);
    }

    @Override
    public final InsetsBounds getStableInsets() {
        int stableInsetTop;
        int stableInsetLeft;
        int stableInsetBottom;
        int stableInsetRight;
        // Computed only on the first call or after setStableInsets(null). The four sides are read
        // in top, left, bottom, right order but passed to InsetsBounds.of as left, top, right,
        // bottom.
        if (this.stableInsetsCache == null) {
            WindowInsets windowInsets = this.platformInsets;
            stableInsetTop = windowInsets.getStableInsetTop();
            stableInsetLeft = windowInsets.getStableInsetLeft();
            stableInsetBottom = windowInsets.getStableInsetBottom();
            stableInsetRight = windowInsets.getStableInsetRight();
            this.stableInsetsCache = InsetsBounds.of(stableInsetLeft, stableInsetTop, stableInsetRight, stableInsetBottom);
        }
        return this.stableInsetsCache;
    }

    @Override
    public boolean isConsumed() {
        boolean consumed;
        consumed = this.platformInsets.isConsumed();
        return consumed;
    }

    @Override
    public void setStableInsets(InsetsBounds insetsBounds) {
        this.stableInsetsCache = insetsBounds;
    }
}
