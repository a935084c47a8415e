/*
 * Stores every argument of AppUtils.ContentPainterItem and, when invoked as a composable
 * Function2, calls it once with those values and the given Composer. The values go out in the
 * order they were captured: font, modifier, list colors, text, alignment, LongBinaryOp, weight,
 * shape and visibility flag.
 */
package app.core;

import androidx.compose.ui.text.font.FontFamily;

import androidx.compose.material3.ListItemColors;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamsLambda implements Function2 {
    public final ListItemColors color;
    public final Shape shape;
    public final boolean visible;
    public final String text;
    public final Alignment onClick;
    public final Modifier style;
    public final LongBinaryOp modifier;
    public final FontFamily font;
    public final float weight;
    public final int flags;

    public ParamsLambda(FontFamily font, Modifier style, ListItemColors color, String text, Alignment onClick, LongBinaryOp modifier, float weight, Shape shape, boolean visible, int flags) {
        this.font = font;
        this.style = style;
        this.color = color;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.weight = weight;
        this.shape = shape;
        this.visible = visible;
        this.flags = flags;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        ((Number) obj2).intValue();
        composer = (Composer) obj;
        int iNArg = NArg.nArg(this.flags | 1);
        Shape shape = this.shape;
        boolean z = this.visible;
        AppUtils.ContentPainterItem(this.font, this.style, this.color, this.text, this.onClick, this.modifier, this.weight, shape, z, composer, iNArg);
        return Unit.INSTANCE;
    }
}
