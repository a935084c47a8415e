/*
 * Immutable layout directive for pane scaffolds: the allowed horizontal and vertical partitions,
 * the spacer size between them, the preferred pane size and a list of excluded bounds.
 * copy$default builds a changed copy in which a bitmask decides which of three fields keep their
 * current value, and equals and hashCode cover every field.
 */
package app.core;

import java.util.List;

public final class PaneScaffoldDirective {
    public static final float LARGE_WIDTH_DP;

    public static final float MEDIUM_WIDTH_DP;

    public static final float SMALL_WIDTH_DP;
    public final float defaultPanePreferredHeight;
    public final float defaultPanePreferredWidth;
    /**
     * Must be non-null: hashCode and toString both call methods on it.
     */
    public final List excludedBounds;
    public final float horizontalPartitionSpacerSize;
    public final int maxHorizontalPartitions;
    public final int maxVerticalPartitions;
    public final float verticalPartitionSpacerSize;

    static {
        SMALL_WIDTH_DP = 360;
        MEDIUM_WIDTH_DP = 412;
        LARGE_WIDTH_DP = 420;
    }

    public PaneScaffoldDirective(int i, float f, int i2, float f2, float f3, float f4, List excludedBounds) {
        this.maxHorizontalPartitions = i;
        this.horizontalPartitionSpacerSize = f;
        this.maxVerticalPartitions = i2;
        this.verticalPartitionSpacerSize = f2;
        this.defaultPanePreferredWidth = f3;
        this.defaultPanePreferredHeight = f4;
        this.excludedBounds = excludedBounds;
    }

    /**
     * A set mask bit keeps the current value and a clear bit takes the argument: bit 1 for
     * maxHorizontalPartitions, bit 2 for horizontalPartitionSpacerSize, bit 16 for
     * defaultPanePreferredWidth. All other fields are copied unchanged. Example: mask 18 keeps the
     * spacer size and width, taking only i from the caller.
     */
    public static PaneScaffoldDirective copy$default(PaneScaffoldDirective paneScaffoldDirective, int i, float f, float f2, int i2) {
        if ((i2 & 1) != 0) {
            i = paneScaffoldDirective.maxHorizontalPartitions;
        }
        float f3 = paneScaffoldDirective.horizontalPartitionSpacerSize;
        if ((i2 & 2) != 0) {
            f = f3;
        }
        float f4 = paneScaffoldDirective.defaultPanePreferredWidth;
        if ((i2 & 16) != 0) {
            f2 = f4;
        }
        // The same excludedBounds list reference is passed on, so the copy and the original share
        // it.
        return new PaneScaffoldDirective(i, f, paneScaffoldDirective.maxVerticalPartitions, paneScaffoldDirective.verticalPartitionSpacerSize, f2, paneScaffoldDirective.defaultPanePreferredHeight, paneScaffoldDirective.excludedBounds);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaneScaffoldDirective)) {
            return false;
        }
        PaneScaffoldDirective paneScaffoldDirective = (PaneScaffoldDirective) obj;
        if (this.maxHorizontalPartitions != paneScaffoldDirective.maxHorizontalPartitions) {
            return false;
        }
        // Integer fields are compared with ==, float fields through FloatUtils.equalsFloat, and
        // the bounds list through objectsEqual.
        return FloatUtils.equalsFloat(this.horizontalPartitionSpacerSize, paneScaffoldDirective.horizontalPartitionSpacerSize) && this.maxVerticalPartitions == paneScaffoldDirective.maxVerticalPartitions && FloatUtils.equalsFloat(this.verticalPartitionSpacerSize, paneScaffoldDirective.verticalPartitionSpacerSize) && FloatUtils.equalsFloat(this.defaultPanePreferredWidth, paneScaffoldDirective.defaultPanePreferredWidth) && FloatUtils.equalsFloat(this.defaultPanePreferredHeight, paneScaffoldDirective.defaultPanePreferredHeight) && AppUtilsKt2.objectsEqual(this.excludedBounds, paneScaffoldDirective.excludedBounds);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, starting from maxHorizontalPartitions * 31 and
        // combining each next field with factor 31, then adds the bounds list hash last.
        return this.excludedBounds.hashCode() + Strings.combineFloatHash(this.defaultPanePreferredHeight, Strings.combineFloatHash(this.defaultPanePreferredWidth, Strings.combineFloatHash(this.verticalPartitionSpacerSize, (Strings.combineFloatHash(this.horizontalPartitionSpacerSize, this.maxHorizontalPartitions * 31, 31) + this.maxVerticalPartitions) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Prints the number of excluded bounds rather than their contents.
        return "PaneScaffoldDirective(maxHorizontalPartitions=" + this.maxHorizontalPartitions + ", horizontalPartitionSpacerSize=" + FloatUtils.formatFloat(this.horizontalPartitionSpacerSize) + ", maxVerticalPartitions=" + this.maxVerticalPartitions + ", verticalPartitionSpacerSize=" + FloatUtils.formatFloat(this.verticalPartitionSpacerSize) + ", defaultPanePreferredWidth=" + FloatUtils.formatFloat(this.defaultPanePreferredWidth) + ", defaultPanePreferredHeight=" + FloatUtils.formatFloat(this.defaultPanePreferredHeight) + ", number of excluded bounds=" + this.excludedBounds.size() + ")";
    }
}
