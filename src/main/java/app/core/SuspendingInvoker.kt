/*
 * Suspends until the wrapped deferred completes, then returns its result.
 */
package app.core

import kotlinx.coroutines.Deferred

internal class SuspendingInvoker(private val source: Deferred<Any?>) {
    suspend fun run(): Any? = source.await()
}
