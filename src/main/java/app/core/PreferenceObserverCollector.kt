/*
 * Emits the current task list at once, then registers a SharedPreferences change listener that
 * feeds the producer while its channel stays open.
 */
package app.core

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class PreferenceObserverCollector(
    private val prefs: ScheduleStore,
) {
    suspend fun run(producer: ProducerScope<Any?>) {
        producer.trySend(prefs.loadTasks())
        val listener = PrefsChangeListener(producer, prefs)
        prefs.prefs.registerOnSharedPreferenceChangeListener(listener)
        // Suspends until the channel closes, then runs the callback built with this listener.
        producer.awaitClose(PrefsCallback(prefs, 10, listener))
    }
}
