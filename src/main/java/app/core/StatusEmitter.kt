/*
 * Runs the wrapped collector on the owner's cache when present.
 */
package app.core

class StatusEmitter(
    private val owner: StatusHost,
    private val flowCollector: DispatchTarget,
) {
    suspend fun run() {
        owner.cache?.execute(HandlerWrapper(flowCollector))
    }
}
