/*
 * Composable lambda that keeps the focus state, focus fraction, content and flags for a
 * FieldDecoration.render call and replays it with a given Composer.
 */
package app.chat;
import app.core.ComposeContent;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FieldLambda implements Function2 {
    public final ComposeContent value;
    public final boolean focused;
    public final int flags;
    public final float focusFraction;

    public FieldLambda(boolean focused, float focusFraction, ComposeContent value, int flags) {
        this.focused = focused;
        this.focusFraction = focusFraction;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The boxed second argument is only null-checked; render gets the stored flags with bit 1
        // set, passed through updateChangedFlags.
        FieldDecoration.render(focused, focusFraction, value, composer, NavigationUtilsKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
