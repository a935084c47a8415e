/*
 * Registers a timeout clause with a select. A non-positive time selects it during registration.
 * Otherwise the context's delay calls trySelect after timeMillis, and that scheduled handle is
 * disposed when the select completes.
 */
package app.core

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

@OptIn(InternalCoroutinesApi::class)
private fun register(deferred: TimeoutClause, select: SelectInstance<*>, ignoredParam: Any?) {
    val millis = deferred.timeMillis
    if (millis <= 0) {
        select.selectInRegistrationPhase(Unit)
        return
    }
    val action = Runnable { select.trySelect(deferred, Unit) }
    select as SelectImplementation<*>
    val context = select.context
    val disposable = context.delay.invokeOnTimeout(millis, action, context)
    select.disposeOnCompletion(disposable)
}
