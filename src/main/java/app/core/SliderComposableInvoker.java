/*
 * Captures the arguments of a slider render call so Compose can replay it when its scope
 * recomposes. invoke receives the Composer and an int, and calls state.render with the captured
 * values.
 */
package app.core;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SliderComposableInvoker extends Lambda implements Function2 {
    public final SliderState state;
    public final boolean enabled;
    public final boolean pressed;
    public final CacheTask cacheTask;
    public final ColorScheme colorScheme;
    public final TaskScheduler taskScheduler;
    public final float width;
    public final float height;
    public final int changed;

    public SliderComposableInvoker(SliderState state, boolean enabled, boolean pressed, CacheTask cacheTask, ColorScheme colorScheme, TaskScheduler taskScheduler, float width, float height, int changed) {
        super(2);
        this.state = state;
        this.enabled = enabled;
        this.pressed = pressed;
        this.cacheTask = cacheTask;
        this.colorScheme = colorScheme;
        this.taskScheduler = taskScheduler;
        this.width = width;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The second argument is read but not used; the captured changed mask is passed on
        // instead.
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // ORing in 1 sets the lowest bit of the changed mask before updateChangedFlags, the bit
        // Compose uses to force a restarted call to run instead of being skipped.
        this.state.render(this.enabled, this.pressed, this.cacheTask, this.colorScheme, this.taskScheduler, this.width, this.height, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
