/*
 * On a forced refresh the syncer animates in; otherwise, only when notify is set, a message event
 * with code 7 is run.
 */
package app.core

import androidx.compose.runtime.MutableState

suspend fun forceSyncCoroutine(forceRefresh: Boolean, syncer: AnimationSequence, notify: Boolean, message: MutableState<Any?>) {
    if (forceRefresh) {
        syncer.animateIn()
    } else if (notify) {
        syncer.runWithDelay(MessageEvent(message, 7))
    }
}
