/*
 * Hands a held pending value to the sink exactly once and clears it first; when nothing is
 * pending, nothing is emitted.
 */
package app.core

import app.core.ModifierCalls

internal class PendingValueFlusher(
    private val sink: ContinuationState3Sink,
    private val holder: RequestHolder,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        val value = holder.pendingValue ?: return
        holder.pendingValue = null
        // ModifierCalls.h marks a pending null value.
        val emittedValue = if (value === ModifierCalls.h) null else value
        sink.emit(emittedValue)
    }
}
