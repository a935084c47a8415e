/*
 * Provides a base ViewGroup that opts out of layout. Layout requests are ignored, it measures to
 * zero size, reports no children and stops invalidation from climbing past it. Subclasses can
 * still draw a child through a Compose Canvas.
 */
package app.core;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;

import androidx.compose.ui.graphics.Canvas;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class NoLayoutViewGroup extends ViewGroup {
    public NoLayoutViewGroup(Context context) {
        super(context);
    }

    public final void drawChildWithCanvas(Canvas canvas, View view, long drawingTime) {
        // Unwraps the Compose canvas to the platform Canvas so the standard ViewGroup child
        // drawing applies.
        super.drawChild(AndroidCanvas_androidKt.getNativeCanvas(canvas), view, drawingTime);
    }

    @Override
    public final void forceLayout() {
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public final ViewParent invalidateChildInParent(int[] location, Rect rect) {
        return null;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {
    }
}
