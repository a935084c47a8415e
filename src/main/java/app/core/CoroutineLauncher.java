// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;

import android.content.Context;
/**
 * Static forwarders over Compose effects, coroutine builders and ContextCompat. Several names
 * share an identical body, so changing one leaves callers of the others unaffected.
 */
public final class CoroutineLauncher {
    /** Adds the attachment to the ones picked for the chat's next message. */
    public static void attachFile(ChatViewModel viewModel, InputAttachment attachment) { viewModel.addAttachment(attachment); }
    private CoroutineLauncher() {}
    /**
     * These three run LaunchedEffect with one key and 0 as the changed flags. The block starts
     * when the call enters composition and is cancelled and restarted when the key changes.
     */
    public static void launchedEffect(Composer composer, Function2 block, Object key) { EffectsKt.LaunchedEffect(key, block, composer, 0); }
    public static void launchEffect(Composer composer, Function2 block, Object key) { EffectsKt.LaunchedEffect(key, block, composer, 0); }
    public static void LaunchEffect(Composer composer, Function2 block, Object key) { EffectsKt.LaunchedEffect(key, block, composer, 0); }
    /**
     * These four two-key forms differ only in name. Here the keys come before the block and the
     * composer comes last, the reverse of the one-key forms.
     */
    public static void launchedEffect2(Object key1, Object key2, Function2 block, Composer composer) { EffectsKt.LaunchedEffect(key1, key2, block, composer, 0); }
    public static void launchedEffectWithKey(Object key1, Object key2, Function2 block, Composer composer) { EffectsKt.LaunchedEffect(key1, key2, block, composer, 0); }
    public static void launchedEffect(Object key1, Object key2, Function2 block, Composer composer) { EffectsKt.LaunchedEffect(key1, key2, block, composer, 0); }
    public static void launchEffect(Object key1, Object key2, Function2 block, Composer composer) { EffectsKt.LaunchedEffect(key1, key2, block, composer, 0); }
    /**
     * A change in any one of the three keys restarts the block.
     */
    public static void launchEffectWithFlag(Object key1, Object key2, Object key3, Function2 block, Composer composer) { EffectsKt.LaunchedEffect(key1, key2, key3, block, composer, 0); }
    /**
     * The array is passed as the vararg keys, so its elements are compared one by one. A new array
     * with equal contents does not restart the block.
     */
    public static void launchedEffect(Object[] keys, Function2 block, Composer composer) { EffectsKt.LaunchedEffect(keys, block, composer, 0); }
    /**
     * These five run DisposableEffect with one key. The effect must return a result whose dispose
     * action runs when the key changes or the call leaves composition.
     */
    public static void launchEffect(Object key, Function1 effect, Composer composer) { EffectsKt.DisposableEffect(key, effect, composer, 0); }
    public static void runEffect(Object key, Function1 effect, Composer composer) { EffectsKt.DisposableEffect(key, effect, composer, 0); }
    public static void viewEffect(Object key, Function1 effect, Composer composer) { EffectsKt.DisposableEffect(key, effect, composer, 0); }
    public static void observeLifecycle(Object key, Function1 effect, Composer composer) { EffectsKt.DisposableEffect(key, effect, composer, 0); }
    public static void DisposableEffect(Object key, Function1 effect, Composer composer) { EffectsKt.DisposableEffect(key, effect, composer, 0); }
    /**
     * Array keys are compared element by element, as in the array form of LaunchedEffect.
     */
    public static void registerEffect(Object[] keys, Function1 effect, Composer composer) { EffectsKt.DisposableEffect(keys, effect, composer, 0); }
    /**
     * These four each build a new scope bound to the current composition, with no extra context.
     * Nothing here remembers the scope, so the caller must keep it across recompositions.
     */
    public static CoroutineScope createScope(Composer composer) { return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer); }
    public static CoroutineScope rememberCoroutineScope(Composer composer) { return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer); }
    public static CoroutineScope rememberScope(Composer composer) { return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer); }
    public static CoroutineScope createCoroutineScope(Composer composer) { return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer); }
    /**
     * Returns the full long. The two int forms below fold it with Long.hashCode, which XORs the
     * high 32 bits with the low ones: 0x100000002 becomes 1 ^ 2 = 3.
     */
    public static long compositeKeyHash(Composer composer) { return ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0); }
    public static int currentKeyHash(Composer composer) { return Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)); }
    public static int currentCompositeKeyHash(Composer composer) { return Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)); }
    /**
     * The effect runs after each successful recomposition of the caller.
     */
    public static void sideEffect(Function0 effect, Composer composer) { EffectsKt.SideEffect(effect, composer, 0); }
    /**
     * Bit 1 of mask replaces context with EmptyCoroutineContext, and bit 2 replaces start with
     * CoroutineStart.DEFAULT; higher bits are ignored. Mask 3 with two nulls gives launch(scope,
     * empty, DEFAULT, block). Mask 0 passes both arguments through unchanged.
     */
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int mask) { return kotlinx.coroutines.BuildersKt.launch(scope, (mask & 1) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? kotlinx.coroutines.CoroutineStart.DEFAULT : start, block); }
    /**
     * Yields PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int checkSelfPermission(Context context, String permission) { return androidx.core.content.ContextCompat.checkSelfPermission(context, permission); }
    /**
     * Blocks the calling thread until the block finishes and returns its result. An interrupt is
     * rethrown as a RuntimeException that keeps the InterruptedException as its cause.
     */
    public static Object runBlocking(kotlin.coroutines.CoroutineContext context, Function2 block) { try { return kotlinx.coroutines.BuildersKt.runBlocking(context, block); } catch (InterruptedException e) { throw new RuntimeException(e); } }
    /**
     * Forwards unchanged to launch, so the same mask bits apply.
     */
    public static kotlinx.coroutines.Job launch$default(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int mask) { return launch(scope, context, start, block, mask); }
    /** Icons.Filled.PlayArrow (ComposeContentLambda6: the quick test row and the run button). */
    public static androidx.compose.ui.graphics.vector.ImageVector getPlayIcon() { return androidx.compose.material.icons.filled.PlayArrowKt.getPlayArrow(androidx.compose.material.icons.Icons.Filled.INSTANCE); }
    /** The "Outlined.CloudUpload" vector ComposeContentLambda6 kind 7 builds on first use (R8 moved its backing field here). */
    public static androidx.compose.ui.graphics.vector.ImageVector uploadIconCache;
    /** activity-compose BackHandler(enabled, onBack) with its changed and default ints (ComposeContent2). */
    public static void backHandler(boolean enabled, kotlin.jvm.functions.Function0 onBack, Composer composer, int changed, int mask) { androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack, composer, changed, mask); }
    /** The lock icon (the R8 getter SettingsLambda5's quick-test header calls); the one body is AnimationFactory.getLockIcon. */
    public static androidx.compose.ui.graphics.vector.ImageVector getLockIcon() { return AnimationFactory.getLockIcon(); }
}
