// Kinds 15 (a text layout's scale: ScaleConstants, read for its class initialisation) and 25 (ItemHolder) of
// LambdaDispatcher6 (app/core/LambdaDispatcher6.java, an R8-merged lambda class behind a kind switch): no file
// constructs them and they wait for classes in no file. They belong to LambdaDispatcher6 and move back there,
// unchanged, once those exist (dispatch, session 13). Kind 23 (a copy of Compose foundation's computed default of
// LocalBringIntoViewSpec: TouchBehavior/TvBehavior/PlatformBehavior, in no file; built only by the excluded library copy
// AppServices2) and kind 24 (ChatItem, in no file; built only by LambdaDispatch2Other) moved too (dispatch2).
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
            case 23:
                CompositionLocalMap composerNode = (CompositionLocalMap) obj;
                CompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
                composerNode.getClass();
                Object behavior;
                // TV devices (leanback) get their own behavior
                if (!((Context) ComparisonHelper.currentValueOf(composerNode, localContext)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    PlatformBehavior.Companion.getClass();
                    behavior = TouchBehavior.DEFAULT;
                } else {
                    behavior = TvBehavior.DEFAULT;
                }
                return behavior;
            case 24:
                ChatItem chatItem = (ChatItem) obj;
                Checks.checkNotNullParameter(chatItem, "it");
                return chatItem.value;
            default:
                throw new IllegalStateException("LambdaDispatcher6 kind " + this.kind);
        }
    }
}
