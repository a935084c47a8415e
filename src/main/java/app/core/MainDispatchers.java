/*
 * Picks the DelaySupport stored in mainDispatcher, once, at class load.
 */
package app.core;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class MainDispatchers {
    public static final DelaySupport mainDispatcher;

    static {
        String property = null;
        DelaySupport delaySupport;
        int i = SystemProps.value;
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
        }
        // The main dispatcher is considered only when kotlinx.coroutines.main.delay parses as
        // true. An absent property, or one blocked by a SecurityException, leaves
        // FallbackExecutor.INSTANCE.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            delaySupport = FallbackExecutor.INSTANCE;
        } else {
            ColorSchemeKey colorSchemeKey = Dispatchers2.instance;
            MainCoroutineDispatcher mainCoroutineDispatcher = Dispatchers3.main;
            HandlerMainDispatcher immediate = ((HandlerMainDispatcher) mainCoroutineDispatcher).immediate;
            // A main dispatcher that does not implement DelaySupport also falls back to
            // FallbackExecutor.INSTANCE.
            delaySupport = !(mainCoroutineDispatcher instanceof DelaySupport) ? FallbackExecutor.INSTANCE : (DelaySupport) mainCoroutineDispatcher;
        }
        mainDispatcher = delaySupport;
    }
}
