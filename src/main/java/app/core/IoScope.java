package app.core;

/**
 * R8-merged project class. As the background notifier of QuestionNotifier it holds the app
 * context, the settings source (database, a DatabaseRecordSource whose settingsFlow carries
 * taskNotificationsEnabled) and foregroundCheck, a Function0 answering whether the app is in the
 * foreground.
 */
public final class IoScope {
    public Object database;
    public Object context;
    public Object foregroundCheck;

    public IoScope() {
    }

    public IoScope(Object context, Object database, Object foregroundCheck) {
        this.context = context;
        this.database = database;
        this.foregroundCheck = foregroundCheck;
    }
}
