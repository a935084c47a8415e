/*
 * Bridges Java callers to material3's OutlinedTextField through one static method that forwards
 * its arguments unchanged, casting each slot argument to a two-argument function on the way. The
 * slots are typed Object so a caller can hand over whatever composable lambda object it holds, and
 * the type check happens only at the cast.
 */
package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** material3 OutlinedTextField(value, onValueChange, ..., colors), its slots as the composable lambdas the caller holds. */
public final class TextFields {
    /**
     * Private so the class is reached only through its static method.
     */
    private TextFields() {
    }

    /**
     * The four trailing ints are the changed masks and the defaults mask, passed through as given,
     * so their bits must follow this parameter order.
     */
    public static void outlined(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, Object label, Object placeholder, Object leadingIcon, Object trailingIcon, Object prefix, Object suffix, Object supportingText, boolean isError, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, Composer composer, int changed, int changed1, int changed2, int defaults) {
        // A null slot passes its cast and reaches OutlinedTextField as null. A non-null slot that
        // is not a Function2 throws ClassCastException here, before anything is drawn.
        OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, (Function2) label, (Function2) placeholder, (Function2) leadingIcon, (Function2) trailingIcon, (Function2) prefix, (Function2) suffix, (Function2) supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors, composer, changed, changed1, changed2, defaults);
    }
}
