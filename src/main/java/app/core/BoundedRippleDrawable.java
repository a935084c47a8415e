/*
 * RippleDrawable that has a mask layer only when bounded is true, and that reports itself as
 * projected only while it computes dirty bounds for an unbounded ripple.
 */
package app.core;

import androidx.compose.ui.graphics.Color;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class BoundedRippleDrawable extends RippleDrawable {
    public final boolean bounded;
    public Integer pendingColor;
    public boolean projected;
    public Color rippleState;

    public BoundedRippleDrawable(boolean bounded) {
        // A mask ColorDrawable is supplied only for bounded instances, so unbounded ones are built
        // with no mask at all.
        super(ColorStateList.valueOf(-16777216), null, bounded ? new ColorDrawable(-1) : null);
        this.bounded = bounded;
    }

    @Override // android.graphics.drawable.RippleDrawable
    public final Rect getDirtyBounds() {
        // For unbounded ripples, projected is raised only for the super call, so isProjected
        // returns true while the dirty bounds are computed; it is reset afterwards so later
        // queries see false.
        if (!this.bounded) {
            this.projected = true;
        }
        Rect dirtyBounds = super.getDirtyBounds();
        this.projected = false;
        return dirtyBounds;
    }

    @Override // android.graphics.drawable.RippleDrawable
    public final boolean isProjected() {
        return this.projected;
    }
}
