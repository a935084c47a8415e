/*
 * Sends taps in the pointer scope to the handler through ScopeLambda with argument 2.
 */
package app.core

class StreamCollectJob(
    private val handler: StreamEventHandler,
) {
    suspend fun run(scope: PointerScope) {
        scope.detectTaps(onTap = ScopeLambda(handler, 2))
    }
}
