package app.core;

import androidx.compose.foundation.lazy.LazyListMeasuredItem;
import kotlin.NoWhenBranchMatchedException;

public final class ViewportSize {
    public final LazyListMeasuredItem config;
    public final LayoutOrientation orientation;

    public ViewportSize(LazyListMeasuredItem lineInfo, LayoutOrientation orientation) {
        this.config = lineInfo;
        this.orientation = orientation;
    }

    public final int primaryExtent() {
        return this.config.primary;
    }

    public final long measuredSize() {
        return ViewUtilsKt.orientedConstraints(this.orientation, this.config.startSize);
    }

    public final long paddedSize() {
        int endSize = this.config.endSize;
        LayoutOrientation orientation = this.orientation;
        AppUtilsKt2.checkParameterNotNull(orientation, "orientation");
        int ordinal = orientation.ordinal();
        long packed;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            packed = MountUi.packLongs(endSize, 0);
        } else {
            packed = MountUi.packLongs(0, endSize);
        }
        return packed;
    }
}
