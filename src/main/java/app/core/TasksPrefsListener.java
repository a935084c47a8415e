/*
 * Reloads the task list from a ScheduleStore and publishes it into a MutableStateFlow whenever the
 * tasks_json preference changes.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TasksPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MutableStateFlow sink;
    public final ScheduleStore source;

    public TasksPrefsListener(MutableStateFlow sink, ScheduleStore source) {
        this.sink = sink;
        this.source = source;
    }

    // A null key also triggers a reload.
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // The hash test rejects most other keys before the string comparison runs; equals still
        // makes the final decision.
        if (key == null || key.hashCode() == 1866543865 && key.equals("tasks_json")) {
            List list = this.source.loadTasks();
            // StateFlow skips an emission when the new list equals the current value.
            this.sink.setValue(list);
        }
    }
}
