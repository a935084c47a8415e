package app.core;

/**
 * R8-merged project class. As the background-work settings source it holds the SharedPreferences
 * (prefs), the states of taskNotificationsEnabled and dynamicIslandEnabled, and settingsFlow, the
 * read-only StateFlow of taskNotificationsEnabled.
 */
public final class DatabaseRecordSource {
    public Object prefs;
    public Object taskNotificationsState;
    public Object dynamicIslandState;
    public Object settingsFlow;

    public DatabaseRecordSource() {
    }
}
