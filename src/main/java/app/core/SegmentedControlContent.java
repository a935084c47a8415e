/*
 * Renders a thinking-level picker in one of two ways, chosen by mode. Mode 0 fills a single-choice
 * segmented button row with one button per (ThinkingLevel, label) pair in options, marking the one
 * that equals the selected state. Any other mode draws a captioned settings block. That block's
 * full-width group holds a new instance in mode 0 sharing the same options, state, store and
 * actions. Click handlers are remembered in the composer and rebuilt only when their inputs
 * change.
 */
package app.core;
import androidx.compose.ui.text.TextStyle;
import com.priviren.app.data.model.ThinkingLevel;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.Pair;

public final class SegmentedControlContent implements TripleFunction {
   public final int mode;
   public final ArrayList options;
   public final MutableState selected;
   public final SettingsStore repository;
   public final ModelGroup actions;

    public SegmentedControlContent(ArrayList options, MutableState selected, SettingsStore repository, ModelGroup actions, int i) {
        this.mode = i;
        this.options = options;
        this.selected = selected;
        this.repository = repository;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                SegmentedRowScope segmentedButtonRowScope = (SegmentedRowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(segmentedButtonRowScope, "$this$SingleChoiceSegmentedButtonRow");
                // When the caller left the scope's change bits unset, they are filled in from
                // composer.changed: 4 for changed, 2 for unchanged.
                if ((6 & intValue) == 0) {
                    intValue |= composer.changed(segmentedButtonRowScope) ? 4 : 2;
                }
                // The body runs unless the bits say the inputs are unchanged and the composer
                // allows skipping; in that case the previous output is kept.
                if ((intValue & 19) != 18 || !composer.getSkipping()) {
                    int index = 0;
                    for (Object obj5 : options) {
                        int index2 = index + 1;
                        // A negative index means the counter overflowed int, so iteration stops
                        // with an error.
                        if (index < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        Pair authCallbackResult = (Pair) obj5;
                        ThinkingLevel thinkingLevel = (ThinkingLevel) authCallbackResult.getFirst();
                        String str = (String) authCallbackResult.getSecond();
                        List emptyList = ModelDefaults.EMPTY;
                        // Selection compares by reference, so a button is marked only when the
                        // state holds the very same ThinkingLevel object.
                        boolean isSelected = this.selected.getValue() == thinkingLevel;
                        composer.startReplaceGroup(-642594723);
                        // The remembered ActionLambda5 is replaced whenever the selected state,
                        // this button's level, the store or the actions object changes, so a click
                        // always acts on current values.
                        boolean changedSelect = composer.changed(this.selected) | composer.changed(thinkingLevel) | composer.changedInstance(this.repository) | composer.changedInstance(this.actions);
                        Object nextValue = composer.rememberedValue();
                        if (changedSelect || nextValue == ThemeDefaults2.defaultSpacing) {
                            nextValue = new ActionLambda5(thinkingLevel, this.repository, this.actions, this.selected);
                            composer.updateRememberedValue(nextValue);
                        }
                        Thunk onSelect = (Thunk) nextValue;
                        composer.endReplaceGroup();
                        ChatBubbleStyles styles = ChatBubbleStyles.INSTANCE;
                        // The shape comes from the button's position among options.size() entries,
                        // and intValue & 14 forwards only the row scope's change bits.
                        Dropdown.SegmentedButton(segmentedButtonRowScope, isSelected, onSelect, ChatBubbleStyles.cornerShapeForIndex(index, options.size(), composer), null, false, null, null, null, null, ActionParser.composableLambda(1108261385, new SegmentedLabel(str, 22), composer), composer, intValue & 14, 6);
                        index = index2;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsCardBlock");
                // Same skip rule as mode 0, but with no scope bits to derive, only the incoming
                // flags are checked.
                if ((intValue2 & 17) != 16 || !composer2.getSkipping()) {
                    String stringRes = AppUiHelpers.getStringRes(R.string.model_group_detail_intensity, composer2);
                    TextStyle textStyle = ((Typography) composer2.consume(LocalColorScheme.INSTANCE)).getBodyMedium();
                    long j = ColorRoles.onSurface((ColorScheme) composer2.consume(ColorLocal.INSTANCE));
                    Modifier r = UiCalls.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, 6, 7);
                    // The caption uses the body-medium style from the Typography local and the
                    // onSurface color of the color scheme local.
                    ComposeKt.textField(stringRes, r, j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 48, 0, 65528);
                    Modifier weightModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    ArrayList arrayList = options;
                    // The nested content reuses this object's fields, so the buttons inside
                    // reflect the same options and selection state as this block.
                    Dropdown.SettingsGroupLayout(weightModifier, 0.0f, ActionParser.composableLambda(97630198, new SegmentedControlContent(arrayList, this.selected, this.repository, this.actions, 0), composer2), composer2, 390);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
