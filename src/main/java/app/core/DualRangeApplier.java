/*
 * Placement block that puts two measured placeables at their stored offsets, first and then
 * second, both at z-index zero. placeRelative mirrors the x offsets in right-to-left layouts.
 */
package app.core;
import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DualRangeApplier extends Lambda implements UnaryFunction {
    public final Placeable first;
    public final int firstX;
    public final int firstY;
    public final Placeable second;
    public final int secondX;
    public final int secondY;

    public DualRangeApplier(Placeable layoutNode, int i, int i2, Placeable layoutNode2, int i3, int i4) {
        super(1);
        this.first = layoutNode;
        this.firstX = i;
        this.firstY = i2;
        this.second = layoutNode2;
        this.secondX = i3;
        this.secondY = i4;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a PlacementScope; any other type fails the cast.
        Placeable.PlacementScope measureScope = (Placeable.PlacementScope) obj;
        measureScope.placeRelative(this.first, this.firstX, this.firstY, 0.0f);
        measureScope.placeRelative(this.second, this.secondX, this.secondY, 0.0f);
        return Unit.INSTANCE;
    }
}
