package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of BrandIcons.drawBrandIcon (the compiled lambda its updateScope call builds): a scoped
 * recomposition draws the icon again with the same arguments, bit 0 of the changed flags forced on.
 */
public final class DrawBrandIconLambda implements Function2 {
    public final ImageVector icon;
    public final long tint;
    public final float size;
    public final int changed;

    public DrawBrandIconLambda(ImageVector icon, long tint, float size, int changed) {
        this.icon = icon;
        this.tint = tint;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Number) force).intValue();
        BrandIcons.drawBrandIcon(this.icon, this.tint, this.size, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
