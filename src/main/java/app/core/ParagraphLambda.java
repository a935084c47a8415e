/*
 * Captures the arguments of TeamUtils.DrawBackground so it can be called as a composable
 * Function2; invoke passes the stored modifier, width and offset to the captured canvas.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ParagraphLambda extends Lambda implements Function2 {
    public final TeamUtils canvas;
    public final int flags;
    public final Modifier style;
    public final long offset;
    public final float width;

    public ParagraphLambda(TeamUtils canvas, Modifier style, float width, long offset, int flags) {
        super(2);
        this.canvas = canvas;
        this.style = style;
        this.width = width;
        this.offset = offset;
        this.flags = flags;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming mask is ignored; the captured flags with bit 0 set, after NArg.nArg, become
        // the callee's change mask.
        int iNArg = NArg.nArg(this.flags | 1);
        this.canvas.DrawBackground(this.style, this.width, this.offset, composer, iNArg);
        return Unit.INSTANCE;
    }
}
