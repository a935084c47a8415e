package app.core;

/**
 * Immutable pair of an enabled flag and a count.
 */
public final class VisibilityState {

    /**
     * Default state: enabled = false, count = 0.
     */
    public static final VisibilityState DEFAULT = new VisibilityState(false, 0);

    public final boolean enabled;
    public final int count;

    /**
     * No validation is done, so count may be negative.
     */
    public VisibilityState(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }
}
