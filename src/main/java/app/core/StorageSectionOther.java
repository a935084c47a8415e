// Mode 0 of StorageSection (app/core/StorageSection.java), moved here unchanged with its constructor (the list one):
// the card of selectable speech-engine entries. No file constructs it; it waits for names no file holds: EntryAction
// (the row click and delete lambdas, kinds 2 and 3), AppHelpers3.StatusIcon, Boxes.box, FlowRowItemContent,
// ComposableSpacer.SlotContainer, SheetStyles.iconContent, ModelEntry3.details().title, and the library names
// CompositionLocalDefaults, UiMath, TextStyles. It moves back into StorageSection once these compile.
package app.core;


import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiText;

import androidx.compose.foundation.shape.RoundedCornerShape;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.text.format.Formatter;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lazy-list item body, called with the item scope, a Composer and changed flags, that draws a
 * rounded card listing entries. Each row is clickable and shows a selection icon, a dot, the entry
 * title, a flow of details and, where allowed, a delete button, with dividers between rows. Only
 * mode 0 draws anything.
 */
public final class StorageSectionOther implements TripleFunction {
    public final int mode;
    /**
     * Holds the List of ModelEntry3 entries shown as rows; the list order is the row order.
     */
    public final Object context;
    /**
     * Set of entry ids; a row is marked selected when its entry's id is in this set.
     */
    public final Object selection;
    /**
     * Passed to UiCalls.background for the small dot drawn in every row.
     */
    public final long totalSize;
    public final Object onClick;
    /**
     * Handler for deleting an entry; when null, no row gets a delete button.
     */
    public final Object onDelete;

    /**
     * Argument mapping: the list goes to context, the Set to selection, callState to onClick,
     * mediaIds to totalSize and availableUpdate to onDelete; mode is always 0.
     */
    public StorageSectionOther(List list, Set reason, UnaryFunction callState, long mediaIds, UnaryFunction availableUpdate) {
        this.mode = 0;
        this.context = list;
        this.selection = reason;
        this.onClick = callState;
        this.totalSize = mediaIds;
        this.onDelete = availableUpdate;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        long j = this.totalSize;
        Object deleteRef = this.onDelete;
        Object selectionRef = this.selection;
        Object contextRef = this.context;
        Object clickRef = this.onClick;
        switch (this.mode) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                AppUtilsKt2.requireParameterNonNull(itemScope, "$this$item");
                // Bits 0 and 4 of the changed flags decide skipping: the card is skipped only when
                // they read exactly 16 and the composer allows skipping. For example changed 16
                // skips, while changed 17 or 0 draws.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    Modifier base = Modifier.Companion;
                    Modifier padded = UiCalls.padding(base, 16, 0.0f, 2);
                    ColorScheme colorScheme2 = (ColorScheme) composer.consume(ColorLocal.key);
                    // The card is padded, then given the surfaceContainer colour behind a shape
                    // with 12-unit rounded corners.
                    Modifier cardModifier = UiCalls.background(padded, ColorRoles.surfaceContainer(colorScheme2), CornerRadii.uniform(12));
                    MeasurePolicy columnPolicy = LayoutFactory.columnMeasurePolicy(AlignmentValues.columnTop, LayoutTokens.columnAlignment, composer, 0);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier cardMaterialized = ComposeUtils.rememberModifierScoped(composer, cardModifier);
                    ComposeHelpers.companion.getClass();
                    Function0 compositionLocalDefaults = ComposeNodeSetters.constructor;
                    // The card's column node is emitted by hand: start, create or reuse, set
                    // measure policy, locals, key hash and modifier, and later end the node after
                    // all rows.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(compositionLocalDefaults);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composer, ComposeNodeSetters.setLocalMap, localMap);
                    Function2 nodeSetter = ComposeNodeSetters.setKeyHash;
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtils.applyKeyHash(keyHash, composer, keyHash, nodeSetter);
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.setModifier, cardMaterialized);
                    composer.startReplaceGroup(-88769639);
                    // i counts rows so each row knows whether it is first, last or in between,
                    // which drives its corner shape and divider.
                    Iterator it = ((List) contextRef).iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i2 = i + 1;
                        // i can only turn negative after int overflow from more than
                        // Integer.MAX_VALUE rows, in which case an exception is thrown.
                        if (i < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        ModelEntry3 entry = (ModelEntry3) next;
                        boolean selected = ((Set) selectionRef).contains(entry.id);
                        // Only the outer corners of the first and last rows are rounded
                        RoundedCornerShape rowShape = ((List) contextRef).size() == 1 ? CornerRadii.uniform(12) : i == 0 ? CornerRadii.of(12, 12, 0.0f, 0.0f, 12) : i == ((List) contextRef).size() - 1 ? CornerRadii.of(0.0f, 0.0f, 12, 12, 3) : CornerRadii.uniform(0);
                        // Worked example with three entries: row 0 rounds its two top corners, row
                        // 1 stays square and row 2 rounds its two bottom corners; a single entry
                        // rounds all four, matching the card.
                        Modifier clipped = ComposeUtils.clip(SizeKt.fillMaxWidth(base, 1.0f), rowShape);
                        composer.startReplaceGroup(1577603116);
                        // The click Thunk is rebuilt only when the handler or the entry changed,
                        // or when the slot still holds ThemeDefaults2.defaultSpacing; otherwise
                        // the remembered instance is reused.
                        boolean invalid = composer.changed((UnaryFunction) clickRef) | composer.changedInstance(entry);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == ThemeDefaults2.defaultSpacing) {
                            UnaryFunction onEntryClick = (UnaryFunction) clickRef;
                            remembered = new EntryAction(onEntryClick, entry, 2);
                            composer.updateRememberedValue(remembered);
                        }
                        Thunk onRowClick = (Thunk) remembered;
                        composer.endReplaceGroup();
                        // The click area covers the clipped full-width row, and padding is added
                        // after clickable, so the padded space also responds to clicks.
                        Modifier rowModifier = UiCalls.padding(UiCalls.clickable(clipped, false, null, onRowClick, 15), 16, 13);
                        Alignment.Vertical verticalAlignment = LayoutTokens.rowAlignment;
                        MeasurePolicy rowPolicy = RememberHelper.rememberCachedValue3(AlignmentValues.rowStart, verticalAlignment, composer, 48);
                        int keyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposeUtils.rememberModifierScoped(composer, rowModifier);
                        ComposeHelpers.companion.getClass();
                        Function0 rowNodeFactory = ComposeNodeSetters.constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, rowPolicy);
                        NodeUpdater.set(composer, ComposeNodeSetters.setLocalMap, localMap2);
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash2)) {
                            ComposerUtils.applyKeyHash(keyHash2, composer, keyHash2, ComposeNodeSetters.setKeyHash);
                        }
                        NodeUpdater.set(composer, ComposeNodeSetters.setModifier, rowMaterialized);
                        // Row contents left to right: selection icon for the selected flag, a
                        // 10-unit spacer, the 6-unit dot, another 10-unit spacer.
                        AppHelpers3.StatusIcon(0, composer, selected);
                        SettingsWidgets.ColumnBox(composer, UiCalls.width(base, 10));
                        Boxes.box(UiCalls.background(UiCalls.size(base, 6), j, CornerRadii.DEFAULT), composer, 0);
                        SettingsWidgets.ColumnBox(composer, UiCalls.width(base, 10));
                        if (!(1.0f > 0.0)) {
                            Checks.illegalArgument("invalid weight; must be greater than zero");
                        }
                        // A weight of 1 with fill true makes the title column take all width left
                        // between the dot and the delete button.
                        LayoutWeightElement weight = new LayoutWeightElement(UiMath.coerceAtMost(1.0f, Float.MAX_VALUE), true);
                        MeasurePolicy textColumnPolicy = LayoutFactory.columnMeasurePolicy(AlignmentValues.columnTop, LayoutTokens.columnAlignment, composer, 0);
                        int keyHash3 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                        Modifier textColumnMaterialized = ComposeUtils.rememberModifierScoped(composer, weight);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, textColumnPolicy);
                        NodeUpdater.set(composer, ComposeNodeSetters.setLocalMap, localMap3);
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash3)) {
                            ComposerUtils.applyKeyHash(keyHash3, composer, keyHash3, ComposeNodeSetters.setKeyHash);
                        }
                        NodeUpdater.set(composer, ComposeNodeSetters.setModifier, textColumnMaterialized);
                        UiText.Text(entry.details().title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TextStyles) composer.consume(TypographyLocal.key)).body, composer, 0, 0, 65534);
                        // Below the title, the entry's details are laid out by a
                        // FlowRowItemContent lambda remembered under a fixed key, with spacing 4
                        // between items.
                        ComposableSpacer.SlotContainer(null, AlignmentValues.spacedBy(4), null, verticalAlignment, 0, 0, ComposableLambdas.rememberLambda(-609177103, new FlowRowItemContent(entry, 0), composer), composer, 1575984, 53);
                        composer.endNode();
                        composer.startReplaceGroup(-1838288158);
                        UnaryFunction onEntryDelete = (UnaryFunction) deleteRef;
                        // The replace group is opened and closed whether or not a delete button
                        // appears, keeping the slot layout stable across recompositions.
                        if (onEntryDelete != null) {
                            ModelEntry3 systemEngine = SpeechEngines.SYSTEM_ASR_ONLINE;
                            String entryId = entry.id;
                            AppUtilsKt2.requireParameterNonNull(entryId, "id");
                            // Built-in system speech entries cannot be deleted
                            if (!StringUtils2.startsWith(entryId, "__builtin_system_speech__", false)) {
                                composer.startReplaceGroup(-1838283582);
                                boolean deleteInvalid = composer.changed(onEntryDelete) | composer.changedInstance(entry);
                                Object rememberedDelete = composer.rememberedValue();
                                if (deleteInvalid || rememberedDelete == ThemeDefaults2.defaultSpacing) {
                                    rememberedDelete = new EntryAction(onEntryDelete, entry, 3);
                                    composer.updateRememberedValue(rememberedDelete);
                                }
                                Thunk onDeleteClick = (Thunk) rememberedDelete;
                                composer.endReplaceGroup();
                                // The delete button is a 32-unit clickable box whose click runs
                                // the remembered EntryAction for this entry.
                                AppUtils4.ClickableBox(onDeleteClick, UiCalls.size(base, 32), false, null, null, SheetStyles.iconContent, composer, 196656, 28);
                            }
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                        composer.startReplaceGroup(-88620334);
                        // A divider follows every row except the last, indented so it starts after
                        // the icon and dot, in the outline colour at 30 percent alpha.
                        if (i < ((List) contextRef).size() - 1) {
                            Dividers.horizontal(UiCalls.padding(base, 52, 0.0f, 16, 0.0f, 10), 0.0f, Color2.withAlpha(ColorRoles.outline((ColorScheme) composer.consume(ColorLocal.key)), 0.3f), composer, 6, 2);
                        }
                        composer.endReplaceGroup();
                        // The index advances only after the row's groups and nodes are closed, so
                        // every start above has a matching end.
                        i = i2;
                    }
                    // Closes the row list group and then the card node, in the reverse order of
                    // their starts, as the composer requires.
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    // Nothing changed, so the previously composed card is kept.
                    composer.skipToGroupEnd();
                }
                return unit;
            // Modes other than 0 draw nothing and just return Unit.
            default:
                return unit;
        }
    }
}
