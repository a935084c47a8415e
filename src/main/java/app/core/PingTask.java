/*
 * Watchdog node for an HTTP/2 stream. When it times out, it closes the stream and sends at most
 * one ping on the shared connection, which must be answered within a second. throwIfTimedOut turns
 * an expired watchdog into a SocketTimeoutException.
 */
package app.core;

import java.net.SocketTimeoutException;

public final class PingTask extends WatchdogNode {
    public final Http2Stream connection;

    public PingTask(Http2Stream http2Stream) {
        this.connection = http2Stream;
    }

    @Override
    public final void timedOut() {
        // The stream is closed before the ping check, so it closes even when no new ping is sent.
        this.connection.closeLater(9);
        Http2Connection http2Connection = this.connection.connection;
        synchronized (http2Connection) {
            long received = http2Connection.pongsReceived;
            long sent = http2Connection.pingsSent;
            // Only one ping may wait for its pong at a time.
            if (received < sent) {
                // For example, with 2 pongs received and 3 pings sent the method returns here;
                // with 3 of each, pingsSent becomes 4.
                return;
            }
            http2Connection.pingsSent = sent + 1L;
            // The deadline is 1,000,000,000 ns, one second from now.
            http2Connection.pongDeadlineNs = System.nanoTime() + 1000000000;
        }
        // The ping task is scheduled outside the lock with a delay of 0, under the connection's
        // name followed by " ping".
        TaskQueue writerQueue = http2Connection.writerQueue;
        String name = Concat.appendAll(new StringBuilder(), http2Connection.connectionName, " ping");
        writerQueue.schedule(new CleanupTask(0, http2Connection, name), 0L);
    }

    public final void throwIfTimedOut() {
        if (exit()) {
            // Thrown unchecked, as this method declares no IOException.
            throw sneakyThrow(new SocketTimeoutException("timeout"));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
