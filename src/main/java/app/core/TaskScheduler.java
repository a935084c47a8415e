package app.core;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.unit.Density;


/**
 * Creates a session for an id, a level and a cancellation context.
 */
public interface TaskScheduler {
    AppUtilsKt createSession(long id, LayoutDirection level, Density context);

    /**
     * Compose effect calls that R8 merged into this interface as static members; each calls the
     * library function it stands for. The callers remember the scope themselves.
     */
    static kotlinx.coroutines.CoroutineScope rememberScope(androidx.compose.runtime.Composer composer) { return androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer); }

    static void launchedEffect(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 block, Object key) { androidx.compose.runtime.EffectsKt.LaunchedEffect(key, block, composer, 0); }
}
