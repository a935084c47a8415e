/*
 * Sends the single value 1f through the owner's emitter.
 */
package app.chat

private suspend fun FlowOwner.emitOnce() {
    emitter.emit(1f)
}
