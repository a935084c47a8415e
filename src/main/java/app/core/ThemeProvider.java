/*
 * A DataSource3 whose state is always the fixed RESUMED_ONLY value.
 */
package app.core;

public final class ThemeProvider implements DataSource3 {
    @Override
    public final LifecycleState getState() {
        return ResumedStateHolder.RESUMED_ONLY;
    }
}
