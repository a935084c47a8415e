// R8-merged helper class: each member calls the library function it stands for.
package app.chat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;

public final class ComposeHelpers {
    private ComposeHelpers() {}
    /**
     * Remembers the block as a tracked composable lambda under key, with changed fixed at 0, and
     * casts the result to the implementation type.
     */
    public static ComposableLambdaImpl composableLambda(int key, Object block, Composer composer) { return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0); }
    /**
     * Unlike Updaters.set, nothing is compared here: hash is always written to the current slot
     * and value is always applied through block, on every call.
     */
    public static void applyKeyHash(int hash, Composer composer, int value, Function2 block) { composer.updateRememberedValue(Integer.valueOf(hash)); composer.apply(Integer.valueOf(value), block); }
}
