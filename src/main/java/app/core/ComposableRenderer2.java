/*
 * Draws a decoration box around a text field's inner content, using the captured TextFieldValue's
 * text, CacheTask and ColorScheme.
 */
package app.core;

import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ComposableRenderer2 extends Lambda implements TripleFunction {

    public final CacheTask modifier;
    public final TextFieldValue content;
    public final ColorScheme state;

    public ComposableRenderer2(TextFieldValue textFieldValue, CacheTask cacheTask, ColorScheme colorScheme) {
        super(3);
        this.content = textFieldValue;
        this.modifier = cacheTask;
        this.state = colorScheme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function2 innerContent = (Function2) obj;
        Composer composer = (Composer) obj2;
        int flags = ((Number) obj3).intValue();
        // If the caller left the inner content's change bits blank, the composer decides: 4 if
        // changed, 2 if not. Skipping needs 18 under mask 19, so an incoming 16 with unchanged
        // content becomes 18 and skips when the composer allows it.
        if ((flags & 6) == 0) {
            flags |= composer.changed(innerContent) ? 4 : 2;
        }
        if ((flags & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Shifting the flags left by 3 and masking with 112 moves the inner content's change
            // bits into the slot for decorationBox's second argument, innerContent.
            FieldDecorations.INSTANCE.decorationBox(this.content.annotatedString.text, innerContent, true, true, TeamBotMapper.TWENTY_SIX_MEASURE, this.modifier, false, null, null, null, null, null, null, null, this.state, UiCalls.paddingValues(0, 0, 0, 0), ActionParser.composableLambda(-833003881, new ComposableContentLambda(this.modifier, 15, this.state), composer), composer, ((flags << 3) & 112) | 224640, 14352384, 16320);
        }
        return Unit.INSTANCE;
    }
}
