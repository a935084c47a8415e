package app.core;

public interface ChangeListener extends StateObserver {
    /**
     * Receives the source together with the lifecycle event it reported.
     */
    void onStateChanged(DataSource3 source, LifecycleEvent event);
}
