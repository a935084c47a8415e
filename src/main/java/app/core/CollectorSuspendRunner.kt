/*
 * Runs a StoreCollectionBlock for the store inside a new coroutine scope and suspends until it
 * finishes.
 */
package app.core

import kotlinx.coroutines.coroutineScope

public class CollectorSuspendRunner(private val store: ProgressIndicator) {
    public suspend fun run() {
        coroutineScope(StoreCollectionBlock(store, null))
    }
}
