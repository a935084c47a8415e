/*
 * Builds window bounds and metrics from WindowManager's current window metrics, which need API
 * level 30 or later. Three shared instances differ only in kind, which only getBounds2 reads.
 * computeActivityMetrics takes its bounds from the shared WindowBoundsHelper instance and its
 * second value from the font scale provider. computeContextMetrics reads the bounds and the
 * display density from the context.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

public final class WindowMetricsProvider implements WindowBoundsProvider, WindowBoundsProvider2, DensityMetricsProvider {

    public static final WindowMetricsProvider ACTIVITY_METRICS;
    public static final WindowMetricsProvider CONTEXT_METRICS;
    public static final WindowMetricsProvider WINDOW_METRICS;
    public final int kind;

    static {
        ACTIVITY_METRICS = new WindowMetricsProvider(0);
        WINDOW_METRICS = new WindowMetricsProvider(1);
        CONTEXT_METRICS = new WindowMetricsProvider(2);
    }

    public WindowMetricsProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Rect getBounds2(Activity activity) {
        // Both branches return the same bounds; kind 0 also checks them for null and names the
        // call in the error.
        switch (kind) {
            case 0:
                Rect bounds = activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
                AppUtilsKt2.requireNonNullNamed(bounds, "getBounds(...)");
                return bounds;
            default:
                return activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
        }
    }

    @Override
    public final WindowMetrics computeActivityMetrics(Activity activity, FontScaleProvider densityCompatHelper) {
        AppUtilsKt2.checkParameterNotNull(densityCompatHelper, "densityCompatHelper");
        WindowBoundsProvider.Companion.getClass();
        // The bounds come from the shared helper instance, not from this object's kind.
        Rect bounds2 = WindowBoundsHelper.getInstance().getBounds2(activity);
        WindowBounds windowBounds = new WindowBounds(bounds2);
        return new WindowMetrics(windowBounds, densityCompatHelper.getFontScale(activity));
    }

    @Override
    public final WindowMetrics computeContextMetrics(Context context, FontScaleProvider densityCompatHelper) {
        AppUtilsKt2.checkParameterNotNull(densityCompatHelper, "densityCompatHelper");
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        // Here the second WindowMetrics value is the display density from the context's resources.
        float f = context.getResources().getDisplayMetrics().density;
        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
        AppUtilsKt2.requireNonNullNamed(bounds, "getBounds(...)");
        return new WindowMetrics(bounds, f);
    }
}
