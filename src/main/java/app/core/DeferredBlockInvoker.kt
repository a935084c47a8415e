/*
 * Wraps a suspending block as a callable object that runs it on every invoke.
 */
package app.core

class DeferredBlockInvoker(private val block: suspend () -> Unit) {
    suspend operator fun invoke() { block() }
}
