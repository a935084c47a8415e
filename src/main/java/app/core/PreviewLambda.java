/*
 * Composable body chosen by id. Id 0 emits a clickable box around content with the button text. Id
 * 1 emits a top app bar whose slot is a remembered composable lambda wrapping id 0 with the same
 * content, so id 1 nests id 0. Any other id emits nothing. Both cases skip their body when the
 * composer allows it.
 */
package app.core;
import com.priviren.app.compose.UiDefaults;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import app.core.TopAppBars;
import app.core.ButtonCalls;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PreviewLambda implements Function2 {
    public final Thunk content;
    public final int id;

    public PreviewLambda(Thunk thunk, int i) {
        this.id = i;
        this.content = thunk;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two bits of the change flags equal 2 and
                // the composer is skipping. Otherwise it recomposes.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    AppUtils4.ClickableBox(this.content, null, false, null, null, TypographySpecs.buttonContent, composer, 196608, 30);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    TopAppBars.c(TypographySpecs.previewContent, null, ActionParser.composableLambda(-1692118241, new PreviewLambda(this.content, 0), composer2), null, 0.0f, null, null, composer2, 390, 250);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
