/*
 * Member of RootfsManager (app/core/RootfsManager.java) that waits for classes still missing or out of
 * the build. It belongs to RootfsManager and moves back there, body unchanged but for name joins, once
 * what it waits for compiles:
 * - runWorker: RootfsWorker (the rootfs extraction block: RootfsInstaller, in the build), ContinuationBase (out), DispatcherSet,
 *   DispatcherRegistry, IoDispatcher (Dispatchers.IO), SuspendState (out).
 */
package app.core;
import kotlin.Unit;

final class RootfsManagerOther {
    /** Runs the rootfs worker on the IO dispatcher. */
    public final Object runWorker(ContinuationBase continuation) {
        DispatcherSet dispatchers = DispatcherRegistry.INSTANCE;
        // Returns the suspended marker when the call suspends, otherwise Unit.
        Object result = CoroutineLauncher.withContext(IoDispatcher.INSTANCE, new RootfsWorker(this, null), continuation);
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

}
