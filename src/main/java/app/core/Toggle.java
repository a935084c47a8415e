/*
 * Pairs a coroutine Job with a mutable enabled flag that starts as false.
 */
package app.core;
import kotlinx.coroutines.Job;

public final class Toggle {
    public final Job source;
    public boolean enabled;

    public Toggle(Job source) {
        this.source = source;
    }
}
