/*
 * Closeable database handle that hands out a session and toggles write-ahead logging.
 */
package app.core;

import java.io.Closeable;

public interface DatabaseHandle extends Closeable {
    DbSession getSession();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
