/*
 * Composable content lambda that draws the chat input placeholder text for a given index. It reads
 * the soul name from the shared state and picks either the base placeholder or one of five hint
 * strings, each formatted with that name. It draws the text in the theme's onSurface color at
 * alpha 0.25.
 */
package app.core;

import com.priviren.app.compose.UiText;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;

import java.util.List;
import kotlin.Unit;

public final class ChatInputPlaceholder implements TripleFunction {
    public final float $letterSpacingSp;
    public final MutableState $soulState$delegate;

    public ChatInputPlaceholder(float letterSpacingSp, MutableState soulState) {
        this.$letterSpacingSp = letterSpacingSp;
        this.$soulState$delegate = soulState;
    }

    @Override // app.core.TripleFunction
    public final Object invoke(Object obj, Object composerObj, Object changedObj) {
        int flags;
        int index = ((Number) obj).intValue();
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        // When the low bits of changed are zero, the composer itself is asked whether index
        // changed. The answer is recorded as 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            flags = (composer.changed(index) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // If the flags say nothing changed and the composer is skipping, the whole group is reused
        // without re-reading state or reformatting strings.
        if ((flags & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The name is taken from the state's current value, so a new soul name reaches the
            // placeholder on the next recomposition.
            String soulName = ((Defaults9) this.$soulState$delegate.getValue()).name;
            AppUtilsKt2.checkParameterNotNull(soulName, "soulName");
            composer.startReplaceGroup(-726825916);
            List hints = ListFactory.listOf(new Integer[]{Integer.valueOf((int) R.string.chat_input_placeholder_hint_1), Integer.valueOf((int) R.string.chat_input_placeholder_hint_2), Integer.valueOf((int) R.string.chat_input_placeholder_hint_3), Integer.valueOf((int) R.string.chat_input_placeholder_hint_4), Integer.valueOf((int) R.string.chat_input_placeholder_hint_5)});
            // The bounds passed to coerceIn are 0 and the hint count (5). A result of 0 uses the
            // base placeholder, and a result k from 1 to 5 uses hints.get(k - 1). For example, 3
            // selects hint_3.
            int coerceIn = AetherUiKt.coerceIn(index, 0, hints.size());
            String formattedString = null;
            // Each branch sits in its own replace group with a distinct key, so switching between
            // the base text and a hint does not mix their composition slots.
            if (coerceIn == 0) {
                composer.startReplaceGroup(197441359);
                formattedString = AppUiHelpers.getFormattedString(R.string.chat_input_placeholder, new Object[]{soulName}, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(197519231);
                formattedString = AppUiHelpers.getFormattedString(((Number) hints.get(coerceIn - 1)).intValue(), new Object[]{soulName}, composer);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            long color = Color2.withAlpha(ColorRoles.onSurface((ColorScheme) composer.consume(ColorLocal.local)), 0.25f);
            // The value 16.5 is packed, and its float part is multiplied by $letterSpacingSp; for
            // example, 0.5 gives 8.25. The bits kept by the mask are carried over, and the result
            // becomes Text's fourth argument.
            long packedFloat = ComposeSupport.doubleToPackedFloat(16.5d);
            ComposeSupport.checkSpecified(packedFloat);
            UiText.Text(formattedString, null, color, ComposeSupport.packFloat(packedFloat & 1095216660480L, PackedTextUnit.floatValue(packedFloat) * this.$letterSpacingSp), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120818);
        }
        return Unit.INSTANCE;
    }
}
