/*
 * WindowInsetsImpl variant that answers visibility and inset queries directly from the platform
 * WindowInsets. Each query maps the compat type mask through InsetsTypeMapper.toPlatformType and
 * converts platform Insets back with InsetsBounds.fromPlatform. isVisible and
 * getInsetsIgnoringVisibility exist on the platform only from Android API 30. bindView does
 * nothing, and CONSUMED wraps the platform's WindowInsets.CONSUMED with a null host.
 */
package app.core;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsApi30 extends WindowInsetsImpl {
    public static final CompatInsets CONSUMED = CompatInsets.wrap(null, WindowInsets.CONSUMED);

    @Override
    public final void bindView(View view) {
    }

    public WindowInsetsApi30(CompatInsets runtimeHost, WindowInsets windowInsets) {
        super(runtimeHost, windowInsets);
    }

    public WindowInsetsApi30(CompatInsets compatInsets, WindowInsetsApi30 windowInsetsApi30) {
        super(compatInsets, windowInsetsApi30);
    }

    @Override
    public boolean isVisibleCompat(int i) {
        return this.insets.isVisible(InsetsTypeMapper.toPlatformType(i));
    }

    @Override
    public InsetsBounds getInsetsCompat(int i) {
        return InsetsBounds.fromPlatform(this.insets.getInsets(InsetsTypeMapper.toPlatformType(i)));
    }

    @Override
    public InsetsBounds getInsetsIgnoringVisibilityCompat(int i) {
        return InsetsBounds.fromPlatform(this.insets.getInsetsIgnoringVisibility(InsetsTypeMapper.toPlatformType(i)));
    }
}
