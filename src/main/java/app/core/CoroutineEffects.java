// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** launch with Kotlin's default mask (S), LaunchedEffect(key) (l) and the scope rememberCoroutineScope() keeps (G). */
public final class CoroutineEffects {
    private CoroutineEffects() {}
    public static Job S(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }
    /** LaunchedEffect(key) with the block, as the preview loaders run. */
    public static void l(androidx.compose.runtime.Composer composer, Function2 block, Object key) { androidx.compose.runtime.EffectsKt.LaunchedEffect(key, block, composer, 0); }
    /** The scope of rememberCoroutineScope(), which the caller keeps in its own slot. */
    public static CoroutineScope G(androidx.compose.runtime.Composer composer) { return androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer); }
}
