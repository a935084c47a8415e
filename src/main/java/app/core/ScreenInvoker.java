/*
 * Holds every argument of one LensEngine.render call so that render can be run again later with
 * whatever Composer is supplied at that time. invoke takes the Composer as its first argument and
 * ignores the second. It passes the stored fields back to render in the order the constructor
 * received them, adjusting the three int flag words on the way.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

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
    public final Modifier $repository;
    public final Colors $screenContext;
    public final int $sourcePreview;
    public final LazyListState $takeSnapshot;

    /**
     * The last three ints land in $$changed, $errorLine and $$default respectively. The other
     * fourteen arguments are stored under field names that differ from the parameter names but
     * keep the order render expects.
     */
    public ScreenInvoker(Modifier modifier, LazyListState navigator, Colors loopback, boolean pendingApprovals, boolean unreadDots, ScreenCallbacks themeRecyclingEnabled, boolean captureOnly, FlexDirection interval, int maxBytes, PageSpec quality, Arrangement config, ScreenState captureFullPage, FrameProcessor xOffset, UnaryFunction yOffset, int widthInput, int heightInput, int octaveStreams) {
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
        // $$changed is ORed with 1 before updateChangedFlags, so a stored 6 goes in as 7.
        // $errorLine goes through updateChangedFlags without that bit, and $$default is passed
        // raw.
        LensEngine.render(this.$repository, this.$takeSnapshot, this.$screenContext, this.$busy, this.$danger, this.$callbacks, this.$busyUpdate, this.$download, this.$sourcePreview, this.$haptic, this.$modifier, this.$onDelayedInsert, this.$onPageChange, this.$onScreenGraphInvalidated, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$errorLine), this.$$default);
        return Unit.INSTANCE;
    }
}
