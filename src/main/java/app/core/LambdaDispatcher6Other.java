// Kinds 15 (a text layout's scale: ScaleConstants, read for its class initialisation) and 25 (ItemHolder) of
// LambdaDispatcher6 (app/core/LambdaDispatcher6.java, an R8-merged lambda class behind a kind switch): no file
// constructs them and they wait for classes in no file. They belong to LambdaDispatcher6 and move back there,
// unchanged, once those exist (dispatch, session 13).
package app.core;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import android.content.Context;
import android.widget.FrameLayout;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.io.File;
import java.util.Arrays;
import kotlinx.serialization.json.JsonBuilder;
import kotlin.Unit;
import kotlin.Pair;

public final class LambdaDispatcher6Other implements UnaryFunction {
    public final int kind;

    public LambdaDispatcher6Other(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        // Any kind not listed, including negatives and values above 28, takes the default branch,
        // which formats a byte exactly like kind 3.
        switch (this.kind) {
            case 15:
                TextLayoutResult axisScale = (TextLayoutResult) obj;
                int defaultValue = ScaleConstants.DEFAULT_VALUE;
                return unit;
            case 25:
                ItemHolder itemHolder = (ItemHolder) obj;
                Checks.checkNotNullParameter(itemHolder, "it");
                return itemHolder.value;
            default:
                throw new IllegalStateException("LambdaDispatcher6 kind " + this.kind);
        }
    }
}
