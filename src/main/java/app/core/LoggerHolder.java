/*
 * Holds a static logger named after this class and an atomic flag that starts false.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public abstract class LoggerHolder {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final Logger LOG = Logger.getLogger(LoggerHolder.class.getName());
}
