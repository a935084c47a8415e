/*
 * Queued task that cancels one stream of a connection. It sends a reset with code 9 through the
 * connection's writer, then removes the stream id from the connection's pending collection while
 * holding the connection's lock. The two constructors differ only in the mode they record, and
 * both mode branches of computeTimestamp do the same work and return -1.
 */
package app.core;

import java.io.IOException;
import java.util.List;

/**
 * Task that resets a stream on the connection's writer and removes it from
 * the connection's pending streams.
 */
public final class StreamCancelTask extends NamedSetting {
    /**
     * Set to 1 by the four-argument constructor and to 0 by the five-argument one; the list and
     * flag arguments are not stored.
     */
    public final int mode;
    public final Connection connection;
    public final int streamId;

    public StreamCancelTask(String connectionName, Connection connection,
                                    int streamId, List list) {
        super(connectionName, true);
        this.mode = 1;
        this.connection = connection;
        this.streamId = streamId;
    }

    @Override
    public long computeTimestamp() {
        switch (this.mode) {
            default:
                this.connection.flusher.getClass();
                try {
                    // The writer is called before the lock is taken, so the lock covers only the
                    // removal.
                    this.connection.writer.resetStream(this.streamId, 9);
                    synchronized (this.connection) {
                        // Locking on the connection object guards pending against other code that
                        // locks the same object.
                        this.connection.pending.remove(this.streamId);
                    }
                    return -1L;
                } catch (IOException e) {
                    return -1L;
                }
            case 0:
                this.connection.flusher.getClass();
                try {
                    this.connection.writer.resetStream(this.streamId, 9);
                    synchronized (this.connection) {
                        this.connection.pending.remove(this.streamId);
                    }
                    return -1L;
                } catch (IOException e) {
                    return -1L;
                }
        }
    }

    public StreamCancelTask(String connectionName, Connection connection,
                                    int streamId, List list, boolean flag) {
        super(connectionName, true);
        this.mode = 0;
        this.connection = connection;
        this.streamId = streamId;
    }
}
