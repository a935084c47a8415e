package app.core;

/**
 * An R8-merged class under the name its callers use. applyEvent(context, event) is ShareInjector's
 * last step once a share has landed in the chat input. The sources hold neither its body nor the
 * event's class (its singleton is read as ComposeLayoutHelper.INSTANCE); the event is logged with
 * the share diagnostics.
 */
public final class UiUtils {
    private UiUtils() {
    }

    public static void applyEvent(android.content.Context context, Object event) {
        Logger3.instance.d("ShareCoordinator", "[Share] event " + event.getClass().getSimpleName());
    }

    /** Composer.materialize(modifier): the modifier with its composed parts resolved (Layout's step). */
    public static androidx.compose.ui.Modifier materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) { return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier); }

    /** Modifier.clip(shape). */
    public static androidx.compose.ui.Modifier clip(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) { return androidx.compose.ui.draw.ClipKt.clip(modifier, shape); }
}
