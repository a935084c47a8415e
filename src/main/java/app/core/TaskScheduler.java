package app.core;

import app.core.wp0;

/**
 * Creates a session for an id, a level and a cancellation context.
 */
public interface TaskScheduler {
    AppUtilsKt createSession(long id, wp0 level, Cancellable3 context);
}
