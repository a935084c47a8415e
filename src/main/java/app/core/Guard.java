/*
 * Pairs a flag with a target that is either a CompositionOwner or a string.
 */
package app.core;

public final class Guard {
    public final boolean enabled;

    public final Object target;

    /**
     * The branch needs enabled to be false and a CompositionOwner target. The owner constructor
     * always produces that state, and string targets never reach the branch.
     */
    public void verify() {
        if (!enabled && target instanceof CompositionOwner) {
            CompositionOwner compositionOwner = (CompositionOwner) target;
            compositionOwner.getClass();
            AppUtilsKt.objectsEqual(null, null);
        }
    }

    public Guard(CompositionOwner owner) {
        enabled = false;
        target = owner;
    }

    public Guard(boolean enabled, String value) {
        this.enabled = enabled;
        target = value;
    }
}
