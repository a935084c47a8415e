/*
 * Shared tuning values and markers for a coroutine semaphore. Spin limit and segment size are read
 * under the named system property keys, with 100 and 16 as fallbacks. The four ContinuationState
 * objects are fixed markers labelled PERMIT, TAKEN, BROKEN and CANCELLED.
 */
package app.core;

public abstract class SemaphoreConstants {
    public static final int maxSpinCycles = ComposerUtils.readIntProperty("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
    public static final ContinuationState permit = new ContinuationState("PERMIT", 14);
    public static final ContinuationState taken = new ContinuationState("TAKEN", 14);
    public static final ContinuationState broken = new ContinuationState("BROKEN", 14);
    public static final ContinuationState cancelled = new ContinuationState("CANCELLED", 14);
    public static final int segmentSize = ComposerUtils.readIntProperty("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
}
