/*
 * Two constants for Kotlin's COROUTINE_SUSPENDED marker, the value a suspend call returns when it
 * has suspended.
 */
package app.core;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class SuspendMarker {
    public static final CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
    /**
     * Both fields hold the same singleton, so comparing a result against either one by identity
     * gives the same outcome.
     */
    public static final CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
}
