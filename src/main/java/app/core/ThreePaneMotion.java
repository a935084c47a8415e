/*
 * Holds one pane motion for each of three pane roles and selects among them by the ordinal of a
 * Mode value. DEFAULT uses McpBridge.noMotion for all three. equals compares the three motions
 * slot by slot, and hashCode combines them with a 31 multiplier, so instances with equal motions
 * in the same slots are interchangeable.
 */
package app.core;
import kotlin.NoWhenBranchMatchedException;

public final class ThreePaneMotion {
    public static final ThreePaneMotion DEFAULT;
    public final PaneMotion primaryPaneMotion;
    public final PaneMotion secondaryPaneMotion;
    public final PaneMotion tertiaryPaneMotion;

    public ThreePaneMotion(PaneMotion primaryPaneMotion2, PaneMotion secondaryPaneMotion2, PaneMotion tertiaryPaneMotion2) {
        this.primaryPaneMotion = primaryPaneMotion2;
        this.secondaryPaneMotion = secondaryPaneMotion2;
        this.tertiaryPaneMotion = tertiaryPaneMotion2;
    }

    /**
     * Ordinals 0, 1 and 2 map to primary, secondary and tertiary. A larger ordinal throws
     * NoWhenBranchMatchedException, and a null mode throws on the ordinal call.
     */
    public final PaneMotion getMotion(Mode mode) {
        int ordinal = mode.ordinal();
        if (ordinal == 0) {
            return this.primaryPaneMotion;
        }
        if (ordinal == 1) {
            return this.secondaryPaneMotion;
        }
        if (ordinal == 2) {
            return this.tertiaryPaneMotion;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreePaneMotion)) {
            return false;
        }
        ThreePaneMotion threePaneMotion = (ThreePaneMotion) obj;
        if (!AppUtilsKt2.objectsEqual(this.primaryPaneMotion, threePaneMotion.primaryPaneMotion)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.secondaryPaneMotion, threePaneMotion.secondaryPaneMotion)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.tertiaryPaneMotion, threePaneMotion.tertiaryPaneMotion)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: hashes p, s and t give (s + 31p) * 31 + t, so swapping the primary and
        // secondary motions generally changes the hash.
        return this.tertiaryPaneMotion.hashCode() + ((this.secondaryPaneMotion.hashCode() + (this.primaryPaneMotion.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ThreePaneMotion(primaryPaneMotion=" + this.primaryPaneMotion + ", secondaryPaneMotion=" + this.secondaryPaneMotion + ", tertiaryPaneMotion=" + this.tertiaryPaneMotion + ")";
    }

    static {
        PaneMotion paneMotion = McpBridge.noMotion;
        DEFAULT = new ThreePaneMotion(paneMotion, paneMotion, paneMotion);
    }
}
