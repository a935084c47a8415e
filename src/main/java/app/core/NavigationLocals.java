package app.core;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The composition local under which a nav route hands its navigator lambda (a Function1 taking a String) to the
 * screen it shows: NavRouteContent's sessions route provides RouteNavigator kind 21 (opens "chat/<sessionId>"), its
 * chat route NavigationAction kind 2 (navigates to a route). The sources hold only these two providers and no reader;
 * the chat screen reads it for its menu (and shows no menu outside a route, where it is null).
 */
public final class NavigationLocals {
    private NavigationLocals() {
    }

    public static final ProvidableCompositionLocal local = CompositionLocalKt.staticCompositionLocalOf(() -> null);
}
