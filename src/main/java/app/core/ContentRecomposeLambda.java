/*
 * Restart callback that calls CoreUtils.drawPainterWithDescription again with the arguments
 * captured from an earlier call, passing in a new composer. Compose uses this to redraw that one
 * call without rerunning its caller.
 */
package app.core;

import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.graphics.painter.BitmapPainter;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentRecomposeLambda implements Function2 {
    public final BitmapPainter $contentDescription;
    public final BlendModeColorFilter $onClick;
    public final LongBinaryOp $trailingContent;
    public final String $headlineContent;
    /**
     * Holds the caller's changed bitmask (the constructor's changed argument), despite its name.
     */
    public final int $modifier;
    public final Modifier $model;
    public final float $error;
    public final Alignment $tint;
    /**
     * Holds the caller's defaults bitmask, which is passed back unchanged on every re-invocation.
     */
    public final int $verticalAlignment;

    public ContentRecomposeLambda(BitmapPainter bitmapPainter, String text, Modifier modifier2, Alignment alignmentKey, LongBinaryOp longBinaryOp, float value, BlendModeColorFilter colorFilter, int changed, int defaults) {
        this.$contentDescription = bitmapPainter;
        this.$headlineContent = text;
        this.$model = modifier2;
        this.$tint = alignmentKey;
        this.$trailingContent = longBinaryOp;
        this.$error = value;
        this.$onClick = colorFilter;
        this.$modifier = changed;
        this.$verticalAlignment = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The incoming changed argument is only type-checked; the stored mask with bit 0 ORed in
        // goes through RecomposeScopeImplKt.updateChangedFlags instead. This is the usual pattern
        // for Compose restart lambdas.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.$modifier | 1);
        // Arguments are passed back in the order the drawing function expects, which differs from
        // the order of the field names.
        CoreUtils.drawPainterWithDescription(this.$contentDescription, this.$headlineContent, this.$model, this.$tint, this.$trailingContent, this.$error, this.$onClick, (Composer) composer, i, this.$verticalAlignment);
        return Unit.INSTANCE;
    }
}
