package app.core

suspend fun forceSyncCoroutine(forceRefresh: Boolean, syncer: AnimationSequence, notify: Boolean, message: MutableState2) {
    // forceRefresh wins over notify. If both are false, nothing happens.
    if (forceRefresh) {
        syncer.animateIn()
    } else if (notify) {
        syncer.runWithDelay(MessageEvent(message, 7))
    }
}
