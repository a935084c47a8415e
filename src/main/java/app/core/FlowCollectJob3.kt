/*
 * Sends taps in the pointer scope to the handler through ScopeLambda with argument 1.
 */
package app.core

class FlowCollectJob3(
    private val handler: StreamEventHandler,
) {
    suspend fun run(scope: PointerScope) {
        scope.detectTaps(onTap = ScopeLambda(handler, 1))
    }
}
