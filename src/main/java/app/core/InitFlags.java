/*
 * Holds one process-wide AtomicBoolean flag that starts out false.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class InitFlags {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
