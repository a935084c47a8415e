/*
 * Supplies the content lambda for several button, card and list-item slots, with the branch chosen
 * by the variant fixed at construction. invoke takes the slot's receiver, the current Composer and
 * an int of change flags. Each branch null-checks the receiver, skips the group when the flags and
 * composer allow it, and otherwise emits the stored label as Text. Most variants emit unstyled
 * Text; variant 6 styles it, variant 9 pads and colours it, and the default branch nests a new
 * variant-9 instance inside a full-width surface, so both paths share this one class.
 */
package app.core;
import com.priviren.app.compose.UiStyles;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import com.priviren.app.compose.UiText;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.material3.Typography;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;

// Variant 2 (a lazy-list item's label), which no file builds, is in TextButtonContentOther.java.
public final class TextButtonContent implements TripleFunction {

    /**
     * Selects the branch in invoke. Values 0, 1 and 3 to 9 have their own cases, and every other
     * value takes the default branch.
     */
    public final int variant;
    public final String label;

    /**
     * The arguments come label first, then variant, which is the reverse of the field order.
     */
    public TextButtonContent(String str, int i) {
        this.variant = i;
        this.label = str;
    }

    @Override
    public final Object invoke(Object transformer2, Object composer, Object num) {
        switch (this.variant) {
            case 0:
                Transformer2 transformer22 = (Transformer2) transformer2;
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) num).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer22, "$this$AetherTextButton");
                // Skips only when bit 0 of the flags is clear, bit 4 is set, and the composer
                // reports it may skip. For example, flags 16 give 16 and may skip, while flags 17
                // or 0 give 17 or 0 and always re-emit.
                if ((intValue & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipCurrentGroup();
                } else {
                    // Only the label and the composer carry values here; every other argument is
                    // passed as zero or null.
                    UiText.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            // Same body as variant 0, including the receiver name given to the null check.
            case 1:
                Transformer2 transformer23 = (Transformer2) transformer2;
                Composer composer3 = (Composer) composer;
                int intValue2 = ((Number) num).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer23, "$this$AetherTextButton");
                if ((intValue2 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipCurrentGroup();
                } else {
                    UiText.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                Transformer2 transformer24 = (Transformer2) transformer2;
                Composer composer5 = (Composer) composer;
                int intValue4 = ((Number) num).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer24, "$this$AetherTextButton");
                if ((intValue4 & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipCurrentGroup();
                } else {
                    UiText.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 4:
                Transformer2 transformer25 = (Transformer2) transformer2;
                Composer composer6 = (Composer) composer;
                int intValue5 = ((Number) num).intValue();
                // Same emission as variant 0; only the receiver name in the null check differs.
                AppUtilsKt2.checkParameterNotNull(transformer25, "$this$OutlinedButton");
                if ((intValue5 & 17) == 16 && composer6.getSkipping()) {
                    composer6.skipCurrentGroup();
                } else {
                    UiText.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 5:
                Transformer2 transformer26 = (Transformer2) transformer2;
                Composer composer7 = (Composer) composer;
                int intValue6 = ((Number) num).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer26, "$this$Button");
                if ((intValue6 & 17) == 16 && composer7.getSkipping()) {
                    composer7.skipCurrentGroup();
                } else {
                    UiText.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 6:
                // Unlike the button variants, the receiver here is cast to LazyItemScope, so any
                // other receiver makes this branch throw ClassCastException.
                LazyItemScope scope2 = (LazyItemScope) transformer2;
                Composer composer8 = (Composer) composer;
                int intValue7 = ((Number) num).intValue();
                AppUtilsKt2.checkParameterNotNull(scope2, "$this$item");
                if ((intValue7 & 17) == 16 && composer8.getSkipping()) {
                    composer8.skipCurrentGroup();
                } else {
                    // Copies the labelMedium style from the Typography read through
                    // LocalColorScheme.local, passing FontFamilies.monospace as the new font
                    // family.
                    TextStyle textStyle2 = UiStyles.copyTextStyle(((Typography) composer8.consume(LocalColorScheme.local)).getLabelMedium(), 0L, 0L, null, FontFamilies.monospace, 0L, 0, 0L, null, null, 16777183);
                    // Takes the primary role of the ColorScheme read through ColorLocal.local. It
                    // is passed to Text as its colour, together with the style above.
                    long buttonColor = ColorRoles.primary((ColorScheme) composer8.consume(ColorLocal.local));
                    UiText.Text(this.label, null, buttonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer8, 0, 0, 65530);
                }
                return Unit.INSTANCE;
            case 7:
                Transformer2 transformer27 = (Transformer2) transformer2;
                Composer composer9 = (Composer) composer;
                int intValue8 = ((Number) num).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer27, "$this$AetherButton");
                if ((intValue8 & 17) == 16 && composer9.getSkipping()) {
                    composer9.skipCurrentGroup();
                } else {
                    UiText.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 8:
                Transformer2 transformer28 = (Transformer2) transformer2;
                Composer composer10 = (Composer) composer;
                int intValue9 = ((Number) num).intValue();
                AppUtilsKt2.checkParameterNotNull(transformer28, "$this$AetherOutlinedButton");
                if ((intValue9 & 17) == 16 && composer10.getSkipping()) {
                    composer10.skipCurrentGroup();
                } else {
                    UiText.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 9:
                // Variant 9 is also what the default branch constructs and hands on to
                // ColorConverter2.surface.
                ColumnScope columnScope = (ColumnScope) transformer2;
                Composer composer11 = (Composer) composer;
                int intValue10 = ((Number) num).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$Card");
                if ((intValue10 & 17) == 16 && composer11.getSkipping()) {
                    composer11.skipCurrentGroup();
                } else {
                    // The surfaceContainer role goes in Text's colour position, the same slot
                    // where variant 6 passes the primary role.
                    long cardColor = ColorRoles.surfaceContainer((ColorScheme) composer11.consume(ColorLocal.local));
                    Modifier modifier2 = UiCalls.padding(Modifier.Companion, 16);
                    UiText.Text(this.label, modifier2, cardColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 48, 0, 131064);
                }
                return Unit.INSTANCE;
            default:
                // Any variant without its own case lands here. The receiver must be a
                // LazyItemScope, or the cast throws ClassCastException.
                LazyItemScope scope3 = (LazyItemScope) transformer2;
                Composer composer12 = (Composer) composer;
                int intValue11 = ((Number) num).intValue();
                AppUtilsKt2.checkParameterNotNull(scope3, "$this$item");
                // When the group is not skipped, a new variant-9 instance with the same label is
                // created. It goes, with a fixed int key and the composer, to
                // ActionParser.rememberLambda before reaching the surface.
                if ((intValue11 & 17) == 16 && composer12.getSkipping()) {
                    composer12.skipCurrentGroup();
                } else {
                    // Wraps the card content of variant 9 in a full-width surface.
                    ColorConverter2.surface(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), null, CardContent.colorFor(ColorRoles.surface((ColorScheme) composer12.consume(ColorLocal.local)), composer12, 0), null, null, ActionParser.rememberLambda(-1595806167, new TextButtonContent(this.label, 9), composer12), composer12, 196614, 26);
                }
                // Returned after a skip as well as after emitting, so callers always get Unit.
                return Unit.INSTANCE;
        }
    }
}
