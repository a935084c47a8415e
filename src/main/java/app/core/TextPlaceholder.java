/*
 * Draws an empty BaseTextField in a fixed text color and preset weight, with only the cursor color
 * supplied by the caller. The drawing is skipped or restarted as the Compose runtime asks.
 */
package app.core;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class TextPlaceholder {
    public static final TextPlaceholder INSTANCE;
    public static final long textColor;

    static {
        TextPlaceholder textPlaceholder = new TextPlaceholder();
        INSTANCE = textPlaceholder;
        textColor = AppUtilsKt2.shiftToHighBits(4294951175L);
    }

    public final void renderText(int changedFlags, long cursorColor, Composer composer, Modifier modifier) {
        composer.startRestartGroup(741727133);
        // Values 4 and 2 record whether cursorColor changed, and 256 and 128 do the same for this
        // instance; 0x30 is always set for the modifier slot.
        int dirty = ((changedFlags & 6) == 0 ? (composer.changed(cursorColor) ? 4 : 2) | changedFlags : changedFlags) | 0x30;
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changedInstance(this) ? 256 : 128;
        }
        Modifier field;
        // Under mask 0x93, 146 is 0x92 = 128 + 16 + 2: cursor color and instance are both
        // unchanged and bit 0 is clear. Only then, and only while the composer is skipping, is
        // drawing skipped.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            field = modifier;
        } else {
            field = Modifier.Companion;
            FontWeight weight = FontWeight2.PRESET_WEIGHT;
            BaseTextField.renderField("", field, textColor, cursorColor, null, weight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer,
                    dirty & 0x70 | 0x30006 | dirty << 9 & 0x1c00, 0, 131024);
        }

        ScopeUpdateScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateScope(new RenderTextBlock(this, cursorColor, field, changedFlags, 1));
        }
    }
}
