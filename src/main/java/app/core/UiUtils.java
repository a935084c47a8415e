package app.core;

/**
 * ShareInjector's last step after a share landed in the chat input: applyEvent(context, event).
 * The sources hold neither this member's body nor the event class (its singleton is read as
 * ComposeLayoutHelper.INSTANCE); the event is recorded in the log with the share diagnostics.
 */
public final class UiUtils {
    private UiUtils() {
    }

    public static void applyEvent(android.content.Context context, Object event) {
        Logger3.instance.d("ShareCoordinator", "[Share] event " + event.getClass().getSimpleName());
    }
}
