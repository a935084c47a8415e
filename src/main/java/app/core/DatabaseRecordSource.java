package app.core;

/**
 * R8-merged project class. As the background-work settings source it holds the SharedPreferences
 * (prefs), the states of taskNotificationsEnabled and dynamicIslandEnabled, and settingsFlow, the
 * read-only StateFlow of taskNotificationsEnabled; flow is the state of backgroundOverlayEnabled (the
 * floating bubble), which the background page's switch (LambdaDispatch2 kind 3) stores and shows.
 */
public final class DatabaseRecordSource {
    public Object prefs;
    public Object taskNotificationsState;
    public Object dynamicIslandState;
    public Object settingsFlow;
    public Object flow;

    public DatabaseRecordSource() {
    }
}
