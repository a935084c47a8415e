/*
 * Composable content that draws one chat part's text on a shaped, colored background. The modifier
 * chain applies, in order, the base modifier, the background with the given color and shape,
 * withPadding for the same shape, the extra modifier, and padding values of 14 and 8. The text
 * uses the stored text color and a bodyMedium style with a custom font size.
 */
package app.core;

import com.priviren.app.compose.UiText;
import com.priviren.app.compose.UiBrushes;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.material3.Typography;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextBlockContent implements Function2 {
    public final ChatPart part;
    public final Modifier modifier;
    public final long backgroundColor;
    public final Shape shape;
    public final Modifier extraModifier;
    public final long textColor;

    public TextBlockContent(ChatPart part, Modifier modifier, long backgroundColor, Shape shape, Modifier extraModifier, long textColor) {
        this.part = part;
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.shape = shape;
        this.extraModifier = extraModifier;
        this.textColor = textColor;
    }

    @Override // app.core.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Under mask 3, a flag value of 2 together with a composer that allows skipping means
        // nothing changed, so the previous output is kept.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The typography comes from LocalColorScheme.provider. Its bodyMedium style has the
            // font size replaced by 16.5, packed through doubleToPackedFloat.
            UiText.Text(this.part.text, UiCalls.padding(ComposeLayoutHelper.withPadding(UiCalls.background(this.modifier, this.backgroundColor, this.shape), this.shape).then(this.extraModifier), 14, 8), this.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, UiBrushes.fontSizeTextStyle(((Typography) composer.consume(LocalColorScheme.provider)).getBodyMedium(), ComposeSupport.doubleToPackedFloat(16.5d)), composer, 0, 0, 65528);
        }
        return Unit.INSTANCE;
    }
}
