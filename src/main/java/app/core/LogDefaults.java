/*
 * Supplies the default log level, QUIET, through a static getter.
 */
package app.core;

public abstract class LogDefaults {
    public static final LogLevel DEFAULT_LEVEL = LogLevel.QUIET;

    public static final LogLevel getDefaultLevel() {
        return DEFAULT_LEVEL;
    }
}
