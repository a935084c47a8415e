/*
 * Composable content block: invoked with a Composer and a changed-flags integer, it forwards its
 * captured enabled, expanded, handler, color scheme and TaskScheduler to
 * SurfaceComposables.instance.render. The variant number picks a branch, and both branches make
 * the same render call.
 */
package app.core;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ComposableSurfaceLambda extends Lambda implements Function2 {
    public final int variant;
    public final boolean enabled;
    public final boolean expanded;
    public final CacheTask handler;
    public final ColorScheme items;
    public final TaskScheduler modifier;

    public ComposableSurfaceLambda(boolean enabled, boolean expanded, CacheTask handler, ColorScheme items, TaskScheduler modifier, int variant) {
        super(2);
        this.variant = variant;
        this.enabled = enabled;
        this.expanded = expanded;
        this.handler = handler;
        this.items = items;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p0;
                // When the low two bits of the flags equal 2 and the composer reports skipping,
                // the group is skipped instead of rendering again.
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Render receives the composer, so its output joins the current composition.
                    SurfaceComposables.instance.render(this.enabled, this.expanded, this.handler, null, this.items, this.modifier, 0.0F, 0.0F, composer, 100663296, 200);
                }
                // Returns Unit whether it skipped or rendered.
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SurfaceComposables.instance.render(this.enabled, this.expanded, this.handler, null, this.items, this.modifier, 0.0F, 0.0F, composer, 100663296, 200);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
