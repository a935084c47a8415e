// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** A string resource read inside a replace group of its own (LedgerCardLambda's limit texts). */
public final class GroupedStrings {
    private GroupedStrings() {}
    public static String stringInGroup(Composer composer, int key, int resId, Composer inner, boolean isNode) { composer.startReplaceGroup(key); String text = StringResources_androidKt.stringResource(resId, inner, 0); if (isNode) composer.endNode(); else composer.endReplaceGroup(); return text; }
}
