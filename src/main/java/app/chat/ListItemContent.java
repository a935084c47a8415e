/*
 * Renders one row of a lazy list of model entries where the user picks up to three entries in
 * order. The row holds a round badge, a column with the entry's title and description, and a
 * divider below. The picked keys live in the shared ModelList; each row reads whether its key is
 * in it and at what position, and a remembered toggle action changes it on click. A picked entry's
 * badge uses the primary color and shows its 1-based pick number; an unpicked one is plain and
 * shows no number.
 */
package app.chat;
import androidx.compose.material3.Typography;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import kotlin.jvm.functions.Function4;
import app.core.ColorLocal;
import app.core.TypographyLocal;
import app.core.Dividers;
import app.core.UiKit;
import app.core.NumberRanges;

import com.priviren.app.data.model.ModelEntry;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.material3.tokens.ShapeTokens;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.core.RuntimeChecks;

/**
 * kind is stored, but invoke has only a default branch, so every kind renders the same row.
 */
public final class ListItemContent implements Function4 {
    public final int kind;
    public final List items;
    public final ModelList names;

    public ListItemContent(List items, ModelList names, int kind) {
        this.kind = kind;
        this.items = items;
        this.names = names;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            default:
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                int index2 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int changedFlags2 = ((Number) obj4).intValue();
                // Bits 1 and 2 (mask 6) describe the item scope argument: when the caller left
                // them unset, the composer is asked and 4 means changed, 2 means unchanged.
                if ((changedFlags2 & 6) == 0) {
                    changedFlags2 |= composer2.changed(itemScope2) ? 4 : 2;
                }
                // Bits 4 and 5 (mask 48) do the same for the index, with 32 for changed and 16 for
                // unchanged.
                if ((changedFlags2 & 48) == 0) {
                    changedFlags2 |= composer2.changed(index2) ? 32 : 16;
                }
                // 147 is 128 + 16 + 2 + 1; when the masked flags equal 146, both arguments are
                // reported unchanged and the low bit is clear, so the composer may skip the body
                // and jump to the group end.
                if (composer2.shouldExecute((changedFlags2 & 147) != 146, changedFlags2 & 1)) {
                    // index2 comes from the lazy list and must be within items, otherwise get
                    // throws.
                    ModelEntry modelEntry = (ModelEntry) this.items.get(index2);
                    composer2.startReplaceableGroup(892508161);
                    String entryKey = modelEntry.key;
                    ModelList modelList = this.names;
                    boolean selected = modelList.contains(entryKey);
                    // indexOf gives -1 for an unpicked entry, but that value is only shown when
                    // selected is true; the second picked key, at index 1, shows "2".
                    int selectedIndex = modelList.indexOf(modelEntry.key);
                    // up to three entries can be picked; picked ones stay clickable so they can be removed
                    boolean enabled = modelList.size() < 3 || selected;
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    composer2.startReplaceableGroup(305895436);
                    // The toggle action is rebuilt only when the selected flag or the entry
                    // instance changes; otherwise the remembered action is reused.
                    boolean changed2 = composer2.changed(selected) | composer2.changedInstance(modelEntry);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new ModelToggleAction(selected, modelList, modelEntry, 0);
                        composer2.updateRememberedValue(remembered2);
                    }
                    composer2.endReplaceableGroup();
                    // With three entries picked, enabled is false for every unpicked row, so
                    // clickable ignores taps on it.
                    Modifier rowModifier = UiCalls.padding(UiCalls.clickable(fillElement, enabled, null, (Function0) remembered2, 14), 4, 10);
                    Alignment.Vertical verticalAlignment = Alignments.rowAlignment;
                    MeasurePolicy rowPolicy = RowPolicies.create(Arrangements.rowDefault, verticalAlignment, composer2, 48);
                    // Each layout node is emitted the same way: capture the key hash, current
                    // locals and materialized modifier, then create the node on first composition
                    // or reuse the existing one.
                    int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = UiKit.materialize(composer2, rowModifier);
                    Function0 nodeFactory = NodeSetters.factory;
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    NodeUpdater.set(composer2, setMeasurePolicy, rowPolicy);
                    Function2 setLocalMap = NodeSetters.setLocalMap;
                    NodeUpdater.set(composer2, setLocalMap, localMap);
                    Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
                    // The key hash setter runs only when the node is new or the remembered hash
                    // differs from the current one.
                    if (composer2.getInserting() || !RuntimeChecks.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash))) {
                        CompositeKeys.update(keyHash, composer2, keyHash, setKeyHash);
                    }
                    Function2 setModifier = NodeSetters.setModifier;
                    NodeUpdater.set(composer2, setModifier, materialized);
                    // The badge is a 26-size box clipped to the indicator shape and colored by the
                    // pick state.
                    Modifier badgeModifier = UiKit.clip(UiCalls.size(modifier, 26), ShapeTokens.indicator);
                    long badgeColor;
                    if (selected) {
                        composer2.startReplaceableGroup(772006718);
                        badgeColor = ColorRoles.primary(((ColorScheme) composer2.consume(ColorLocal.current)));
                        composer2.endReplaceableGroup();
                    } else {
                        composer2.startReplaceableGroup(772009381);
                        badgeColor = ColorRoles.onSurfaceVariant(((ColorScheme) composer2.consume(ColorLocal.current)));
                        composer2.endReplaceableGroup();
                    }
                    Modifier badgeBackground = UiCalls.background(badgeModifier, badgeColor, ScopeKt.badgeShape);
                    MeasurePolicy boxPolicy = BoxPolicies.create(Alignments.boxAlignment, false);
                    int keyHash2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized2 = UiKit.materialize(composer2, badgeBackground);
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(composer2, setMeasurePolicy, boxPolicy);
                    NodeUpdater.set(composer2, setLocalMap, localMap2);
                    if (composer2.getInserting() || !RuntimeChecks.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash2))) {
                        CompositeKeys.update(keyHash2, composer2, keyHash2, setKeyHash);
                    }
                    NodeUpdater.set(composer2, setModifier, materialized2);
                    composer2.startReplaceableGroup(-1194069969);
                    if (selected) {
                        // The pick number is drawn in onPrimary at 12 sp so it stands out on the
                        // primary badge color.
                        TextComposables.text(String.valueOf(selectedIndex + 1), null, ColorRoles.onPrimary(((ColorScheme) composer2.consume(ColorLocal.current))), TextUnits.sp(12), null, FontWeights.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131026);
                    }
                    composer2.endReplaceableGroup();
                    // This closes the badge box; the spacer and column that follow are siblings
                    // inside the row.
                    composer2.endNode();
                    Spacers.spacer(composer2, UiCalls.width(modifier, 12));
                    if (!(1.0f > 0.0d)) {
                        Requirements.fail("invalid weight; must be greater than zero");
                    }
                    // A weight of 1 with fill set lets the column take all row width left after
                    // the badge and the 12-wide spacer.
                    LayoutWeightElement layoutWeightElement = new LayoutWeightElement(NumberRanges.coerceAtMost(1.0f, Float.MAX_VALUE), true);
                    MeasurePolicy columnPolicy = ColumnPolicies.create(Arrangements.columnDefault, Alignments.columnAlignment, composer2, 0);
                    int keyHash3 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap3 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized3 = UiKit.materialize(composer2, layoutWeightElement);
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(composer2, setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composer2, setLocalMap, localMap3);
                    if (composer2.getInserting() || !RuntimeChecks.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash3))) {
                        CompositeKeys.update(keyHash3, composer2, keyHash3, setKeyHash);
                    }
                    NodeUpdater.set(composer2, setModifier, materialized3);
                    // The title uses the theme's titleMedium style; the description below uses
                    // bodySmall in onSurfaceVariant.
                    String title = modelEntry.details().name;
                    ProvidableCompositionLocal typographyKey = TypographyLocal.current;
                    TextComposables.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(typographyKey)).getTitleMedium(), composer2, 0, 0, 65534);
                    String description = modelEntry.details().description;
                    TextStyle descriptionStyle = ((Typography) composer2.consume(typographyKey)).getBodySmall();
                    TextComposables.text(description, null, ColorRoles.onSurfaceVariant(((ColorScheme) composer2.consume(ColorLocal.current))), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer2, 0, 0, 65530);
                    // The first endNode closes the column and the second the row; removing either
                    // one unbalances the node tree.
                    composer2.endNode();
                    composer2.endNode();
                    // The divider is emitted after the row node closes, so it spans the item
                    // rather than sitting inside the row.
                    Dividers.divider(null, 0.0f, 0L, composer2, 0, 7);
                    composer2.endReplaceableGroup();
                } else {
                    // When both arguments are unchanged, the whole row is reused as it was last
                    // composed.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
