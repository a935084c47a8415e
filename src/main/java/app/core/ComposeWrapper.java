/*
 * Holds every argument of one AbstractWebElement.render call and replays that call whenever it is
 * invoked as a two-argument function with a Composer, so the same content can be drawn again from
 * the captured values. The constructor passes arity 2 to Lambda, and invoke returns Unit after
 * rendering.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/** 以捕获的参数重新调用可组合函数。 */
public final class ComposeWrapper extends Lambda implements Function2 {

    /**
     * The fields are the captured render arguments kept in render's own order; flags, flagsB and
     * flagsC are the trailing integer words of that call and are fixed at construction.
     */
    public final Thunk onDismissRequest;
    public final ComposableLambdaImpl shape;
    public final Modifier modifier;
    public final Function2 contentSlot;
    public final Function2 titleSlot;
    public final Function2 textSlot;
    public final Function2 actionSlot;
    public final TaskScheduler colors;
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final long colorD;
    public final float elevation;
    public final ViewConfig border;
    public final int flags;
    public final int flagsB;
    public final int flagsC;

    public ComposeWrapper(Thunk onDismissRequest, ComposableLambdaImpl shape, Modifier modifier, Function2 contentSlot,
                          Function2 titleSlot, Function2 textSlot, Function2 actionSlot, TaskScheduler colors,
                          long colorA, long colorB, long colorC, long colorD, float elevation, ViewConfig border,
                          int flags, int flagsB, int flagsC) {
        super(2);
        this.onDismissRequest = onDismissRequest;
        this.shape = shape;
        this.modifier = modifier;
        this.contentSlot = contentSlot;
        this.titleSlot = titleSlot;
        this.textSlot = textSlot;
        this.actionSlot = actionSlot;
        this.colors = colors;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.colorD = colorD;
        this.elevation = elevation;
        this.border = border;
        this.flags = flags;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The second argument is unboxed and then dropped, so only the captured words matter. Only
        // the first flag word gets its low bit set before updateChangedFlags; flagsB goes through
        // updateChangedFlags as stored, and flagsC is handed on without change.
        int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        int updated2 = RecomposeScopeImplKt.updateChangedFlags(flagsB);
        ComposableLambdaImpl cardBorderView = shape;
        long colorDValue = colorD;
        int spreadBits = flagsC;
        // The Composer slots in between border and the three flag words, matching the parameter
        // order render expects.
        AbstractWebElement.render(onDismissRequest, cardBorderView, modifier, contentSlot, titleSlot, textSlot, actionSlot,
                colors, colorA, colorB, colorC, colorDValue, elevation, border, composer, updated, updated2, spreadBits);
        return Unit.INSTANCE;
    }
}
