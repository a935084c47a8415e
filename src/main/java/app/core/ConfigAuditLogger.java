package app.core;

/**
 * Logger of configuration changes into the config_audit table that AppDatabaseHelper builds for
 * schema 0. The schema code only touches its companion, which loads the class.
 */
public final class ConfigAuditLogger {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}
    }
}
