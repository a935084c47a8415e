package app.core

import android.content.SharedPreferences

/**
 * Close callback of a prefs observer: unregisters [listener] from [store]'s prefs. [kind] is the
 * caller's code for this role (10: the scheduled-task observer of PreferenceObserverCollector).
 */
internal class PrefsCallback(
    private val store: ScheduleStore,
    private val kind: Int,
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener,
) : () -> Unit {
    override fun invoke() {
        store.prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
