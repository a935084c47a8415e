/*
 * Manages a socket-based callback listener that runs on background threads. start marks the
 * instance active and launches two CallbackServerTask runnables that share this instance, one on a
 * plain thread and one on a daemon watchdog thread. stop interrupts the watchdog, clears the
 * active flag and closes the socket. If the instance was still active, stop also fires the
 * onCancel callback once. The active flag and onCancel are volatile because the worker threads and
 * the thread calling stop read them concurrently.
 */
package app.core;

import java.net.ServerSocket;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.collections.EmptyList;

public final class OAuthCallbackServer {
    public volatile boolean active;
    public volatile Thunk onCancel;
    public ServerSocket serverSocket;
    public Thread watchdogThread;
    public final Function2 handler;
    public final List fallbackPorts;
    public int currentPort;
    public final int port;

    /**
     * currentPort starts at the preferred port. fallbackPorts is checked for null up front, so a
     * null list fails here rather than later on a worker thread.
     */
    public OAuthCallbackServer(int port, Function2 handler, List fallbackPorts) {
        AppUtilsKt2.checkParameterNotNull(fallbackPorts, "fallbackPorts");
        this.port = port;
        this.fallbackPorts = fallbackPorts;
        this.handler = handler;
        this.currentPort = port;
    }

    /**
     * Uses an empty fallback list, so only the given port is available.
     */
    public OAuthCallbackServer(int port, Function2 handler) {
        this(port, handler, EmptyList.INSTANCE);
    }

    public final void start() {
        // Set before either thread starts, so both tasks already see the instance as active when
        // they begin.
        this.active = true;
        Thread serverThread = new Thread(new CallbackServerTask(this, 0));
        serverThread.start();
        Thread watchdogThread = new Thread(new CallbackServerTask(this, 1));
        // Marked daemon so the watchdog alone cannot keep the JVM running. The server thread
        // started above is left non-daemon.
        watchdogThread.setDaemon(true);
        watchdogThread.setName("OAuthCallbackWatchdog");
        watchdogThread.start();
        this.watchdogThread = watchdogThread;
    }

    public final void stop() {
        Thread watchdogThread = this.watchdogThread;
        if (watchdogThread != null) {
            watchdogThread.interrupt();
        }
        this.watchdogThread = null;
        // Captured before clearing, so only a stop that finds the instance active runs the cancel
        // callback. A second stop sees false and skips it.
        boolean wasActive = this.active;
        this.active = false;
        try {
            ServerSocket serverSocket = this.serverSocket;
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (Exception e) {
            // failures while closing the socket are ignored
        }
        this.serverSocket = null;
        if (wasActive) {
            Thunk cancel = this.onCancel;
            // Cleared before invoking, so the callback cannot run twice even if it calls stop
            // again.
            this.onCancel = null;
            if (cancel != null) {
                try {
                    cancel.invoke();
                } catch (Exception e2) {
                    // Callback exceptions are logged by message and not rethrown, so stop always
                    // returns normally.
                    ComposerUtils.log("onExternalCancel threw: ", e2.getMessage(), "OAuthCallbackServer");
                }
            }
        }
    }
}
