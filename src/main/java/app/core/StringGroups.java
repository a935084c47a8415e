// R8-merged helper class: each member calls the library function it stands for. Written from its caller
// (ScreenContent's connector form errors, now in ScreenContentOther): a string resource read inside a replace
// group whose key the caller gives; the trailing boolean is the group end's argument (endReplaceGroup).
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class StringGroups {
    private StringGroups() {}

    public static String groupedStringResource(Composer composer, int key, int id, Composer current, boolean unused) {
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(id, current, 0);
        composer.endReplaceGroup();
        return text;
    }
}
