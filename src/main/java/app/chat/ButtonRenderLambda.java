/*
 * Captures the arguments of one ButtonComponents.render call so the composer can run it again
 * later, passing itself in as the first argument each time. The captured changed flags are
 * adjusted on every run before rendering.
 */
package app.chat;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonRenderLambda implements Function2 {
    public final ComposableSurface surface;
    public final ModifierSpec modifier;
    public final float size;
    public final Function2 content;
    public final Function0 action;
    public final int changed;

    public ButtonRenderLambda(ComposableSurface composableSurface, ModifierSpec modifier, float f, Function2 function2, Function0 action0, int i) {
        this.surface = composableSurface;
        this.modifier = modifier;
        this.size = f;
        this.content = function2;
        this.action = action0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

        // Sets bit 0 of the captured changed flags, then normalises them through
        // NavigationUtilsKt.updateChangedFlags before handing them to render.
        int flags = NavigationUtilsKt.updateChangedFlags(this.changed | 1);
        Function2 content = this.content;
        Function0 action = this.action;
        ButtonComponents.render(this.surface, this.modifier, this.size, content, action, composer, flags);
        return Unit.INSTANCE;
    }
}
