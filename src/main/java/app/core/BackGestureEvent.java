/*
 * Immutable snapshot of one platform back-gesture event. The constructor copies the touch
 * position, progress and swipe edge out of a BackEvent through helper accessors, and toString
 * prints all four in a fixed braced form.
 */
package app.core;

import android.window.BackEvent;

public final class BackGestureEvent {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    public BackGestureEvent(BackEvent backEvent) {
        // A null event is rejected before any accessor runs, so a constructed instance never holds
        // a partial copy.
        AppUtilsKt2.checkParameterNotNull(backEvent, "backEvent");
        float fTouchX = ScrollInDirectionActions.touchX(backEvent);
        float fTouchY = ScrollInDirectionActions.touchY(backEvent);
        float fProgress = ScrollInDirectionActions.progress(backEvent);
        int iSwipeEdge = ScrollInDirectionActions.swipeEdge(backEvent);
        this.touchX = fTouchX;
        this.touchY = fTouchY;
        this.progress = fProgress;
        this.swipeEdge = iSwipeEdge;
    }

    @Override
    public final String toString() {
        // The printed label starts with "BackEventCompat", not this class's name.
        StringBuilder sb = new StringBuilder("BackEventCompat{touchX=");
        sb.append(this.touchX);
        sb.append(", touchY=");
        sb.append(this.touchY);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", swipeEdge=");
        return StringBuilders.appendWithEnd(sb, this.swipeEdge, '}');
    }
}
