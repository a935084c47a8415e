/*
 * Compose measure policy that sizes an Android view holder by running the platform View measure
 * pass. Each intrinsic query builds one axis spec from the given size and the holder's layout
 * params through obtainMeasureSpec, leaves the other axis unspecified, and returns the measured
 * extent. measure copies non-zero minimum constraints onto the first child and then measures the
 * holder within the constraints. It reports the measured size together with a placement lambda
 * that uses the layout node. Layout params are required on every path that measures the holder.
 */
package app.core;

import androidx.compose.ui.layout.IntrinsicMeasureScope;

import androidx.compose.ui.viewinterop.AndroidViewHolder;

import androidx.compose.ui.text.TextLayoutResult;

import androidx.compose.ui.node.LayoutNode;
import kotlin.collections.MapsKt;

import androidx.compose.ui.layout.MeasurePolicy;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;


public final class ViewMeasurePolicy implements MeasurePolicy {
    /**
     * The holder that is measured; its first child receives the minimum sizes.
     */
    public final AndroidViewHolder view;
    /**
     * Used only by the placement lambda built after measuring.
     */
    public final LayoutNode placement;

    public ViewMeasurePolicy(final AndroidViewHolder view, final LayoutNode placement) {
        this.view = view;
        this.placement = placement;
    }

    /**
     * Height for a given width: the width spec comes from width and the width layout param, the
     * height is unspecified, and the measured height is returned.
     */
    @Override
    public final int maxIntrinsicHeight(final IntrinsicMeasureScope scope, final List measurables, final int width) {
        AndroidViewHolder holder = view;
        ViewGroup.LayoutParams layoutParams = holder.getLayoutParams();
        // Layout params are required here, because their width feeds the width spec.
        AppUtilsKt2.checkNotNullValue(layoutParams);
        holder.measure(ViewMeasureSpecs.obtainMeasureSpec(holder, 0, width, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return holder.getMeasuredHeight();
    }

    /**
     * Width for a given height, the same as the height query with the axes swapped.
     */
    @Override
    public final int maxIntrinsicWidth(final IntrinsicMeasureScope scope, final List measurables, final int height) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        AndroidViewHolder holder = view;
        ViewGroup.LayoutParams layoutParams = holder.getLayoutParams();
        AppUtilsKt2.checkNotNullValue(layoutParams);
        holder.measure(widthSpec, ViewMeasureSpecs.obtainMeasureSpec(holder, 0, height, layoutParams.height));
        return holder.getMeasuredWidth();
    }

    /**
     * Same computation as maxIntrinsicHeight, so the minimum and maximum intrinsic heights agree.
     */
    @Override
    public final int minIntrinsicHeight(final IntrinsicMeasureScope scope, final List measurables, final int width) {
        AndroidViewHolder holder = view;
        ViewGroup.LayoutParams layoutParams = holder.getLayoutParams();
        AppUtilsKt2.checkNotNullValue(layoutParams);
        holder.measure(ViewMeasureSpecs.obtainMeasureSpec(holder, 0, width, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return holder.getMeasuredHeight();
    }

    /**
     * Same computation as maxIntrinsicWidth, so the minimum and maximum intrinsic widths agree.
     */
    @Override
    public final int minIntrinsicWidth(final IntrinsicMeasureScope scope, final List measurables, final int height) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        AndroidViewHolder holder = view;
        ViewGroup.LayoutParams layoutParams = holder.getLayoutParams();
        AppUtilsKt2.checkNotNullValue(layoutParams);
        holder.measure(widthSpec, ViewMeasureSpecs.obtainMeasureSpec(holder, 0, height, layoutParams.height));
        return holder.getMeasuredWidth();
    }

    @Override
    public final TextLayoutResult measure(final LayoutScope measure, final List measurables, final long constraints) {
        AndroidViewHolder holder = view;
        // With no child view, reports the minimum constrained size and places nothing.
        if (holder.getChildCount() == 0) {
            return measure.measure(ConstraintsHelper.minWidth(constraints), ConstraintsHelper.minHeight(constraints), MapsKt.emptyMap(), StaticLambdas.noOpPlacement);
        }
        // A non-zero minimum is copied onto the first child; a zero minimum leaves the child's own
        // minimum unchanged, so constraints with minWidth 0 skip this step.
        if (ConstraintsHelper.minWidth(constraints) != 0) {
            holder.getChildAt(0).setMinimumWidth(ConstraintsHelper.minWidth(constraints));
        }
        if (ConstraintsHelper.minHeight(constraints) != 0) {
            holder.getChildAt(0).setMinimumHeight(ConstraintsHelper.minHeight(constraints));
        }
        int minSize = ConstraintsHelper.minWidth(constraints);
        int maxSize = ConstraintsHelper.maxWidth(constraints);
        ViewGroup.LayoutParams layoutParams = holder.getLayoutParams();
        AppUtilsKt2.checkNotNullValue(layoutParams);
        // The width spec comes from the constraint's width range and the width layout param; the
        // height spec below is built the same way from the height range.
        int widthSpec = ViewMeasureSpecs.obtainMeasureSpec(holder, minSize, maxSize, layoutParams.width);
        minSize = ConstraintsHelper.minHeight(constraints);
        maxSize = ConstraintsHelper.maxHeight(constraints);
        layoutParams = holder.getLayoutParams();
        AppUtilsKt2.checkNotNullValue(layoutParams);
        holder.measure(widthSpec, ViewMeasureSpecs.obtainMeasureSpec(holder, minSize, maxSize, layoutParams.height));
        // Reports the size the view settled on, and placement is done by an AndroidViewLambda over
        // the holder and the layout node.
        return measure.measure(holder.getMeasuredWidth(), holder.getMeasuredHeight(), MapsKt.emptyMap(), new AndroidViewLambda(holder, placement, 1));
    }
}
