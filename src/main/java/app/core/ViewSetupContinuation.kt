/*
 * Builds a HostSetup for the host view, optionally starts tracking, notifies the callback, and
 * publishes the setup on target only while host.configure runs.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ViewSetupContinuation(
    private val host: ViewHost,
    private val onConfigured: ((@JvmSuppressWildcards HostSetup) -> Unit)?,
    private val target: SetupHolder,
    private val loader: ViewLoaderFactory,
) {

    suspend fun run(scope: CoroutineScope) {
        val registry = AnimationBoundsPair(host.view)
        val bridge = HostSetup(
            host = host.view,
            loader = ViewLoaderAdapter(loader),
            animationRegistry = registry,
        )

        if (SetupFlags.trackingEnabled) {
            // Tracking starts only when enabled and runs in the caller's scope alongside
            // configuration.
            scope.launch(block = SetupLauncher(target, registry, null))
        }

        // The callback receives the setup before target publishes it.
        onConfigured?.invoke(bridge)
        target.setup = bridge

        try {
            host.configure(bridge)
        } catch (t: Throwable) {
            // The published setup is cleared whenever configuration ends, including on cancellation.
            target.setup = null
            throw t
        }
        // On normal completion the published setup is cleared as well.
        target.setup = null
    }
}
