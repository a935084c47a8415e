/*
 * Composable content lambda with two variants chosen by kind. Kind 0 shows the entry's name in the
 * bodyMedium text style. Any other kind shows baseUrl in the labelMedium style, colored onSurface
 * from the current color scheme. Both variants skip their body when the composer is skipping and
 * the change flags mark it as unchanged.
 */
package app.core;

import com.priviren.app.compose.UiText;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextContentLambda implements Function2 {
    public final int kind;
    public final MirrorEntry content;

    public TextContentLambda(MirrorEntry content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The low two bits of the changed flags equal 2 when nothing changed. Together
                // with getSkipping(), that lets the whole group be skipped.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The value read under LocalColorScheme.key is cast to Typography, and its
                    // bodyMedium style is passed to the text.
                    UiText.Text(this.content.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(LocalColorScheme.key)).getBodyMedium(), composer, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    String str = this.content.baseUrl;
                    // The same key supplies the Typography here, while the color comes separately
                    // from ColorLocal.key.
                    TextStyle labelStyle = ((Typography) composer2.consume(LocalColorScheme.key)).getLabelMedium();
                    UiText.Text(str, null, ColorRoles.onSurface((ColorScheme) composer2.consume(ColorLocal.key)), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, labelStyle, composer2, 0, 3120, 55290);
                }
                return Unit.INSTANCE;
        }
    }
}
