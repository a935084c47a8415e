/*
 * Singleton transformer that appends a layout weight of 1 to the given modifier. The boolean
 * argument becomes the weight element's fill flag.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;

public final class WeightModifierFactory implements Transformer2 {
    public static final WeightModifierFactory INSTANCE = new WeightModifierFactory();

    @Override
    public final Modifier transform(Modifier modifier2, boolean z) {
        if (1.0f <= 0.0d) {
            IllegalArgument.fail("invalid weight; must be greater than zero");
        }
        return modifier2.then(new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE), z));
    }
}
