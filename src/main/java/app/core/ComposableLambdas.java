/*
 * Thin wrappers over the Compose runtime's lambda factories. Five methods remember a tracked
 * lambda in the current composition under the given key, with no changed flags. instance creates
 * one outside composition without remembering it and casts it to the caller's type.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdas {
    /**
     * The key has to stay stable for the call site so the remembered lambda is found again on
     * recomposition; the returned object is cast to ComposableLambdaImpl.
     */
    public static ComposableLambdaImpl composableLambdaInstance(int key, Object block, Composer composer) { return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0); }
    public static ComposableLambdaImpl composableLambda(int key, Object block, Composer composer) { return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0); }
    public static ComposableLambdaImpl rememberLambda(int key, Object block, Composer composer) { return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0); }
    public static ComposableLambdaImpl rememberComposableLambda(int key, Object block, Composer composer) { return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0); }
    @SuppressWarnings("unchecked") public static <T> T instance(int key, Object block) { return (T) ComposableLambdaKt.composableLambdaInstance(key, true, block); }
    public static ComposableLambdaImpl remember(int key, Object block, Composer composer) { return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0); }
}
