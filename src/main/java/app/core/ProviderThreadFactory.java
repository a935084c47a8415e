/*
 * Creates daemon threads named "provider-persist", so threads made here do not by themselves keep
 * the JVM alive.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

public final class ProviderThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "provider-persist");
        thread.setDaemon(true);
        return thread;
    }
}
