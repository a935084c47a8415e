/*
 * Shows a material3 AlertDialog through AbstractWebElement.alertDialog, passing every argument on
 * in the same order.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** material3 AlertDialog through AbstractWebElement.alertDialog, its slots as the composable lambdas the caller holds. */
public final class Dialogs {
    private Dialogs() {
    }

    /**
     * confirmButton, dismissButton, icon, title and text arrive as Object and are cast to
     * Function2 when forwarded, so a non-null value of another type throws ClassCastException;
     * null passes the cast.
     */
    public static void alert(Function0 onDismissRequest, Object confirmButton, Modifier modifier, Object dismissButton, Object icon, Object title, Object text, Shape shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor, float tonalElevation, DialogProperties properties, Composer composer, int changed, int changed1, int defaults) {
        AbstractWebElement.alertDialog(onDismissRequest, (Function2) confirmButton, modifier, (Function2) dismissButton, (Function2) icon, (Function2) title, (Function2) text, shape, containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, composer, changed, changed1, defaults);
    }
}
