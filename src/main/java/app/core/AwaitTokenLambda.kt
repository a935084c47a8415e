/*
 * Never returns normally, since its type is Nothing. It starts the registry's source, stores a new
 * binding of registry and source as the active one, and registers a cancellation handler, so only
 * cancellation ends it.
 */
package app.core

import kotlinx.coroutines.suspendCancellableCoroutine

class AwaitTokenLambda(val store: LeaseStore) : suspend (ListenerScope) -> Nothing {

    override suspend fun invoke(p1: ListenerScope): Nothing =
        suspendCancellableCoroutine { continuation ->
            val registry = store.registry
            val source = registry.source
            source.start()
            registry.activeBinding.set(ListenerBinding(registry, source))
            continuation.invokeOnCancellation(CancelHandler(p1, 4, store))
        }
}
