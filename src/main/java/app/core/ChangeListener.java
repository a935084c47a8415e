/*
 * Callback interface that receives a DataSource3 and the lifecycle event it reports.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

public interface ChangeListener extends StateObserver {
    void onStateChanged(DataSource3 source, Lifecycle.Event event);
}
