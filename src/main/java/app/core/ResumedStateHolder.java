/*
 * A lifecycle that always reports RESUMED and keeps no observers. Adding an observer immediately
 * calls its onStart and then onResume with one shared owner, and removing one does nothing.
 * Observers must implement DefaultLifecycleListener; any other type is rejected with
 * IllegalArgumentException.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class ResumedStateHolder extends LifecycleBase {
    public static final ResumedStateHolder RESUMED_ONLY = new ResumedStateHolder(3);
    public static final ThemeProvider resumeObserver = new ThemeProvider();

    public ResumedStateHolder(int i) {
        super(i);
    }

    @Override
    public final void addObserver(LifecycleListener observer) {
        if (!(observer instanceof DefaultLifecycleListener)) {
            throw new IllegalArgumentException(observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }
        DefaultLifecycleListener listener = (DefaultLifecycleListener) observer;
        ThemeProvider themeProvider = resumeObserver;
        Intrinsics.checkNotNullParameter(themeProvider, "owner");
        // onCreate is not called; only start and resume are delivered, in that order.
        listener.onStart(themeProvider);
        listener.onResume(themeProvider);
    }

    @Override
    public final LifecycleState getCurrentState() {
        return LifecycleState.RESUMED;
    }

    @Override
    public final void removeObserver(LifecycleListener observer) {
    }

    @Override
    public final String toString() {
        return "a.De0";
    }
}
