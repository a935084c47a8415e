/*
 * Captures the arguments of one MountUi.SlotContainer call and replays them each time it is
 * invoked with a Composer, returning Unit.
 */
package app.core;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentLambda3 implements Function2 {
    public final Alignment.Vertical interaction;
    public final FrameProcessor colors;
    public final Arrangement shape;
    public final Modifier state;
    public final int width;
    public final int height;
    public final ComposableLambdaImpl onChange;
    public final int flags;
    public final int extra;

    /**
     * The field names do not follow the parameters: interaction holds the AlignmentVertical
     * argument, and width and height hold the two plain int arguments.
     */
    public ContentLambda3(Modifier state, FrameProcessor colors, Arrangement shape, Alignment.Vertical alignmentVertical, int i, int i2, ComposableLambdaImpl composableLambda4, int flags, int extra) {
        this.state = state;
        this.colors = colors;
        this.shape = shape;
        this.interaction = alignmentVertical;
        this.width = i;
        this.height = i2;
        this.onChange = composableLambda4;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // flags is always passed with bit 0 set, through spreadBits.
        MountUi.SlotContainer(state, colors, shape, interaction, width, height, onChange, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), extra);
        return Unit.INSTANCE;
    }
}
