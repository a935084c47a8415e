/*
 * Suspendable callable that starts the stored controller with its config through
 * ServiceController.start.
 */
package app.core

class ServiceStartTask(
    private val controller: ServiceController,
    private val config: ServiceConfig
) {
    suspend operator fun invoke() = ServiceController.start(controller, config, 1)
}
