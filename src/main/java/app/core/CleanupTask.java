/*
 * Task whose computeTimestamp returns a long that depends on kind, so callers can tell when it
 * should run again. Kind 0 writes a frame with arguments 2, 0 and false to a FrameConnection and
 * returns -1. Kind 1 scans a ConnectionPool and evicts its longest-idle connection once keep-alive
 * or the idle limit is exceeded; otherwise it returns the nanoseconds to wait. Any other kind
 * invokes its TaskRunnable target once and returns -1.
 */
package app.core;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class CleanupTask extends NamedSetting {
    public final Object target;
    public final int kind;

    @Override
    public final long computeTimestamp() {
        switch (this.kind) {
            case 0: {
                FrameConnection connection = (FrameConnection)this.target;
                // getClass() throws NullPointerException here, before any write, if the target is
                // null.
                connection.getClass();
                try {
                    connection.writer.writeFrame(2, 0, false);
                }
                catch (IOException e) {
                    // An I/O failure goes to failConnection instead of escaping, so this branch
                    // still returns -1.
                    connection.failConnection(2, 2, e);
                }
                return -1L;
            }
            case 1: {
                ConnectionPool pool = (ConnectionPool)this.target;
                long now = System.nanoTime();
                int idleConnectionCount = 0;
                long longestIdleDurationNs = Long.MIN_VALUE;
                Connection longestIdleConnection = null;
                int activeConnectionCount = 0;
                // Each connection is examined while holding its own monitor, so its allocation
                // count and idleAtNanos are read under that lock.
                for (Connection connection : (ConcurrentLinkedQueue<Connection>)pool.connections) {
                    AppUtilsKt2.requireNonNullNamed(connection, "connection");
                    synchronized (connection) {
                        // Connections with live allocations count as active and are never chosen
                        // for eviction.
                        if (pool.allocationCount(connection, now) > 0) {
                            ++activeConnectionCount;
                            continue;
                        }
                        ++idleConnectionCount;
                        long idleDurationNs = now - connection.idleAtNanos;
                        // Starting from Long.MIN_VALUE, the first idle connection always becomes
                        // the candidate; later ones replace it only when idle strictly longer.
                        if (idleDurationNs > longestIdleDurationNs) {
                            longestIdleDurationNs = idleDurationNs;
                            longestIdleConnection = connection;
                        }
                    }
                }
                long keepAliveNs = pool.keepAliveNanos;
                // Nothing is evicted while the longest idle time is under keepAliveNanos and the
                // idle count is within maxIdleConnections. Example: keep-alive 300 s, longest idle
                // 120 s, 2 idle of a maximum of 5, so the method returns 180 s in nanoseconds.
                if (longestIdleDurationNs < keepAliveNs && idleConnectionCount <= pool.maxIdleConnections) {
                    if (idleConnectionCount > 0) {
                        return keepAliveNs - longestIdleDurationNs;
                    }
                    // With only active connections it waits a full keep-alive period; an empty
                    // pool returns -1.
                    if (activeConnectionCount > 0) {
                        return keepAliveNs;
                    }
                    return -1L;
                }
                AppUtilsKt2.checkNotNullValue(longestIdleConnection);
                synchronized (longestIdleConnection) {
                    // State is re-checked under the lock: if the connection gained an allocation,
                    // or its idleAtNanos moved since the scan (so idleAtNanos plus the measured
                    // duration no longer equals now), it is left in place and 0 is returned.
                    if (!longestIdleConnection.allocations.isEmpty()) {
                        return 0L;
                    }
                    if (longestIdleConnection.idleAtNanos + longestIdleDurationNs != now) {
                        return 0L;
                    }
                    // Marking noNewExchanges and removing from the pool both happen under the
                    // connection's lock; the socket is closed afterwards, outside it.
                    longestIdleConnection.noNewExchanges = true;
                    pool.connections.remove(longestIdleConnection);
                }
                Socket socket = longestIdleConnection.socket;
                AppUtilsKt2.checkNotNullValue(socket);
                SocketCloser.closeQuietly(socket);
                // When the last connection is gone, the pool's closer is released.
                if (pool.connections.isEmpty()) {
                    pool.closer.release();
                }
                return 0L;
            }
        }
        ((TaskRunnable)this.target).invoke();
        return -1L;
    }

    public CleanupTask(int kind, Object target, String name) {
        super(name, true);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Shortcut that fixes kind to 1, the pool-eviction branch.
     */
    public CleanupTask(ConnectionPool connectionPool, String string) {
        super(string, true);
        this.kind = 1;
        this.target = connectionPool;
    }
}
