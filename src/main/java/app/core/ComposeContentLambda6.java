/*
 * Supplies the bodies of Compose content slots, such as button labels, segmented rows, lazy-list
 * items, settings sections and a text-field decoration, as one kotlin Function3 that receives a
 * scope, a Composer and a change-flag word and returns Unit. The kind fixed at construction
 * selects the body, and every body reads the one MutableState it was built with. Each body checks
 * its scope argument first, then either skips the group or emits UI. Callbacks handed to child
 * widgets are cached in the composer's remember slots, so the same instance survives
 * recompositions. Kinds in the exception list throw, and any kind not named by a case takes the
 * default text-field decoration path.
 */
package app.core;
import com.priviren.app.compose.UiDefaults;
import com.priviren.app.compose.UiIcon;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.graphics.vector.PathBuilder;
import com.priviren.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiCalls;

/**
 * Implemented as a raw Function3, so argument types are not checked at compile time: each case
 * casts obj, obj2 and obj3 to the scope, Composer and Number it expects, and a mismatched argument
 * fails with ClassCastException.
 */
public final class ComposeContentLambda6 implements Function3 {
    /**
     * Selects the switch branch in invoke; it is set once and never changes, so one instance
     * always renders the same slot.
     */
    public final int kind;
    /**
     * Shared holder whose value type depends on kind: a Set for kinds 0, 3, 4 and 19, a Number for
     * 5, a String for 9, 18, 20 and the default, and a Boolean for 11, 13, 17 and 21. A value of
     * another type makes the cast in that branch throw.
     */
    public final MutableState state;

    /**
     * The parameters come in the order holder, then kind, which is the reverse of the field
     * declarations, so callers must pass the state first.
     */
    public ComposeContentLambda6(MutableState holder, int i) {
        this.kind = i;
        this.state = holder;
    }

    // Each kind renders a different composable slot bound to the shared state holder.
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Kinds 0, 3 and 4 have identical bodies; the other named kinds each differ, and the throw
        // list and default cover the rest.
        switch (this.kind) {
            case 0:
                // Kind 0 renders the content of a button whose label counts the entries in the
                // state's Set.
                Transformer2 Button = (Transformer2) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Rejects a null scope before anything is composed, naming the receiver in the
                // error.
                AppUtilsKt2.checkParameter(Button, "$this$AetherButton");
                // Skipping needs bit 16 set, bit 1 clear and a composer that allows skipping. For
                // example, flags 16 give 16 & 17 = 16, so the group is skipped, while flags 17
                // give 17 and force the label to be composed again.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The Set's size fills the count placeholder of the plural-free format string;
                    // with three entries the label is formatted with 3. The flag value 131070
                    // leaves the other Text parameters at their defaults.
                    com.priviren.app.compose.UiText.Text(AppUiHelpers.getFormattedString(R.string.add_models_to_group_add_count, new Object[]{Integer.valueOf(((Set) this.state.getValue()).size())}, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                // Kind 3 repeats kind 0 exactly: same scope name, same string and same Set-size
                // count.
                Transformer2 Button2 = (Transformer2) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(Button2, "$this$AetherButton");
                if ((intValue4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    com.priviren.app.compose.UiText.Text(AppUiHelpers.getFormattedString(R.string.add_models_to_group_add_count, new Object[]{Integer.valueOf(((Set) this.state.getValue()).size())}, composer4), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 4:
                // Kind 4 is a third copy of the kind 0 body, so a change to the label must be made
                // in all three branches.
                Transformer2 Button3 = (Transformer2) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(Button3, "$this$AetherButton");
                if ((intValue5 & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    com.priviren.app.compose.UiText.Text(AppUiHelpers.getFormattedString(R.string.add_models_to_group_add_count, new Object[]{Integer.valueOf(((Set) this.state.getValue()).size())}, composer5), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 5:
                // Kind 5 fills a two-segment single-choice row whose selection is the state's
                // integer index.
                SingleChoiceSegmentedButtonRowScope SingleChoiceSegmentedButtonRow = (SingleChoiceSegmentedButtonRowScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(SingleChoiceSegmentedButtonRow, "$this$SingleChoiceSegmentedButtonRow");
                // When the caller left bits 2 and 4 unset, the scope is compared here: 4 is added
                // if it changed and 2 if it did not.
                if ((intValue6 & 6) == 0) {
                    intValue6 |= composer6.changed(SingleChoiceSegmentedButtonRow) ? 4 : 2;
                }
                // Skipping needs bits 2 and 16 set and bit 1 clear. Flags 16 with an unchanged
                // scope become 18, and 18 & 19 = 18, so the row is skipped; a changed scope gives
                // 20, and 20 & 19 = 16, so the row is recomposed.
                if ((intValue6 & 19) == 18 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // The first segment is selected only when the index is exactly 0.
                    boolean firstSelected = ((Number) this.state.getValue()).intValue() == 0;
                    // Each cached callback sits in its own keyed replace group, so the two
                    // remember slots cannot be confused when the row recomposes.
                    composer6.startReplaceGroup(-617055857);
                    boolean changed = composer6.changed(this.state);
                    Object rememberedValue = composer6.rememberedValue();
                    // The callback is rebuilt either when nothing has been remembered yet, which
                    // the defaultSpacing marker signals, or when the state holder differs from the
                    // one seen last time; otherwise the cached instance is reused.
                    if (changed || rememberedValue == ThemeDefaults2.defaultSpacing) {
                        rememberedValue = new IndexSetterAction(this.state, 15);
                        composer6.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composer6.endReplaceGroup();
                    SegmentedButtonDefaults bubbleStyles = SegmentShapes.INSTANCE;
                    // Keeps only bits 2, 4 and 8 of the flags, which carry the scope's change
                    // status on to both segment calls.
                    int rowFlags = intValue6 & 14;
                    // itemShape(0, 2) requests the shape for the first of two segments, and
                    // leadingIcon supplies its content.
                    DropdownContents.segmentedButton(SingleChoiceSegmentedButtonRow, firstSelected, function0, SegmentShapes.itemShape(0, 2, composer6), null, false, null, null, null, null, DropdownIcons.leadingIcon, composer6, rowFlags, 6);
                    // An index other than 0 or 1 leaves both segments unselected, because each
                    // compares against a single value.
                    boolean secondSelected = ((Number) this.state.getValue()).intValue() == 1;
                    composer6.startReplaceGroup(-617047761);
                    boolean changed2 = composer6.changed(this.state);
                    Object rememberedValue2 = composer6.rememberedValue();
                    if (changed2 || rememberedValue2 == ThemeDefaults2.defaultSpacing) {
                        rememberedValue2 = new IndexSetterAction(this.state, 16);
                        composer6.updateRememberedValue(rememberedValue2);
                    }
                    Function0 secondAction = (Function0) rememberedValue2;
                    composer6.endReplaceGroup();
                    // Mirrors the first segment, with position 1 of 2, its own cached setter and
                    // trailingIcon as content.
                    DropdownContents.segmentedButton(SingleChoiceSegmentedButtonRow, secondSelected, secondAction, SegmentShapes.itemShape(1, 2, composer6), null, false, null, null, null, null, DropdownIcons.trailingIcon, composer6, rowFlags, 6);
                }
                return Unit.INSTANCE;
            case 9:
                // Kind 9 is a lazy-list item that shows an empty-state column whose wording
                // depends on whether the search string in state is empty.
                androidx.compose.foundation.lazy.LazyItemScope item2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(item2, "$this$item");
                if ((intValue10 & 17) == 16 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    // Full width with 32 of padding on every side.
                    Modifier emptyStateModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 32);
                    // Children are stacked from the top and centred horizontally.
                    MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTokens.top, LayoutTokens.centerHorizontallyAlignment, composer10, 48);
                    // The composite key hash is folded from a long to an int so it can be stored
                    // and compared as an Integer below.
                    int cachedHashCodeSparse3 = Long.hashCode(composer10.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope3 = composer10.getCurrentCompositionLocalMap();
                    Modifier rememberModifierScoped3 = ComposeUtils.rememberModifierScoped(composer10, emptyStateModifier);
                    UiNode.Companion.getClass();
                    Function0 compositionLocalDefaults6 = ComposeNodeSetters.constructor;
                    // Node emission must run in this order: start the reusable node, create it
                    // when inserting or reuse the existing one, set its properties, add the
                    // children, and close it with endNode.
                    composer10.startReusableNode();
                    if (composer10.getInserting()) {
                        composer10.createNode(compositionLocalDefaults6);
                    } else {
                        composer10.useNode();
                    }
                    NodeUpdater.set(composer10, ComposeNodeSetters.setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composer10, ComposeNodeSetters.setCompositionLocalMap, currentCompositionLocalScope3);
                    Function2 nodeSetter5 = ComposeNodeSetters.setCompositeKeyHash;
                    // The key hash is written only on first insertion or when the stored value
                    // differs, which avoids a redundant node update on every recomposition.
                    if (composer10.getInserting() || !AppUtilsKt2.valuesEqual(composer10.rememberedValue(), Integer.valueOf(cachedHashCodeSparse3))) {
                        ComposerUtils.updateCompositeKey(cachedHashCodeSparse3, composer10, cachedHashCodeSparse3, nodeSetter5);
                    }
                    // The modifier is applied last among the node properties, after the measure
                    // policy and the composition-local map.
                    NodeUpdater.set(composer10, ComposeNodeSetters.setModifier, rememberModifierScoped3);
                    // A non-empty query shows the search icon; an empty one shows the generic
                    // empty icon.
                    ImageVector emptyIcon = ((String) this.state.getValue()).length() > 0 ? AppUtils6.getSearchIcon() : AnimationFactory.getEmptyIcon();
                    Modifier iconModifier = UiCalls.size(Modifier.Companion, 28);
                    ProvidableCompositionLocal producerFactory2 = ColorLocal.localColor;
                    // The icon uses the muted text colour at 30 percent alpha and a fixed size of
                    // 28.
                    UiIcon.Icon(emptyIcon, null, iconModifier, Color2.withAlpha(((ColorScheme) composer10.consume(producerFactory2)).mutedTextColor, 0.3f), composer10, 432, 0);
                    SettingsWidgets.ColumnBox(composer10, UiCalls.height(Modifier.Companion, 8));
                    // A non-empty query gives the no-results title and an empty query gives the
                    // no-models title, so both the icon and the title follow the same length test.
                    String emptyTitle = AppUiHelpers.getStringRes(((String) this.state.getValue()).length() > 0 ? R.string.model_picker_no_results : R.string.model_picker_no_models, composer10);
                    ProvidableCompositionLocal typographyLocal = LocalColorScheme.localTypography;
                    TextStyle titleStyle = ((Typography) composer10.consume(typographyLocal)).getBodyMedium();
                    com.priviren.app.compose.UiText.Text(emptyTitle, null, ((ColorScheme) composer10.consume(producerFactory2)).mutedTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer10, 0, 0, 65530);
                    // The two hint branches use different replace-group keys, so switching between
                    // an empty and a non-empty query swaps their slot contents rather than reusing
                    // them.
                    if (((String) this.state.getValue()).length() == 0) {
                        composer10.startReplaceGroup(953001838);
                        String localizedLabel2 = StringBuilders.localizedLabel(Modifier.Companion, 4, composer10, R.string.model_picker_configure_hint, composer10);
                        TextStyle hintStyle = ((Typography) composer10.consume(typographyLocal)).getLabelSmall();
                        // The configure hint is drawn at 60 percent muted alpha with textAlign(3);
                        // its flag word 65018 differs from the other Text calls because that
                        // alignment is passed.
                        com.priviren.app.compose.UiText.Text(localizedLabel2, null, Color2.withAlpha(((ColorScheme) composer10.consume(producerFactory2)).mutedTextColor, 0.6f), 0L, null, null, null, 0L, null, com.priviren.app.compose.UiBrushes.textAlign(3), 0L, 0, false, 0, 0, null, hintStyle, composer10, 0, 0, 65018);
                        composer10.endReplaceGroup();
                    } else {
                        composer10.startReplaceGroup(953509866);
                        String localizedLabel3 = StringBuilders.localizedLabel(Modifier.Companion, 4, composer10, R.string.model_picker_try_different_search, composer10);
                        TextStyle searchHintStyle = ((Typography) composer10.consume(typographyLocal)).getLabelSmall();
                        // The search hint uses 50 percent muted alpha and the default alignment.
                        com.priviren.app.compose.UiText.Text(localizedLabel3, null, Color2.withAlpha(((ColorScheme) composer10.consume(producerFactory2)).mutedTextColor, 0.5f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, searchHintStyle, composer10, 0, 0, 65530);
                        composer10.endReplaceGroup();
                    }
                    // Closes the column node opened above; a missing endNode would leave the
                    // composer's node stack unbalanced.
                    composer10.endNode();
                }
                return Unit.INSTANCE;
            case 11:
                Transformer2 Button5 = (Transformer2) obj;
                Composer composer12 = (Composer) obj2;
                int intValue12 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(Button5, "$this$Button");
                if ((intValue12 & 17) == 16 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else if (((Boolean) this.state.getValue()).booleanValue()) {
                    composer12.startReplaceGroup(1372281055);
                    // The spinner is tinted with the button content colour from the current colour
                    // scheme, with a stroke argument of 2.
                    ArcDrawer.drawSpinner(UiCalls.size(Modifier.Companion, 16), ((ColorScheme) composer12.consume(ColorLocal.localColor)).buttonContentColor, 2, 0L, 0, composer12, 390, 24);
                    SettingsWidgets.ColumnBox(composer12, UiCalls.width(Modifier.Companion, 8));
                    com.priviren.app.compose.UiText.Text(AppUiHelpers.getStringRes(R.string.connectors_detail_testing, composer12), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                    composer12.endReplaceGroup();
                } else {
                    composer12.startReplaceGroup(1372694967);
                    // The play icon passes 0L as its tint together with flag bit 8, leaving the
                    // tint to Icon's default.
                    UiIcon.Icon(CoroutineLauncher.getPlayIcon(), null, UiCalls.size(Modifier.Companion, 18), 0L, composer12, 432, 8);
                    SettingsWidgets.ColumnBox(composer12, UiCalls.width(Modifier.Companion, 6));
                    com.priviren.app.compose.UiText.Text(AppUiHelpers.getStringRes(R.string.connectors_detail_test, composer12), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                    composer12.endReplaceGroup();
                }
                return Unit.INSTANCE;
            case 13:
                ColumnScope SettingsSection4 = (ColumnScope) obj;
                Composer composer14 = (Composer) obj2;
                int intValue14 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(SettingsSection4, "$this$SettingsSection");
                if ((intValue14 & 17) == 16 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    // Kind 13 is a settings section holding a single switch row whose checked
                    // value is the state's Boolean.
                    String stringRes = AppUiHelpers.getStringRes(R.string.env_var_privacy_toggle, composer14);
                    boolean booleanValue2 = ((Boolean) this.state.getValue()).booleanValue();
                    composer14.startReplaceGroup(1893155508);
                    Object rememberedValue4 = composer14.rememberedValue();
                    // The change handler is created only once per slot and is never rebuilt. It is
                    // built without the state holder, so the row reads the state but the callback
                    // does not receive it.
                    if (rememberedValue4 == ThemeDefaults2.defaultSpacing) {
                        rememberedValue4 = new ToggleCallback(16);
                        composer14.updateRememberedValue(rememberedValue4);
                    }
                    composer14.endReplaceGroup();
                    SettingsWidgets.SwitchRow(stringRes, null, booleanValue2, (Function1) rememberedValue4, null, null, 0L, false, false, composer14, 100666368, 242);
                }
                return Unit.INSTANCE;
            case 17:
                Transformer2 TextButton = (Transformer2) obj;
                Composer composer18 = (Composer) obj2;
                int intValue18 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(TextButton, "$this$TextButton");
                if ((intValue18 & 17) == 16 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    String stringRes2 = AppUiHelpers.getStringRes(R.string.gui_panel_failed_only, composer18);
                    composer18.startReplaceGroup(530739727);
                    SimpleDateFormat simpleDateFormat = UiHelpers.dateFormat;
                    // When the state is true, the label takes the scheme's primary role colour;
                    // otherwise it passes unsetColor, so the Text's own colour resolution applies.
                    // The flag word 131066 reflects the colour that is supplied here.
                    long color = ((Boolean) this.state.getValue()).booleanValue() ? ColorRoles.primary((ColorScheme) composer18.consume(ColorLocal.localColor)) : Color2.unsetColor;
                    composer18.endReplaceGroup();
                    com.priviren.app.compose.UiText.Text(stringRes2, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            case 18:
                androidx.compose.foundation.lazy.LazyItemScope item3 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer19 = (Composer) obj2;
                int intValue19 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(item3, "$this$item");
                if ((intValue19 & 17) == 16 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    SimpleDateFormat simpleDateFormat2 = UiHelpers.dateFormat;
                    // Kind 18 is a full-width outlined text field whose text is the state's
                    // String.
                    String str3 = (String) this.state.getValue();
                    Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    composer19.startReplaceGroup(1825918802);
                    Object rememberedValue5 = composer19.rememberedValue();
                    if (rememberedValue5 == ThemeDefaults2.defaultSpacing) {
                        // Because the value-change callback wraps this same holder, typing updates
                        // the state and the next recomposition passes the new text back in.
                        rememberedValue5 = new StateUpdateCallback(this.state, 28);
                        composer19.updateRememberedValue(rememberedValue5);
                    }
                    Function1 valueChange = (Function1) rememberedValue5;
                    composer19.endReplaceGroup();
                    // MotionTokens.label fills the label slot, and the true argument is passed in
                    // the single-line position of OutlinedTextField.
                    androidx.compose.material3.OutlinedTextFieldKt.OutlinedTextField(str3, valueChange, fullWidth, false, false, null, MotionTokens.label, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer19, 1573296, 12582912, 0, 8257464);
                }
                return Unit.INSTANCE;
            case 19:
                androidx.compose.foundation.lazy.LazyItemScope item4 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer20 = (Composer) obj2;
                int intValue20 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(item4, "$this$item");
                if ((intValue20 & 17) == 16 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                } else {
                    SimpleDateFormat simpleDateFormat3 = UiHelpers.dateFormat;
                    // Kind 19 renders the state's Set as a chip group.
                    Set set = (Set) this.state.getValue();
                    composer20.startReplaceGroup(1825929192);
                    Object rememberedValue6 = composer20.rememberedValue();
                    if (rememberedValue6 == ThemeDefaults2.defaultSpacing) {
                        // The remembered two-argument callback holds the same holder, which gives
                        // the chip group a way to change the Set; it is created once per slot.
                        rememberedValue6 = new FunctionDispatcher2(9, this.state);
                        composer20.updateRememberedValue(rememberedValue6);
                    }
                    Function2 function22 = (Function2) rememberedValue6;
                    composer20.endReplaceGroup();
                    UiHelpers.chipGroup(set, function22, composer20, 48);
                }
                return Unit.INSTANCE;
            case 20:
                SingleChoiceSegmentedButtonRowScope SingleChoiceSegmentedButtonRow2 = (SingleChoiceSegmentedButtonRowScope) obj;
                Composer composer21 = (Composer) obj2;
                int intValue21 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(SingleChoiceSegmentedButtonRow2, "$this$SingleChoiceSegmentedButtonRow");
                if ((intValue21 & 6) == 0) {
                    intValue21 |= composer21.changed(SingleChoiceSegmentedButtonRow2) ? 4 : 2;
                }
                if ((intValue21 & 19) == 18 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                } else {
                    // Kind 20 is a two-tab row keyed by string: the logs tab is selected when the
                    // state equals "logs".
                    boolean logsSelected = AppUtilsKt2.valuesEqual((String) this.state.getValue(), "logs");
                    composer21.startReplaceGroup(1553177750);
                    Object rememberedValue7 = composer21.rememberedValue();
                    if (rememberedValue7 == ThemeDefaults2.defaultSpacing) {
                        rememberedValue7 = new StateSetterAction(this.state, 2);
                        composer21.updateRememberedValue(rememberedValue7);
                    }
                    Function0 function03 = (Function0) rememberedValue7;
                    composer21.endReplaceGroup();
                    SegmentedButtonDefaults bubbleStyles2 = SegmentShapes.INSTANCE;
                    // Adds 384 to the forwarded scope bits before both segment calls; the same
                    // word is used for both tabs.
                    int tabFlags = (intValue21 & 14) | 384;
                    DropdownContents.segmentedButton(SingleChoiceSegmentedButtonRow2, logsSelected, function03, SegmentShapes.itemShape(0, 2, composer21), null, false, null, null, null, null, AuditTabLabels.logsLabel, composer21, tabFlags, 6);
                    // The second tab is selected for "config-audit"; any other string selects
                    // neither tab.
                    boolean auditSelected = AppUtilsKt2.valuesEqual((String) this.state.getValue(), "config-audit");
                    composer21.startReplaceGroup(1553186174);
                    Object rememberedValue8 = composer21.rememberedValue();
                    if (rememberedValue8 == ThemeDefaults2.defaultSpacing) {
                        // Unlike kind 5, these setters are created only once and are not rebuilt
                        // when the holder changes.
                        rememberedValue8 = new StateSetterAction(this.state, 3);
                        composer21.updateRememberedValue(rememberedValue8);
                    }
                    Function0 function04 = (Function0) rememberedValue8;
                    composer21.endReplaceGroup();
                    DropdownContents.segmentedButton(SingleChoiceSegmentedButtonRow2, auditSelected, function04, SegmentShapes.itemShape(1, 2, composer21), null, false, null, null, null, null, AuditTabLabels.configAuditLabel, composer21, tabFlags, 6);
                }
                return Unit.INSTANCE;
            case 21:
                Transformer2 AetherTextButton = (Transformer2) obj;
                Composer composer22 = (Composer) obj2;
                int intValue22 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(AetherTextButton, "$this$AetherTextButton");
                if ((intValue22 & 17) == 16 && composer22.getSkipping()) {
                    composer22.skipToGroupEnd();
                } else {
                    // The label reads reauthorize when the state is true and authorize when it is
                    // false.
                    com.priviren.app.compose.UiText.Text(AppUiHelpers.getStringRes(((Boolean) this.state.getValue()).booleanValue() ? R.string.mcp_form_oauth_reauthorize : R.string.mcp_form_oauth_authorize, composer22), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer22, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 24:
                ColumnScope SettingsSection9 = (ColumnScope) obj;
                Composer composer25 = (Composer) obj2;
                int intValue25 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(SettingsSection9, "$this$SettingsSection");
                if ((intValue25 & 17) == 16 && composer25.getSkipping()) {
                    composer25.skipToGroupEnd();
                } else {
                    // Kind 24 is a settings section with one item that has a play icon and the
                    // quick-test label; the state is used only by its click action.
                    String quickTestLabel = AppUiHelpers.getStringRes(R.string.quicktest_button, composer25);
                    ImageVector playIcon = CoroutineLauncher.getPlayIcon();
                    composer25.startReplaceGroup(1467660423);
                    Object rememberedValue13 = composer25.rememberedValue();
                    if (rememberedValue13 == ThemeDefaults2.defaultSpacing) {
                        // The click action wraps the holder and is created once per slot.
                        rememberedValue13 = new StateSetterAction(this.state, 19);
                        composer25.updateRememberedValue(rememberedValue13);
                    }
                    Function0 quickTestAction = (Function0) rememberedValue13;
                    composer25.endReplaceGroup();
                    SettingsWidgets.SettingsItem(quickTestLabel, null, null, playIcon, 0L, quickTestAction, false, false, 0L, null, null, 0.0f, composer25, 14352384, 0, 3862);
                }
                return Unit.INSTANCE;
            // Kinds 14 to 16 (the membership page's status, upcoming plans and membership rows) are StateSectionContent, as ComposeLambda3 id 8 builds them.
            // Kinds 1, 2, 6, 7, 8, 10, 12, 22, 23, 25, 26, 27 and 28 are built by no file: they stand in ComposeContentLambda6Other.java.
            case 1:
            case 2:
            case 6:
            case 7:
            case 8:
            case 10:
            case 12:
            case 15:
            case 16:
            case 14:
            case 22:
            case 23:
            case 25:
            case 26:
            case 27:
            case 28:
                // Reaching one of these kinds always throws IllegalStateException, with the kind
                // number in the message.
                throw new IllegalStateException("ComposeContentLambda6 kind " + this.kind + " stands in ComposeContentLambda6Other");
            default:
                // Any kind not named above, negative or beyond 28, decorates a text field: obj is
                // the inner field composable passed by the field.
                Function2 innerTextField2 = (Function2) obj;
                Composer composer30 = (Composer) obj2;
                int intValue30 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(innerTextField2, "innerTextField");
                // Here the change check uses changedInstance, because the argument is a function
                // value compared by identity.
                if ((intValue30 & 6) == 0) {
                    intValue30 |= composer30.changedInstance(innerTextField2) ? 4 : 2;
                }
                if ((intValue30 & 19) == 18 && composer30.getSkipping()) {
                    composer30.skipToGroupEnd();
                } else {
                    // A top-start box that does not propagate minimum constraints holds the
                    // placeholder and the inner field in the same space.
                    MeasurePolicy boxPolicy2 = BoxPolicies.boxMeasurePolicy(LayoutTokens.topStartAlignment, false);
                    int cachedHashCodeSparse5 = Long.hashCode(composer30.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope5 = composer30.getCurrentCompositionLocalMap();
                    Modifier rememberModifierScoped5 = ComposeUtils.rememberModifierScoped(composer30, Modifier.Companion);
                    UiNode.Companion.getClass();
                    Function0 compositionLocalDefaults10 = ComposeNodeSetters.constructor;
                    composer30.startReusableNode();
                    if (composer30.getInserting()) {
                        composer30.createNode(compositionLocalDefaults10);
                    } else {
                        composer30.useNode();
                    }
                    NodeUpdater.set(composer30, ComposeNodeSetters.setMeasurePolicy, boxPolicy2);
                    NodeUpdater.set(composer30, ComposeNodeSetters.setCompositionLocalMap, currentCompositionLocalScope5);
                    Function2 nodeSetter7 = ComposeNodeSetters.setCompositeKeyHash;
                    if (composer30.getInserting() || !AppUtilsKt2.valuesEqual(composer30.rememberedValue(), Integer.valueOf(cachedHashCodeSparse5))) {
                        ComposerUtils.updateCompositeKey(cachedHashCodeSparse5, composer30, cachedHashCodeSparse5, nodeSetter7);
                    }
                    NodeUpdater.set(composer30, ComposeNodeSetters.setModifier, rememberModifierScoped5);
                    composer30.startReplaceGroup(1035482544);
                    // The placeholder text is shown only while the state string is empty, in the
                    // small label style and the muted colour.
                    if (((String) this.state.getValue()).length() == 0) {
                        TextStyle placeholderStyle2 = ((Typography) composer30.consume(LocalColorScheme.localTypography)).getLabelSmall();
                        // The literal placeholder is passed as-is with flag 6, so the text is
                        // treated as a static argument.
                        com.priviren.app.compose.UiText.Text("搜索模型 / 服务商", null, ((ColorScheme) composer30.consume(ColorLocal.localColor)).mutedTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, placeholderStyle2, composer30, 6, 0, 65530);
                    }
                    composer30.endReplaceGroup();
                    // The inner field is drawn after the placeholder, so it is laid over it, and
                    // it receives only bits 2, 4 and 8 of this slot's flags.
                    innerTextField2.invoke(composer30, Integer.valueOf(intValue30 & 14));
                    // Ends the box node; this and every other branch return Unit.INSTANCE whether
                    // the group was skipped or composed.
                    composer30.endNode();
                }
                return Unit.INSTANCE;
        }
    }
}
