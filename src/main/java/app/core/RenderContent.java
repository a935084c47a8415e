/*
 * Composable content lambda that, when the composer invokes it, draws its captured modifier,
 * spacing values and index through Alignment.drawContent.
 */
package app.core;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class RenderContent extends Lambda implements Function2 {
    public final Modifier $content;
    public final float $horizontalSpacing;
    public final long $verticalSpacing;
    public final int $index;

    public RenderContent(Modifier modifier2, float f, long j, int i) {
        super(2);
        this.$content = modifier2;
        this.$horizontalSpacing = f;
        this.$verticalSpacing = j;
        this.$index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The captured index is passed with its lowest bit set, then through
        // IntLength.updateChangedFlags, before it reaches drawContent.
        Alignment.drawContent(this.$content, this.$horizontalSpacing, this.$verticalSpacing, composer, IntLength.updateChangedFlags(this.$index | 1));
        return Unit.INSTANCE;
    }
}
