package app.core

import java.util.concurrent.ConcurrentHashMap

/**
 * The stop handlers of the shells ExecutionCoordinator creates, by session id: a handler is
 * registered with each new shell and dropped when the session's shell is stopped.
 */
class SessionHandlerRegistry(initialCapacity: Int) {
    @JvmField
    val handlers: MutableMap<String, () -> Unit> = ConcurrentHashMap(initialCapacity)
}
