package app.core;

/**
 * Restart callback that calls LensEngine.render again with the exact arguments captured at
 * construction, plus the composer it is handed.
 */
public final class ScreenInvoker implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $busy;
    public final boolean $busyUpdate;
    public final ScreenCallbacks $callbacks;
    public final boolean $danger;
    public final FlexDirection $download;
    public final int $errorLine;
    public final PageSpec $haptic;
    public final Arrangement $modifier;
    public final ScreenState $onDelayedInsert;
    public final FrameProcessor $onPageChange;
    public final UnaryFunction $onScreenGraphInvalidated;
    public final Modifier2 $repository;
    public final Colors $screenContext;
    public final int $sourcePreview;
    public final LayoutOwner3 $takeSnapshot;

    /**
     * The constructor parameter names do not match the fields they fill, so go by the assignments.
     * Several arguments share a type, so a swapped pair still compiles.
     */
    public ScreenInvoker(Modifier2 modifier, LayoutOwner3 navigator, Colors loopback, boolean pendingApprovals, boolean unreadDots, ScreenCallbacks themeRecyclingEnabled, boolean captureOnly, FlexDirection interval, int maxBytes, PageSpec quality, Arrangement config, ScreenState captureFullPage, FrameProcessor xOffset, UnaryFunction yOffset, int widthInput, int heightInput, int octaveStreams) {
        this.$repository = modifier;
        this.$takeSnapshot = navigator;
        this.$screenContext = loopback;
        this.$busy = pendingApprovals;
        this.$danger = unreadDots;
        this.$callbacks = themeRecyclingEnabled;
        this.$busyUpdate = captureOnly;
        this.$download = interval;
        this.$sourcePreview = maxBytes;
        this.$haptic = quality;
        this.$modifier = config;
        this.$onDelayedInsert = captureFullPage;
        this.$onPageChange = xOffset;
        this.$onScreenGraphInvalidated = yOffset;
        this.$$changed = widthInput;
        this.$errorLine = heightInput;
        this.$$default = octaveStreams;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The first mask gets its lowest bit set, then both masks pass through updateChangedFlags.
        // $$default is forwarded as is.
        LensEngine.render(this.$repository, this.$takeSnapshot, this.$screenContext, this.$busy, this.$danger, this.$callbacks, this.$busyUpdate, this.$download, this.$sourcePreview, this.$haptic, this.$modifier, this.$onDelayedInsert, this.$onPageChange, this.$onScreenGraphInvalidated, composer, AppHelpers4.updateChangedFlags(this.$$changed | 1), AppHelpers4.updateChangedFlags(this.$errorLine), this.$$default);
        return Unit.INSTANCE;
    }
}
