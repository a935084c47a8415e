// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import com.priviren.app.compose.UiCalls;

/** A spacer of the given height (dp) under the previous line, then a string resource (LedgerCardLambda's unset-limit hint). */
public final class SpacerStrings {
    private SpacerStrings() {}
    public static String stringAfterSpacer(Modifier modifier, float height, Composer composer, int resId, Composer inner) { SpacerKt.Spacer(UiCalls.height(modifier, height), composer, 0); return StringResources_androidKt.stringResource(resId, inner, 0); }
}
