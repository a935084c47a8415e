package app.core;

/** Holds the SharedPreferences a controller reads and writes; handle is the SharedPreferences. */
public final class PreferenceStore {
    public final Object handle;

    public PreferenceStore(Object handle) {
        this.handle = handle;
    }
}
