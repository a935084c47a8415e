package app.core

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the stored scheduled tasks to [producer] again whenever the task list in [store]'s prefs
 * changes (a null key means the prefs were cleared).
 */
internal class PrefsChangeListener(
    private val producer: ProducerScope<Any?>,
    private val store: ScheduleStore,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == null || key == "tasks_json") {
            producer.trySend(store.loadTasks())
        }
    }
}
