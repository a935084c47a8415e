/*
 * Captures every argument of one SurfaceCard.compose call so the same call can be replayed later
 * with a new Composer. Invoking it recomputes the changed flags and passes the captured slots,
 * colors, sizes and defaults mask through unchanged.
 */
package app.core;

import androidx.compose.material3.ListItemColors;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ComposeLambdaWrapper extends Lambda implements Function2 {
    public final Function2 content;
    public final Modifier modifier;
    public final Function2 headerSlot;
    public final Function2 detailSlot;
    public final Function2 startSlot;
    public final Function2 endSlot;
    public final ListItemColors colors;
    public final float elevation;
    public final float shadow;
    public final int changed;
    public final int defaults;

    public ComposeLambdaWrapper(Function2 content, Modifier modifier2, Function2 headerSlot, Function2 detailSlot, Function2 startSlot, Function2 endSlot, ListItemColors cs, float f, float f2, int i, int i2) {
        super(2);
        this.content = content;
        this.modifier = modifier2;
        this.headerSlot = headerSlot;
        this.detailSlot = detailSlot;
        this.startSlot = startSlot;
        this.endSlot = endSlot;
        this.colors = cs;
        this.elevation = f;
        this.shadow = f2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORs the low bit into the captured changed mask before updateChangedFlags adjusts it for
        // the replayed call.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ListItemColors cs = this.colors;
        int defaults = this.defaults;
        SurfaceCard.compose(this.content, this.modifier, this.headerSlot, this.detailSlot, this.startSlot, this.endSlot, cs, this.elevation, this.shadow, composer, changedBits, defaults);
        return Unit.INSTANCE;
    }
}
