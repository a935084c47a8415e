/*
 * Composable body that, unless Compose says it may skip, emits two Box elements, each given a
 * background of the stored color via UiCalls.background with ActionParser.DEFAULT and a height of
 * 1 through UiCalls.height.
 */
package app.core;

import androidx.compose.foundation.layout.BoxKt;

import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackgroundColorLambda implements Function2 {
    public final long color;

    public BackgroundColorLambda(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i;
        // The low two bits of the changed mask equal 2 only when no input changed, so together
        // with getSkipping() this reuses the previous output instead of emitting again.
        if ((((Number) changed).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
            Modifier.Companion base = Modifier.Companion;
            i = 1;
            BoxKt.Box(UiCalls.height(UiCalls.background(base, this.color, ActionParser.DEFAULT), i), (Composer) composer, 0);
            BoxKt.Box(UiCalls.height(UiCalls.background(base, this.color, ActionParser.DEFAULT), i), (Composer) composer, 0);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
