/*
 * Placement lambda that places a Placeable at y 0. Its x is the current value of the modifier's
 * offset Animatable, or parentHeight when that Animatable is null.
 */
package app.core;


import androidx.compose.ui.layout.Placeable;
import androidx.compose.animation.core.Animatable;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SizeFunction extends Lambda implements UnaryFunction {
    public final Placeable layoutNode;
    public final IconSizeModifier modifier;
    public final float parentHeight;

    public SizeFunction(Placeable smallIcon, IconSizeModifier modifier, float parentHeight) {
        super(1);
        this.layoutNode = smallIcon;
        this.modifier = modifier;
        this.parentHeight = parentHeight;
    }

    @Override
    public final Object invoke(Object o) {
        MeasureScope scope = (MeasureScope) o;
        Animatable offset = this.modifier.offsetState;
        float parentWidth = offset != null ? ((Number) offset.getValue()).floatValue() : parentHeight;
        // The cast truncates toward zero, so 12.7 places the Placeable at x 12 and -0.5 at x 0.
        MeasureScope.placeWithDirection(scope, this.layoutNode, (int) (parentWidth), 0);
        return Unit.INSTANCE;
    }
}
