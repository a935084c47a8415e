/*
 * Suspends while collectInto runs with the given collector and dispatcher.
 */
package app.core

suspend fun resumableCollectTask(collector: DeferredCollector, dispatcher: ActionDispatcher) {
    collectInto(collector, dispatcher)
}
