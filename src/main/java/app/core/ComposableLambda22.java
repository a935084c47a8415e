/*
 * Restart lambda that calls AnimatedProgressDefaults.ProgressIndicator again with the ten values
 * it captured, so Compose can re-run that one call by itself. The constructor takes the values in
 * the same order the call passes them. invoke receives the composer and a flags integer. Only the
 * composer is used; the captured $$changed flags are reused in place of the incoming integer.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposableLambda22 extends Lambda implements Function2 {
    public final ComposableLambda $content;
    public final CacheTask $layoutInfo;
    public final Thunk $progress;
    public final ShapeState2 $shape;
    public final long $trackColor;
    public final TaskScheduler $trackStroke;
    public final int $$changed;
    public final int $$default;
    public final long $bufferColor;
    public final Modifier $modifier;

    public ComposableLambda22(Thunk thunk, Modifier modifier, TaskScheduler taskScheduler, long j, long j2, ShapeState2 shapeState2, CacheTask cacheTask, ComposableLambda composableLambda, int i, int i2) {
        super(2);
        this.$progress = thunk;
        this.$modifier = modifier;
        this.$trackStroke = taskScheduler;
        this.$trackColor = j;
        this.$bufferColor = j2;
        this.$shape = shapeState2;
        this.$layoutInfo = cacheTask;
        this.$content = composableLambda;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 into $$changed before updateChangedFlags sets bit 0, so the restarted call does
        // not skip. $$default is passed through unchanged, so parameters that used their defaults
        // keep them.
        AnimatedProgressDefaults.ProgressIndicator(this.$progress, this.$modifier, this.$trackStroke, this.$trackColor, this.$bufferColor, this.$shape, this.$layoutInfo, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
