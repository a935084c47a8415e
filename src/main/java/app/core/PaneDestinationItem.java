/*
 * Value pairing a pane `Mode` with an optional content key. Equality needs the same pane by
 * identity and equal keys, and a null key equals only another null key. The hash combines the pane
 * with the key, counting a null key as 0. `toString` prints the label
 * "ThreePaneScaffoldDestinationItem".
 */
package app.core;

public final class PaneDestinationItem {
    public final Object contentKey;
    public final Mode pane;

    public PaneDestinationItem(Mode mode, Object obj) {
        this.pane = mode;
        this.contentKey = obj;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaneDestinationItem)) {
            return false;
        }
        PaneDestinationItem paneDestinationItem = (PaneDestinationItem) obj;
        if (this.pane != paneDestinationItem.pane) {
            return false;
        }
        Object obj2 = this.contentKey;
        Object obj3 = paneDestinationItem.contentKey;
        return obj2 == null ? obj3 == null : AppUtilsKt2.objectsEqual(obj2, obj3);
    }

    public final int hashCode() {
        int iHashCode = this.pane.hashCode() * 31;
        Object obj = this.contentKey;
        return iHashCode + (obj != null ? obj.hashCode() : 0);
    }

    public final String toString() {
        return "ThreePaneScaffoldDestinationItem(pane=" + this.pane + ", contentKey=" + this.contentKey + ")";
    }
}
