/*
 * Restart lambda that calls DragHandleComponent.DragHandle again with the captured modifier,
 * spacing, height, TaskScheduler and color when Compose recomposes the scope. The stored int is
 * used as the changed-flags argument after it is adjusted for the restarted call.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FramedContentLambda extends Lambda implements Function2 {
    public final float $height;
    public final DragHandleComponent $layout;
    public final int $opacity;
    public final float $spacing;
    public final long $textColor;
    public final Modifier $uiModifier;
    public final TaskScheduler $verticalAlignment;

    public FramedContentLambda(DragHandleComponent dragHandleComponent, Modifier modifier2, float f, float f2, TaskScheduler taskScheduler, long j, int i) {
        super(2);
        this.$layout = dragHandleComponent;
        this.$uiModifier = modifier2;
        this.$spacing = f;
        this.$height = f2;
        this.$verticalAlignment = taskScheduler;
        this.$textColor = j;
        this.$opacity = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 sets the low bit of the stored flags (4 becomes 5) before updateChangedFlags
        // adjusts them for the restarted call.
        int size$iv = this.$opacity | 1;
        long j = this.$textColor;
        this.$layout.DragHandle(this.$uiModifier, this.$spacing, this.$height, this.$verticalAlignment, j, composer, RecomposeScopeImplKt.updateChangedFlags(size$iv));
        return Unit.INSTANCE;
    }
}
