/*
 * Holds two untyped captured values, first and second, and kind picks which of six bodies invoke
 * runs over them. Kinds 0 to 4 are composable content blocks called with a Composer and change
 * flags: a folder row, a three-way tool switch bound to an int state, a text button for a pending
 * action, a conflict card, and the project chief card. The default kind instead receives a code
 * and a state string and resumes a waiting continuation with them. Each body casts first and
 * second to its own expected types, so the kind passed to the constructor must match what was
 * captured.
 */
package app.core;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlinx.coroutines.CancellableContinuation;
import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;
import com.priviren.app.data.db.TeamBotEntity;

import java.util.Iterator;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.ColorScheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;

public final class TeamScreenContent implements Function2 {

    public final int kind;

    /**
     * FolderItem for kind 0, MutableIntState for 1, PendingAction for 2, ConflictItem for 3, a
     * possibly null TeamBotEntity for 4, and CancellableContinuation for the default kind.
     */
    public final Object first;

    /**
     * UnaryFunction for kinds 0 and 4, MutableState for 1 and 2, String for 3, and XaiAuthManager
     * for the default kind.
     */
    public final Object second;

    /**
     * Parameter order is first, kind, second, which differs from the field order.
     */
    public TeamScreenContent(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer2 = (Composer) p1;
                // If the low two flag bits equal 2 and the composer may skip, no input changed, so
                // the group is skipped and the previous output kept. Kinds 1 to 4 repeat this
                // check.
                if ((((Number) p2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer2.startReplaceGroup(1340385527);
                UnaryFunction callback = (UnaryFunction) this.second;
                boolean changedCallback = composer2.changedInstance(callback);
                FolderItem folder = (FolderItem) this.first;
                boolean changedObj = composer2.changedInstance(folder);
                Object obj2 = composer2.rememberedValue();
                // The click handler is rebuilt only when the callback or folder instance changes,
                // or on first composition. This keeps folderRow from receiving a new lambda on
                // every recomposition.
                if ((changedCallback | changedObj) || (obj2 == ColorPickerKey13.empty)) {
                    obj2 = new TaskRunnable(callback, 23, folder);
                    composer2.updateRememberedValue(obj2);
                }
                Thunk onClick = (Thunk) obj2;
                composer2.endReplaceGroup();
                AppUtils3.folderRow(folder, onClick, composer2, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer3 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int zero = SkillScreenKt.zero;
                MutableIntState selected = (MutableIntState) this.first;
                // The switch for option 0 is on only when the state holds 0.
                boolean isFirst = selected.getIntValue() == 0;
                composer3.startReplaceGroup(1210957878);
                Object obj3 = composer3.rememberedValue();
                EmptyMarker empty = ColorPickerKey13.empty;
                MutableState state = (MutableState) this.second;
                // The three handlers are created on the first composition and reused after that.
                // The trailing 3, 4 and 5 select which StateUpdateAction2 variant each switch
                // runs.
                if (obj3 == empty) {
                    obj3 = new StateUpdateAction2(selected, state, 3);
                    composer3.updateRememberedValue(obj3);
                }
                Thunk onFirst = (Thunk) obj3;
                composer3.endReplaceGroup();
                // The flag arguments 12582960 and 124 tell ToolSwitch which parameters are
                // supplied. The same pair is used for all three switches.
                TeamScreenKt.ToolSwitch(isFirst, onFirst, null, false, 0L, 0L, null, ComposableHost2.firstToolLabel, composer3, 12582960, 124);
                int value = selected.getIntValue();
                // isThird starts true and is cleared unless the value is 2. For example, value 1
                // gives false, true, false for the three switches, and a value outside 0 to 2
                // turns all three off.
                boolean isThird = true;
                boolean isSecond = value == 1;
                composer3.startReplaceGroup(1210965110);
                Object obj4 = composer3.rememberedValue();
                if (obj4 == empty) {
                    obj4 = new StateUpdateAction2(selected, state, 4);
                    composer3.updateRememberedValue(obj4);
                }
                Thunk onSecond = (Thunk) obj4;
                composer3.endReplaceGroup();
                TeamScreenKt.ToolSwitch(isSecond, onSecond, null, false, 0L, 0L, null, ComposableHost2.secondToolLabel, composer3, 12582960, 124);
                if (selected.getIntValue() != 2) {
                    isThird = false;
                }
                composer3.startReplaceGroup(1210972406);
                Object obj5 = composer3.rememberedValue();
                if (obj5 == empty) {
                    obj5 = new StateUpdateAction2(selected, state, 5);
                    composer3.updateRememberedValue(obj5);
                }
                Thunk onThird = (Thunk) obj5;
                composer3.endReplaceGroup();
                TeamScreenKt.ToolSwitch(isThird, onThird, null, false, 0L, 0L, null, ComposableHost2.thirdToolLabel, composer3, 12582960, 124);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer4 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer4.startReplaceGroup(-1303046531);
                PendingAction event = (PendingAction) this.first;
                // changed compares by equality, not identity, so an equal but new PendingAction
                // keeps the old handler.
                boolean changed = composer4.changed(event);
                Object obj3 = composer4.rememberedValue();
                if (changed || (obj3 == ColorPickerKey13.empty)) {
                    // The handler captures the MutableState from second and the event. The 17
                    // selects the LambdaDispatcher4 variant.
                    obj3 = new LambdaDispatcher4((MutableState) this.second, 17, event);
                    composer4.updateRememberedValue(obj3);
                }
                Thunk onClick = (Thunk) obj3;
                composer4.endReplaceGroup();
                // The button shows the ComposableHost2.empty content and runs the remembered
                // handler on click.
                AppButtons.textButton(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null, null,
                        ComposableHost2.empty,
                        composer4,
                        805306368, 510);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer5 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Modifier.Companion companion = Modifier.Companion;
                // The outer column is padded by 14 on every side.
                Modifier paddedColumn = UiCalls.padding(companion, 14);
                MeasurePolicy columnPolicy = BoxAlignment.measurePolicy(AlignmentValues.top, LayoutTokens.columnStart, composer5, 0);
                // The composite key hash is stored on the node so it can be matched on later
                // recompositions.
                int i3 = Long.hashCode(composer5.getCompositeKeyHashCode());
                CompositionLocalMap dispatcherOwner14 = composer5.getCurrentCompositionLocalMap();
                Modifier rememberModifierScoped5 = ComposeUtils.rememberModifierScoped(composer5, paddedColumn);
                ComposeHelpers.instance.getClass();
                Function0 composeNodeFactory = ComposeNodeSetters.factory;
                // When inserting, a new layout node is created from the factory. Otherwise the
                // existing node at this position is reused. The setters that follow apply measure
                // policy, locals, key hash and modifier in that order.
                composer5.startReusableNode();
                if (composer5.getInserting()) {
                    composer5.createNode(composeNodeFactory);
                } else {
                    composer5.useNode();
                }
                Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
                NodeUpdater.set(composer5, setMeasurePolicy, columnPolicy);
                Function2 setNodeRef = ComposeNodeSetters.setLocalMap;
                NodeUpdater.set(composer5, setNodeRef, dispatcherOwner14);
                Function2 setKey = ComposeNodeSetters.setKeyHash;
                // The key hash is written only on insertion or when the stored value differs,
                // which avoids a redundant node update.
                if (composer5.getInserting() || !AppUtilsKt2.objectsEqual(composer5.rememberedValue(), i3)) {
                    ComposerUtils.updateKeyHash(i3, composer5, i3, setKey);
                }
                Function2 setModifier = ComposeNodeSetters.setModifier;
                NodeUpdater.set(composer5, setModifier, rememberModifierScoped5);
                // The inner row fills the column width and holds the kind label and the text from
                // second.
                Modifier modifierFilled7 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
                AppUtils7 cachedValue = AlignmentValues.start;
                MeasurePolicy output = RememberHelper.rememberCachedValue(cachedValue, LayoutTokens.rowTop, composer5, 0);
                int i4 = Long.hashCode(composer5.getCompositeKeyHashCode());
                CompositionLocalMap dispatcherOwner15 = composer5.getCurrentCompositionLocalMap();
                Modifier rememberModifierScoped6 = ComposeUtils.rememberModifierScoped(composer5, modifierFilled7);
                composer5.startReusableNode();
                if (composer5.getInserting()) {
                    composer5.createNode(composeNodeFactory);
                } else {
                    composer5.useNode();
                }
                NodeUpdater.set(composer5, setMeasurePolicy, output);
                NodeUpdater.set(composer5, setNodeRef, dispatcherOwner15);
                if (composer5.getInserting() || !AppUtilsKt2.objectsEqual(composer5.rememberedValue(), i4)) {
                    ComposerUtils.updateKeyHash(i4, composer5, i4, setKey);
                }
                NodeUpdater.set(composer5, setModifier, rememberModifierScoped6);
                ConflictItem conflictHook = (ConflictItem) this.first;
                ConflictKind conflictKind = conflictHook.kind;
                composer5.startReplaceGroup(-1871597906);
                // The four ConflictKind ordinals 0 to 3 each map to their own string inside their
                // own group key. Any other ordinal throws through unexpectedBranch, so a new
                // constant needs a branch here.
                int ordinal = conflictKind.ordinal();
                String u;
                if (ordinal == 0) {
                    u = Strings.groupString(composer5, -25326495, R.string.team_conflict_sig_overwrite, composer5, false);
                } else if (ordinal == 1) {
                    u = Strings.groupString(composer5, -25322912, R.string.team_conflict_sig_opposite, composer5, false);
                } else if (ordinal == 2) {
                    u = Strings.groupString(composer5, -25319485, R.string.team_conflict_sig_alternating, composer5, false);
                } else if (ordinal == 3) {
                    u = Strings.groupString(composer5, -25315612, R.string.team_conflict_sig_without_read, composer5, false);
                } else {
                    throw ComposerUtils.unexpectedBranch(-25328692, composer5, false);
                }
                composer5.endReplaceGroup();
                ProvidableCompositionLocal property0 = LocalColorScheme.current;
                TextStyle textStyle = ((Typography) composer5.consume(property0)).headerStyle;
                FontWeightSpec weight = FontWeightSpec.strong;
                if (!(1.0f > 0.0)) {
                    IllegalArgument.raise("invalid weight; must be greater than zero");
                }
                // The label gets layout weight 1 with fill, so it takes the row's remaining width
                // and pushes the text from second to the far end.
                com.priviren.app.compose.UiText.Text(u, new LayoutWeightElement(MathUtils.coerceAtMost(1.0f, Float.MAX_VALUE), true), 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer5, 196608, 0, 65500);
                String string = (String) this.second;
                // second must be a non-null String here. It is shown muted in caption style beside
                // the label.
                AppUtilsKt2.checkNotNullValue(string);
                TextStyle textStyle2 = ((Typography) composer5.consume(property0)).captionStyle;
                ProvidableCompositionLocal colorLocal = ColorLocal.current;
                com.priviren.app.compose.UiText.Text(string, null, ((ColorScheme) composer5.consume(colorLocal)).mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer5, 0, 0, 65530);
                // Closes the header row. The texts after this go directly into the column.
                composer5.endNode();
                TextStyle textStyle3 = ((Typography) composer5.consume(property0)).bodyStyle;
                long mutedColor = ((ColorScheme) composer5.consume(colorLocal)).mutedText;
                float topGap = 4;
                // Padding with only a 4 top gap. The 13 is the defaults mask for the three zero
                // sides.
                Modifier modifierFilled13 = UiCalls.padding(companion, 0.0f, topGap, 0.0f, 0.0f, 13);
                com.priviren.app.compose.UiText.Text(conflictHook.title, modifierFilled13, mutedColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, textStyle3, composer5, 48, 3120, 55288);
                composer5.startReplaceGroup(-2092574049);
                Object value = composer5.rememberedValue();
                // The formatter is created once and reused on every recomposition.
                if (value == ColorPickerKey13.empty) {
                    value = new ToStringFormatter(28);
                    composer5.updateRememberedValue(value);
                }
                UnaryFunction function1 = (UnaryFunction) value;
                composer5.endReplaceGroup();
                // Each pair is formatted by the remembered function and the results are joined
                // with " vs ". For example, two pairs give "A vs B", where A and B are the
                // formatter's output.
                String pairsText = CollectionUtils.joinToString(conflictHook.pairs, " vs ", null, null, function1, 30);
                TextStyle textStyle4 = ((Typography) composer5.consume(property0)).captionStyle;
                Modifier modifierFilled16 = UiCalls.padding(companion, 0.0f, topGap, 0.0f, 0.0f, 13);
                com.priviren.app.compose.UiText.Text(pairsText, modifierFilled16, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle4, composer5, 48, 0, 65532);
                // The variable number of detail lines sits inside its own replace group, so the
                // slot table stays consistent when the count changes.
                composer5.startReplaceGroup(-2092568090);
                Iterator iterator = conflictHook.details.iterator();
                while (iterator.hasNext()) {
                    // Each detail is prefixed with a middle dot. For example, "x" becomes "· x".
                    // It is shown in muted caption style with a 2 top gap.
                    String str4 = StringUtils.concat("· ", (String) iterator.next());
                    TextStyle textStyle5 = ((Typography) composer5.consume(LocalColorScheme.current)).captionStyle;
                    long detailColor = ((ColorScheme) composer5.consume(ColorLocal.current)).mutedText;
                    Modifier modifierFilled18 = UiCalls.padding(companion, 0.0f, (float) 2, 0.0f, 0.0f, 13);
                    com.priviren.app.compose.UiText.Text(str4, modifierFilled18, detailColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle5, composer5, 48, 3120, 55288);
                }
                composer5.endReplaceGroup();
                // Closes the outer column opened at the start of this case.
                composer5.endNode();
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer6 = (Composer) p1;
                if ((3 & ((Number) p2).intValue()) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                SectionLabelKt.SectionLabel(AppUiHelpers.getStringRes(R.string.project_chief_label, composer6), composer6, 0);
                Modifier.Companion companion2 = Modifier.Companion;
                Modifier modifierFilled19 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion2, 1.0f);
                float gap = 8;
                // Card modifier chain: full width, an 8 top gap, corner radii of 14, then the card
                // background colour and the background shape.
                Modifier modifierFilled20 = UiCalls.background(
                        ComposeUtils.withTint(
                                UiCalls.padding(modifierFilled19, 0.0f, gap, 0.0f, 0.0f, 13),
                                CornerRadii.uniform(14)),
                        NodeUtils.getLocalColors(composer6).cardBackground,
                        ActionParser.backgroundShape);
                TeamBotEntity bot = (TeamBotEntity) this.first;
                // The card is clickable only when a bot is present. With no bot, the handler is
                // still built but never enabled.
                boolean hasBot = bot != null;
                composer6.startReplaceGroup(-673355699);
                boolean changed2 = composer6.changedInstance(bot);
                UnaryFunction object = (UnaryFunction) this.second;
                boolean changed3 = changed2 | composer6.changedInstance(object);
                Object obj5 = composer6.rememberedValue();
                // The handler is rebuilt whenever the bot or the callback instance changes.
                if (changed3 || (obj5 == ColorPickerKey13.empty)) {
                    obj5 = new LambdaDispatcher4(bot, 26, object);
                    composer6.updateRememberedValue(obj5);
                }
                Thunk onClick = (Thunk) obj5;
                composer6.endReplaceGroup();
                Modifier modifierFilled22 = UiCalls.clickable(
                        modifierFilled20, hasBot, null, onClick, 14);
                float inset = 10;
                // 10 horizontal and 10 vertical padding inside the card. The same 10 is reused as
                // the spacer after the avatar.
                Modifier paddedRow = UiCalls.padding(
                        modifierFilled22,
                        inset, inset);
                Alignment.Vertical align = LayoutTokens.rowCenter;
                AppUtils7 loc2 = AlignmentValues.start;
                // The row measure policy centres children vertically. 48 is a Compose flag
                // argument.
                MeasurePolicy coercedGrieveAction = RememberHelper.rememberCachedValue(
                        loc2,
                        align, composer6, 48);
                int chief = Long.hashCode(composer6.getCompositeKeyHashCode());
                CompositionLocalMap dispatcherOwner18 = composer6.getCurrentCompositionLocalMap();
                Modifier rememberModifierScoped9 = ComposeUtils.rememberModifierScoped(
                        composer6,
                        paddedRow);
                ComposeHelpers.instance.getClass();
                Function0 loc7 = ComposeNodeSetters.factory;
                composer6.startReusableNode();
                if (composer6.getInserting()) {
                    composer6.createNode(loc7);
                } else {
                    composer6.useNode();
                }
                Function2 composeNodeSetter = ComposeNodeSetters.setMeasurePolicy;
                NodeUpdater.set(
                        composer6,
                        composeNodeSetter, coercedGrieveAction);
                Function2 composeNodeSetter2 = ComposeNodeSetters.setLocalMap;
                NodeUpdater.set(
                        composer6,
                        composeNodeSetter2, dispatcherOwner18);
                Function2 composeNodeSetter3 = ComposeNodeSetters.setKeyHash;
                if (composer6.getInserting() || !AppUtilsKt2.objectsEqual(
                        composer6.rememberedValue(), chief)) {
                    ComposerUtils.updateKeyHash(chief, composer6, chief, composeNodeSetter3);
                }
                Function2 composeNodeSetter4 = ComposeNodeSetters.setModifier;
                NodeUpdater.set(
                        composer6,
                        composeNodeSetter4, rememberModifierScoped9);
                // Bot present: avatar, spacer, a weighted column with a name row and a handle,
                // then a spacer and a configure row. Each nested node opened below is closed with
                // endNode in reverse order.
                if (bot != null) {
                    composer6.startReplaceGroup(
                            -625349410);
                    // The avatar is 36 in size with corner radii of 12.
                    BotAvatarKt.BotAvatarImage(bot, 36, null, CornerRadii.uniform(12), composer6, 48, 4);
                    SettingsWidgets.ColumnBox(composer6, UiCalls.size(companion2, inset));
                    if (!(1.0f > 0.0)) {
                        IllegalArgument.raise("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill lets the name column take the width left after the avatar
                    // and before the configure row.
                    LayoutWeightElement alignBiasGrievance = new LayoutWeightElement(MathUtils.coerceAtMost(1.0f, Float.MAX_VALUE), true);
                    MeasurePolicy mapGrieveCancelAction = BoxAlignment.measurePolicy(AlignmentValues.top, LayoutTokens.columnStart, composer6, 0);
                    int i22 = Long.hashCode(composer6.getCompositeKeyHashCode());
                    CompositionLocalMap dispatcherOwner22 = composer6.getCurrentCompositionLocalMap();
                    Modifier rememberModifierScoped11 = ComposeUtils.rememberModifierScoped(composer6, alignBiasGrievance);
                    composer6.startReusableNode();
                    if (composer6.getInserting()) {
                        composer6.createNode(loc7);
                    } else {
                        composer6.useNode();
                    }
                    NodeUpdater.set(composer6, composeNodeSetter, mapGrieveCancelAction);
                    NodeUpdater.set(composer6, composeNodeSetter2, dispatcherOwner22);
                    if (composer6.getInserting() || !AppUtilsKt2.objectsEqual(
                            composer6.rememberedValue(), i22)) {
                        ComposerUtils.updateKeyHash(i22, composer6, i22, composeNodeSetter3);
                    }
                    NodeUpdater.set(composer6, composeNodeSetter4, rememberModifierScoped11);
                    MeasurePolicy alignByHeightFloatPlay = RememberHelper.rememberCachedValue(loc2, align, composer6, 48);
                    int loc34 = Long.hashCode(composer6.getCompositeKeyHashCode());
                    CompositionLocalMap dispatcherOwner26 = composer6.getCurrentCompositionLocalMap();
                    Modifier rememberModifierScoped13 = ComposeUtils.rememberModifierScoped(composer6, companion2);
                    composer6.startReusableNode();
                    if (composer6.getInserting()) {
                        composer6.createNode(loc7);
                    } else {
                        composer6.useNode();
                    }
                    NodeUpdater.set(composer6, composeNodeSetter, alignByHeightFloatPlay);
                    NodeUpdater.set(composer6, composeNodeSetter2, dispatcherOwner26);
                    if (composer6.getInserting() || !AppUtilsKt2.objectsEqual(
                            composer6.rememberedValue(), loc34)) {
                        ComposerUtils.updateKeyHash(loc34, composer6, loc34, composeNodeSetter3);
                    }
                    NodeUpdater.set(composer6, composeNodeSetter4, rememberModifierScoped13);
                    String botName = bot.getName();
                    TextStyle nameStyle = NodeUtils.getLocalAppStyle(composer6).nameStyle;
                    FontWeightSpec mediumWeight = FontWeightSpec.medium;
                    com.priviren.app.compose.UiText.Text(botName, null, 0L, 0L, null, mediumWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, nameStyle, composer6, 196608, 3120, 55262);
                    SettingsWidgets.ColumnBox(composer6, UiCalls.size(companion2, (float) 4));
                    // The badge sits right after the name in the same row, at 13 sp.
                    BotBadge.INSTANCE.render(390, TextUnits.sp(13), composer6, null);
                    // Closes the name row. The handle below is placed under it in the weighted
                    // column.
                    composer6.endNode();
                    // The handle is prefixed with "@". For example, "chief" becomes "@chief".
                    String str = StringUtils.concat("@", bot.getHandle());
                    TextStyle handleStyle = NodeUtils.getLocalAppStyle(composer6).captionStyle;
                    com.priviren.app.compose.UiText.Text(str, null, NodeUtils.getLocalColors(composer6).mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, handleStyle, composer6, 0, 0, 65530);
                    // Closes the weighted column, so the following spacer and row sit back in the
                    // card row.
                    composer6.endNode();
                    SettingsWidgets.ColumnBox(composer6, UiCalls.size(companion2, gap));
                    MeasurePolicy configureRow = RememberHelper.rememberCachedValue(loc2, align, composer6, 48);
                    int i33 = Long.hashCode(composer6.getCompositeKeyHashCode());
                    CompositionLocalMap dispatcherOwner30 = composer6.getCurrentCompositionLocalMap();
                    Modifier rememberModifierScoped15 = ComposeUtils.rememberModifierScoped(composer6, companion2);
                    composer6.startReusableNode();
                    if (composer6.getInserting()) {
                        composer6.createNode(loc7);
                    } else {
                        composer6.useNode();
                    }
                    NodeUpdater.set(composer6, composeNodeSetter, configureRow);
                    NodeUpdater.set(composer6, composeNodeSetter2, dispatcherOwner30);
                    if (composer6.getInserting() || !AppUtilsKt2.objectsEqual(
                            composer6.rememberedValue(), i33)) {
                        ComposerUtils.updateKeyHash(i33, composer6, i33, composeNodeSetter3);
                    }
                    NodeUpdater.set(composer6, composeNodeSetter4, rememberModifierScoped15);
                    String str3 = AppUiHelpers.getStringRes(R.string.project_chief_configure, composer6);
                    TextStyle labelStyle = NodeUtils.getLocalAppStyle(composer6).labelStyle;
                    com.priviren.app.compose.UiText.Text(str3, null, NodeUtils.getLocalColors(composer6).accent, 0L, null, mediumWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer6, 196608, 0, 65498);
                    ImageVector arrowIcon = NodeUtils.getKeyboardArrowRightIcon();
                    long accentColor = NodeUtils.getLocalColors(composer6).accent;
                    Modifier radii = UiCalls.size(companion2, (float) 16);
                    // The arrow icon is 16 in size and shares the accent colour of the configure
                    // label.
                    PreferenceTextKt.PreferenceText(arrowIcon, null, radii, accentColor, composer6, 432, 0);
                    // Closes the configure row. The replace group ends after it so the bot
                    // branch's nodes stay inside its group.
                    composer6.endNode();
                    composer6.endReplaceGroup();
                } else {
                    // The no-bot branch uses a different group key, so switching between the two
                    // branches replaces the card contents cleanly.
                    composer6.startReplaceGroup(-622989659);
                    String noLeader = AppUiHelpers.getStringRes(R.string.project_no_leader, composer6);
                    TextStyle bodyStyle = NodeUtils.getLocalAppStyle(composer6).bodyStyle;
                    com.priviren.app.compose.UiText.Text(noLeader, null, NodeUtils.getLocalColors(composer6).mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer6, 0, 0, 65530);
                    composer6.endReplaceGroup();
                }
                // Closes the card row opened before the branch. Both branches must leave exactly
                // this node open.
                composer6.endNode();
                return Unit.INSTANCE;
            }
            default: {
                String receivedCode = (String) p1;
                String receivedState = (String) p2;
                // Only the code is checked for null. The state string may be null and is passed on
                // unchanged in the pair.
                AppUtilsKt2.checkParameterNotNull(receivedCode, "receivedCode");
                // Resumes only while the continuation is still active, so a callback that arrives
                // after cancellation or an earlier resume does nothing.
                if (((CancellableContinuation) this.first).isActive()) {
                    OAuthCallbackServer nullCheckFactory = ((XaiAuthManager) this.second).callbackServer;
                    if (nullCheckFactory != null) {
                        // Clears the server's cancel hook before resuming, so it cannot fire
                        // against a continuation that has already been completed.
                        nullCheckFactory.onCancel = null;
                    }
                    ((CancellableContinuation) this.first).resumeWith(new Pair(receivedCode, receivedState));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
