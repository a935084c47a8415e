/*
 * Placement block that puts one Placeable at a fixed pixel offset with z-index 0 when invoked with
 * a Placeable.PlacementScope. For example offsets (8, 4) place the child 8 px right of and 4 px
 * below the parent's origin.
 */
package app.core;
import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;

public final class DrawLambda implements UnaryFunction {
    public final Placeable layout;
    public final int offsetX;
    public final int offsetY;
    public final int kind;

    @Override
    public final Object invoke(Object p1) {
        final Placeable.PlacementScope measureScope = (Placeable.PlacementScope)p1;
        switch (this.kind) {
            case 0:
                measureScope.place(this.layout, this.offsetX, this.offsetY, 0.0f);
                return Unit.INSTANCE;
            default:
                measureScope.place(this.layout, this.offsetX, this.offsetY, 0.0f);
                return Unit.INSTANCE;
        }
    }

    /**
     * n and n2 become the x and y offsets.
     */
    public DrawLambda(Placeable sizedLayoutNode, int n, int n2, int kind) {
        this.kind = kind;
        this.layout = sizedLayoutNode;
        this.offsetX = n;
        this.offsetY = n2;
    }
}
