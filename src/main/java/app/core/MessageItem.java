/*
 * Renders one row of the slash-command list inside a lazy list. Given the item scope, the index,
 * the Composer and the changed flags, it takes the SlashCommand at that index and draws: an
 * optional divider, an icon, a column with the lowercase "/name" and the description, a status
 * icon for the "memory" command and, for "thinking", a level selector. Colors and click handlers
 * depend on whether the command is "thinking", on showThinking and on the current ThinkingLevel.
 * Click handlers live in the composer's remembered slots and are rebuilt only when their inputs
 * change. Every replace group and node that opens must open in the same order on every pass, so
 * each branch opens its own group and the branches share the closing calls.
 */
package app.core;


import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiIcon;

import com.priviren.app.compose.UiText;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.data.model.ThinkingLevel;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.State;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class MessageItem implements Function4 {
    /**
     * Supplies the command drawn at each index. allItems is read only to look at the command just
     * before it, so the two lists are indexed together.
     */
    public final List items;
    public final List allItems;
    /**
     * When false, the "thinking" row is drawn unhighlighted, with no click handler and no level
     * selector.
     */
    public final boolean showThinking;
    /**
     * Holds the current ThinkingLevel. Reading it during composition ties this row to its changes.
     */
    public final MutableState thinkingState;
    public final ChatViewModel viewModel;
    /**
     * Captured, together with onShare and onRetry, for the ChatTask click handler of ordinary
     * commands.
     */
    public final MutableState onCopy;
    public final ConfigMarker2 onShare;
    public final DragHandler onRetry;
    /**
     * A Boolean state read only for the "memory" command, to choose its status icon and tint.
     */
    public final MutableState memoryState;

    public MessageItem(List items, List allItems, boolean showThinking, MutableState thinkingState, ChatViewModel viewModel, MutableState onCopy, ConfigMarker2 onShare, DragHandler onRetry, MutableState memoryState) {
        this.items = items;
        this.allItems = allItems;
        this.showThinking = showThinking;
        this.thinkingState = thinkingState;
        this.viewModel = viewModel;
        this.onCopy = onCopy;
        this.onShare = onShare;
        this.onRetry = onRetry;
        this.memoryState = memoryState;
    }

    @Override
    public final Object h(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int dirty;
        IconKey memoryIcon;
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Bits 6 of changed cover the item scope: if the caller gave no verdict, the composer is
        // asked and 4 is recorded for changed or 2 for same. Bits 48 do the same for the index
        // with 32 or 16.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Mask 147 keeps bits 1, 2, 16 and 128. The value 146 means scope and index are unchanged,
        // bit 128 is set and bit 1 is clear, and only then may the composer skip the body.
        // Example: changed 0 with both inputs equal gives dirty 18, and 18 & 147 is 18, not 146,
        // so the body runs.
        if (!composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        SlashCommand command = (SlashCommand) this.items.get(index);
        composer.startReplaceGroup(1003166603);
        composer.startReplaceGroup(-937478809);
        // Divider where the second group of commands begins
        if (command.isSecondary && index > 0 && !((SlashCommand) this.allItems.get(index - 1)).isSecondary) {
            // index > 0 guards the look-back, so the first row never gets a divider even when it
            // is secondary. For example, a divider appears above row 4 only when row 3 in allItems
            // is primary and row 4 is secondary.
            long dividerColor = AppTheme.colors(composer).divider;
            Dividers.horizontal(UiCalls.padding(Modifier.Companion, 8, 2), 0.5f, dividerColor, composer, 54, 0);
        }
        composer.endReplaceGroup();
        String commandId = command.id;
        // An id of "thinking" switches on the mode-specific colors, click handler and level
        // selector below.
        boolean isThinking = AppUtilsKt2.objectsEqual(commandId, "thinking");
        boolean showThinking = this.showThinking;
        State thinking = this.thinkingState;
        // highlighted requires all three: the thinking command, a level whose isActive is true,
        // and showThinking. For example, "thinking" with showThinking false is never highlighted,
        // whatever the level.
        boolean highlighted = isThinking && ((ThinkingLevel) thinking.getValue()).isActive() && showThinking;
        long nameColor;
        // Each branch opens its own replace group with a distinct key. The single endReplaceGroup
        // after the if closes whichever one ran, which keeps the group count equal on both paths.
        if (highlighted) {
            composer.startReplaceGroup(-937456486);
            nameColor = AppTheme.colors(composer).accent;
        } else {
            composer.startReplaceGroup(-937455621);
            nameColor = AppTheme.colors(composer).textPrimary;
        }
        long j = nameColor;
        composer.endReplaceGroup();
        long descriptionColor;
        // A hidden thinking row falls back to textSecondary. A highlighted one uses accent at 0.7
        // alpha, so its description stays dimmer than the accent name.
        if (isThinking && !showThinking) {
            composer.startReplaceGroup(1003750642);
            descriptionColor = AppTheme.colors(composer).textSecondary;
            composer.endReplaceGroup();
        } else if (highlighted) {
            composer.startReplaceGroup(1003874146);
            descriptionColor = Color2.withAlpha(AppTheme.colors(composer).accent, 0.7f);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-937444259);
            descriptionColor = AppTheme.colors(composer).textSecondary;
            composer.endReplaceGroup();
        }
        long j2 = descriptionColor;
        long iconColor;
        if (highlighted) {
            composer.startReplaceGroup(-937441254);
            iconColor = AppTheme.colors(composer).accent;
        } else {
            composer.startReplaceGroup(-937440389);
            iconColor = AppTheme.colors(composer).textPrimary;
        }
        long j3 = iconColor;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-937430863);
        Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
        // This shared object is the empty marker compared against remembered slots, so the first
        // composition always builds the handler.
        Object emptyValue = ThemeDefaults2.defaultSpacing;
        ChatViewModel chatViewModel = this.viewModel;
        // Three cases decide clickability. Ordinary commands get a ChatTask handler, a shown
        // thinking row gets a TaskRunnable built with the thinking state, and a hidden thinking
        // row stays plain, opening only an empty group.
        if (!isThinking) {
            composer.startReplaceGroup(946415012);
            composer.startReplaceGroup(1693099409);
            // The ChatTask is rebuilt when the view model instance, the command, the copy state or
            // onShare changes, or when the slot is still empty. Otherwise the remembered one is
            // reused, so the click modifier keeps the same instance.
            boolean invalid = composer.changedInstance(chatViewModel) | composer.changed(command);
            MutableState copyState = this.onCopy;
            boolean invalidAll = invalid | composer.changed(copyState) | composer.changed(this.onShare);
            Object remembered = composer.rememberedValue();
            if (invalidAll || remembered == emptyValue) {
                ConfigMarker2 configMarker2 = this.onShare;
                DragHandler dragHandler = this.onRetry;
                remembered = new ChatTask(chatViewModel, command, dragHandler, configMarker2, copyState);
                composer.updateRememberedValue(remembered);
            }
            Thunk onClick = (Thunk) remembered;
            composer.endReplaceGroup();
            // The clickable wraps the full-width modifier before padding is added below, so the
            // whole padded row receives the click.
            Modifier clickableRow = UiCalls.clickable(rowModifier, false, null, onClick, 15);
            composer.endReplaceGroup();
            rowModifier = clickableRow;
        } else if (showThinking) {
            composer.startReplaceGroup(948215027);
            composer.startReplaceGroup(1693157474);
            // Keyed on the thinking State object and the view model instance, not on the level
            // value, so changing the level keeps the same handler.
            boolean invalid = composer.changed(thinking) | composer.changedInstance(chatViewModel);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == emptyValue) {
                remembered = new TaskRunnable(chatViewModel, 7, thinking);
                composer.updateRememberedValue(remembered);
            }
            Thunk onClick = (Thunk) remembered;
            composer.endReplaceGroup();
            Modifier clickableRow = UiCalls.clickable(rowModifier, false, null, onClick, 15);
            composer.endReplaceGroup();
            rowModifier = clickableRow;
        } else {
            composer.startReplaceGroup(1693190481);
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
        Modifier paddedRow = UiCalls.padding(rowModifier, 14, 7);
        Alignment.Vertical verticalAlignment = LayoutTokens.rowAlignment;
        MeasurePolicy rowPolicy = RememberHelper.rememberCachedValue3(AlignmentValues.rowStart, verticalAlignment, composer, 48);
        // The composite key hash, the current composition locals and the materialized modifier are
        // captured before the node starts, then written into the node below.
        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier rowMaterialized = ComposeUtils.rememberModifierScoped(composer, paddedRow);
        ComposeHelpers.companion.getClass();
        Function0 compositionLocalDefaults = ComposeNodeSetters.constructor;
        // On first composition a new layout node is created with the ComposeNodeSetters
        // constructor. On later passes the existing node is reused and only its properties are
        // updated.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(compositionLocalDefaults);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, rowPolicy);
        NodeUpdater.set(composer, ComposeNodeSetters.setLocalMap, localMap);
        Function2 nodeSetter = ComposeNodeSetters.setKeyHash;
        // The key hash is written only on insertion or when the remembered value differs, so an
        // unchanged hash causes no node update.
        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
            ComposerUtils.applyKeyHash(keyHash, composer, keyHash, nodeSetter);
        }
        NodeUpdater.set(composer, ComposeNodeSetters.setModifier, rowMaterialized);
        // The icon is 18 square, tinted accent when highlighted and textPrimary otherwise, and a
        // spacer 10 wide follows it.
        Modifier iconModifier = UiCalls.size(Modifier.Companion, 18);
        UiIcon.Icon(command.icon, null, iconModifier, j3, composer, 432, 0);
        SettingsWidgets.ColumnBox(composer, UiCalls.width(Modifier.Companion, 10));
        // The weight here is the literal 1.0, so this guard always passes.
        if (!(1.0f > 0.0)) {
            Checks.illegalArgument("invalid weight; must be greater than zero");
        }
        // Weight 1 with fill true lets the text column take all the width left after the icon, the
        // spacer and any trailing memory icon or selector.
        LayoutWeightElement weight = new LayoutWeightElement(UiMath.coerceAtMost(1.0f, Float.MAX_VALUE), true);
        MeasurePolicy columnPolicy = LayoutFactory.columnMeasurePolicy(AlignmentValues.columnTop, LayoutTokens.columnAlignment, composer, 0);
        int keyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
        Modifier columnMaterialized = ComposeUtils.rememberModifierScoped(composer, weight);
        // The column node follows the same create-or-reuse sequence as the row. It is closed by
        // the endNode after the two texts, while the row stays open for the trailing items.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(compositionLocalDefaults);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnPolicy);
        NodeUpdater.set(composer, ComposeNodeSetters.setLocalMap, localMap2);
        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash2)) {
            ComposerUtils.applyKeyHash(keyHash2, composer, keyHash2, nodeSetter);
        }
        NodeUpdater.set(composer, ComposeNodeSetters.setModifier, columnMaterialized);
        String lowerCase = command.name.toLowerCase(Locale.ROOT);
        AppUtilsKt2.requireNonNullNamed(lowerCase, "toLowerCase(...)");
        // The name uses size 14 with the emphasized weight and the name color. The description
        // below uses size 11 and the description color.
        UiText.Text("/".concat(lowerCase), null, j, ComposeSupport.intToPackedFloat(14), null, FontWeights.emphasized, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120786);
        UiText.Text(command.description, null, j2, ComposeSupport.intToPackedFloat(11), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
        composer.endNode();
        composer.startReplaceGroup(1693269334);
        // The trailing status icon appears only for the "memory" command. It sits in its own
        // replace group, so rows without it keep the same slot shape.
        if (AppUtilsKt2.objectsEqual(commandId, "memory")) {
            State memory = this.memoryState;
            if (((Boolean) memory.getValue()).booleanValue()) {
                // The icon and the tint read the same Boolean. On gives the ListFactory2 icon
                // tinted accent; off gives the block vector tinted textSecondary.
                memoryIcon = ListFactory2.enabledIcon();
            } else {
                IconKey cachedIcon = ColorConverter2.blockIcon;
                memoryIcon = cachedIcon;
                // The "Filled.Block" vector is built once and cached
                if (cachedIcon == null) {
                    // The path traces a circle of radius 10 centred at (12,12) plus two inner
                    // regions bounded by parallel diagonals, painted with a solid black brush.
                    ImageVector.Builder imageVectorBuilder = UiCalls.imageVectorBuilder("Filled.Block", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFillType = IconIdGen.defaultFillType;
                    long fillColor = Color2.black;
                    SolidColor solidColorBrush = UiCalls.solidColor(fillColor);
                    PathCommands path = Strings.newPath(12.0f, 2.0f);
                    path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                    path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                    path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                    path.close();
                    path.moveTo(4.0f, 12.0f);
                    path.curveToRelative(0.0f, -4.42f, 3.58f, -8.0f, 8.0f, -8.0f);
                    path.curveToRelative(1.85f, 0.0f, 3.55f, 0.63f, 4.9f, 1.69f);
                    path.lineTo(5.69f, 16.9f);
                    path.curveTo(4.63f, 15.55f, 4.0f, 13.85f, 4.0f, 12.0f);
                    path.close();
                    path.moveTo(12.0f, 20.0f);
                    path.curveToRelative(-1.85f, 0.0f, -3.55f, -0.63f, -4.9f, -1.69f);
                    path.lineTo(18.31f, 7.1f);
                    path.curveTo(19.37f, 8.45f, 20.0f, 10.15f, 20.0f, 12.0f);
                    path.curveToRelative(0.0f, 4.42f, -3.58f, 8.0f, -8.0f, 8.0f);
                    path.close();
                    UiCalls.addPath(imageVectorBuilder, path.entries, 0, "", solidColorBrush, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
                    memoryIcon = imageVectorBuilder.build();
                    ColorConverter2.blockIcon = memoryIcon;
                }
            }
            long memoryTint;
            if (((Boolean) memory.getValue()).booleanValue()) {
                composer.startReplaceGroup(1693280089);
                memoryTint = AppTheme.colors(composer).accent;
            } else {
                composer.startReplaceGroup(1693280956);
                memoryTint = AppTheme.colors(composer).textSecondary;
            }
            long j6 = memoryTint;
            composer.endReplaceGroup();
            Modifier memoryIconModifier = UiCalls.size(Modifier.Companion, 18);
            UiIcon.Icon(memoryIcon, null, memoryIconModifier, j6, composer, 432, 0);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(1693288221);
        if (isThinking && showThinking) {
            // The selector shows only when the thinking row is visible. Its level list comes from
            // the view model on every composition and is not remembered.
            ThinkingLevel thinkingLevel = (ThinkingLevel) thinking.getValue();
            ArrayList eligibleLevels = chatViewModel.getEligibleLevels();
            composer.startReplaceGroup(1693303485);
            boolean invalid = composer.changedInstance(chatViewModel);
            Object remembered = composer.rememberedValue();
            // The selection handler depends only on the view model instance, so it is kept across
            // level changes.
            if (invalid || remembered == emptyValue) {
                remembered = new ForwardingHandler(chatViewModel, 1);
                composer.updateRememberedValue(remembered);
            }
            UnaryFunction onSelect = (UnaryFunction) remembered;
            composer.endReplaceGroup();
            UiHelpers.ModeSelector(thinkingLevel, eligibleLevels, onSelect, composer, 0);
        }
        // The outer group 1003166603, the row node and group 1693288221 are all still open when
        // this call is made. Nothing else in this method closes them.
        ComposeGroups.end(composer, false, true, false);
        return Unit.INSTANCE;
    }
}
