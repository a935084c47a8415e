/*
 * Acts as the neutral element of a Modifier2 chain: folding returns the initial value untouched,
 * any never matches, and then hands back the other modifier instead of combining with it.
 */
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
public final class EmptyModifier implements Modifier2 {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    @Override
    public final Object foldIn(Function2 function2, Object obj) {
        return obj;
    }

    @Override
    public final boolean any(UnaryFunction unaryFunction) {
        return false;
    }

    @Override
    public final Modifier2 then(Modifier2 modifier2) {
        return modifier2;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
