/*
 * Stateless singleton that appends a layout weight of 1 to a modifier, passing the boolean
 * argument through as the element's fill flag.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;

public final class LayoutWeightModifier implements Transformer2 {
    public static final LayoutWeightModifier INSTANCE = new LayoutWeightModifier();

    @Override
    public final Modifier transform(Modifier modifier, boolean z) {
        if (1.0f <= 0.0d) {
            IllegalArgument.fail("invalid weight; must be greater than zero");
        }
        return modifier.then(new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE), z));
    }
}
