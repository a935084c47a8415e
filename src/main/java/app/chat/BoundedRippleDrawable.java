/*
 * Ripple with a black color whose mask, a white ColorDrawable, exists only when bounded.
 * isProjected is true only while an unbounded instance's getDirtyBounds runs the superclass, and
 * false at all other times.
 */
package app.chat;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

import app.chat.DC;

public final class BoundedRippleDrawable extends RippleDrawable {
    public final boolean bounded;
    public DC host;
    public Integer colorOverride;
    public boolean projected;

    public BoundedRippleDrawable(boolean bounded) {
        super(ColorStateList.valueOf(-16777216), null, bounded ? new ColorDrawable(-1) : null);
        this.bounded = bounded;
    }

    @Override
    public final Rect getDirtyBounds() {
        if (!this.bounded) {
            this.projected = true;
        }
        Rect dirtyBounds = super.getDirtyBounds();
        // Reset right after the call, so any later isProjected query sees false again.
        this.projected = false;
        return dirtyBounds;
    }

    @Override
    public final boolean isProjected() {
        return this.projected;
    }
}
