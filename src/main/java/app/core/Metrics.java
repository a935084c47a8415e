/*
 * Read-only view of a running flag and of error, primary, secondary and retry counts.
 */
package app.core;

public interface Metrics {
    int getErrorCount();
    boolean isRunning();
    int getPrimaryCount();
    int getRetryCount();
    int getSecondaryCount();
}
