/*
 * Restart lambda that holds every argument of an earlier UiText.Text call and calls it again with
 * a given Composer. Text, modifier, colours, sizes, font settings, layout limits, the layout
 * callback and the style are forwarded unchanged. Only the two change-flag words are refreshed
 * before the call.
 */
package app.core;

import com.priviren.app.compose.UiText;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import app.core.Fz1;
import app.core.Ic0;
import app.core.fd0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class TextFieldInvoker extends Lambda implements Function2 {
    public final String $text;
    public final Modifier $modifier;
    public final long $color;
    public final long $fontSize;
    public final fd0 $fontStyle;
    public final FontWeight $fontWeight;
    public final Ic0 $fontFamily;
    public final long $letterSpacing;
    public final Fz1 $textDecoration;
    public final TextAlign $textAlign;
    public final long $lineHeight;
    public final int $overflow;
    public final boolean $softWrap;
    public final int $maxLines;
    public final int $minLines;
    public final UnaryFunction $onTextLayout;
    public final TextStyle $style;
    /**
     * $changed and $changed1 hold the caller's two change-flag words.
     */
    public final int $changed;
    public final int $changed1;
    /**
     * Bitmask of the parameters that were left at their default values in the original call.
     */
    public final int $default;

    public TextFieldInvoker(String text, Modifier modifier, long color, long fontSize, fd0 fontStyle, FontWeight fontWeight,
            Ic0 fontFamily, long letterSpacing, Fz1 textDecoration, TextAlign textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, UnaryFunction onTextLayout, TextStyle style, int changed,
            int changed1, int defaultFlags) {
        // The arity of two matches the Composer and int flags that invoke receives.
        super(2);
        this.$text = text;
        this.$modifier = modifier;
        this.$color = color;
        this.$fontSize = fontSize;
        this.$fontStyle = fontStyle;
        this.$fontWeight = fontWeight;
        this.$fontFamily = fontFamily;
        this.$letterSpacing = letterSpacing;
        this.$textDecoration = textDecoration;
        this.$textAlign = textAlign;
        this.$lineHeight = lineHeight;
        this.$overflow = overflow;
        this.$softWrap = softWrap;
        this.$maxLines = maxLines;
        this.$minLines = minLines;
        this.$onTextLayout = onTextLayout;
        this.$style = style;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming int flags are read and then ignored, because the stored flags are used
        // instead.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is ORed into the first word to force this call to recompose, and
        // updateChangedFlags converts the stored flags for reuse. The second word gets no forced
        // bit.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        int minLines = this.$minLines;
        int defaultFlags = this.$default;
        // The argument order must stay aligned with the UiText.Text parameter list, since many
        // parameters share a type and a swap would still compile.
        UiText.Text(this.$text, this.$modifier, this.$color, this.$fontSize, this.$fontStyle, this.$fontWeight, this.$fontFamily, this.$letterSpacing, this.$textDecoration, this.$textAlign, this.$lineHeight, this.$overflow, this.$softWrap, this.$maxLines, minLines, this.$onTextLayout, this.$style, composer, changedFlags, changedFlags1, defaultFlags);
        return Unit.INSTANCE;
    }
}
