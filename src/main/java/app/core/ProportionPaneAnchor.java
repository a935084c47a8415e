/*
 * Pane expansion anchor of kind 1, placed at a fraction of the available size. Its position is
 * size times proportion, rounded and then clamped to the range 0 through size.
 */
package app.core;

import androidx.compose.ui.unit.Density;

public final class ProportionPaneAnchor extends ExpansionAnchor {
    public final float proportion;

    public ProportionPaneAnchor(float proportion) {
        this.proportion = proportion;
    }

    @Override
    public final int getKind() {
        return 1;
    }

    @Override
    public final int getPosition(int size, Density cancellable3) {
        // Example: size 1000 with proportion 0.3 gives 300. Proportion 1.5 gives 1500, which is
        // clamped to 1000, and any negative proportion clamps to 0.
        return RangeUtils.coerceIn(UiHelpers.roundFloatToInt(size * this.proportion), 0, size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProportionPaneAnchor)) {
            return false;
        }
        ProportionPaneAnchor proportionPaneAnchor = (ProportionPaneAnchor) obj;
        // Proportions are compared with primitive float ==.
        return this.proportion == proportionPaneAnchor.proportion;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.proportion);
    }

    @Override
    public final String toString() {
        return TextFormat.appendAndClose(new StringBuilder("PaneExpansionAnchor(Proportion = "), this.proportion, ')');
    }
}
