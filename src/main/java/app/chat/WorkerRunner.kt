/*
 * Invokes the given worker task once in the caller's coroutine.
 */
package app.chat

private suspend fun run(work: WorkerTask) {
    work()
}
