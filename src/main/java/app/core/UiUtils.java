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
}
