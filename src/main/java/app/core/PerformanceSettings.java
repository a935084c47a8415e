/*
 * Settings value whose no-argument constructor turns on enabled, animated and preferNative, allows
 * four threads, and picks RESPECT_PERFORMANCE mode.
 */
package app.core;

public final class PerformanceSettings {
    public final boolean enabled;
    public final boolean animated;
    public final boolean preferNative;
    public final int maxThreads;
    public final PerformanceMode performanceMode;

    public PerformanceSettings() {
        PerformanceMode performance = PerformanceMode.RESPECT_PERFORMANCE;
        this.enabled = true;
        this.animated = true;
        this.preferNative = true;
        this.maxThreads = 4;
        this.performanceMode = performance;
    }
}
