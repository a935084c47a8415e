/*
 * Restart lambda that calls ArcDrawer.StyledContainer again with the modifier, background, content
 * colour, level and elevation captured from the previous call.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class StyledContainerLambda extends Lambda implements Function2 {
    public final long background;
    public final float elevation;
    public final long contentColor;
    public final int level;
    public final Modifier modifier;
    public final int changed;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Setting bit 0 of the stored flags forces the container to recompose instead of skipping;
        // the incoming int is read but not used.
        int $force = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ArcDrawer.StyledContainer(this.modifier, this.background, this.contentColor, this.level, this.elevation, composer, $force);
        return Unit.INSTANCE;
    }

    public StyledContainerLambda(Modifier modifier2, long background, long contentColor, int level, float elevation, int i) {
        super(2);
        this.modifier = modifier2;
        this.background = background;
        this.contentColor = contentColor;
        this.level = level;
        this.elevation = elevation;
        this.changed = i;
    }
}
