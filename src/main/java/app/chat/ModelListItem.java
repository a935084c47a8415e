/*
 * Renders one lazy-list row for a group of model entries, but shows only the list's first entry: a
 * selection indicator, a small colored dot, the entry's display name and a pluralised count of all
 * entries. The row is a rounded, surface-colored card, and tapping it runs a remembered click
 * action built from onItemClick and that entry. The action is rebuilt only when the callback or
 * the entry changes. The row's layout node is emitted by hand in a fixed order: start, then
 * measure policy, locals, key hash and modifier, then the children, then endNode; that order must
 * be kept.
 */
package app.chat;

import com.priviren.app.data.model.ModelEntry;
import app.core.TextStyles;
import app.core.ColorLocal;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;


import androidx.compose.foundation.lazy.LazyItemScope;

import com.priviren.app.compose.UiCalls;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;

import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.core.NullChecks;
import app.core.RangeUtils;

public final class ModelListItem implements ThreeArgFunction {
    /**
     * Entries of the group; the first one decides what is shown and the list size drives the
     * subtitle count.
     */
    public final List items;
    /**
     * The indicator is on when this set contains the first entry's key.
     */
    public final Set selectedKeys;
    public final Function1 onItemClick;
    /**
     * Packed color used only for the round dot.
     */
    public final long backgroundColor;

    public ModelListItem(List items, Set selectedKeys, Function1 onItemClick, long backgroundColor) {
        this.items = items;
        this.selectedKeys = selectedKeys;
        this.onItemClick = onItemClick;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        Composer composer1 = (Composer) composer;
        int intValue = ((Number) flags).intValue();
        NullChecks.checkParameter(itemScope, "$this$item");
        // When bit 0x10 of the flags is set, bit 0x01 is clear and the composer is skipping, the
        // whole item is left as composed before.
        if ((intValue & 0x11) == 16 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        // Only the first entry of the list is shown
        ModelEntry entry = (ModelEntry) ListUtilsKt.firstOrNull(this.items);
        // An empty list renders nothing and returns before any node is started, so no endNode is
        // needed on this path.
        if (entry == null) return Unit.INSTANCE;

        boolean selected = this.selectedKeys.contains(entry.key);

        Modifier.Companion columnScope = Modifier.Companion;

        Modifier rowModifier = UiCalls.padding(
                SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                16, 0f, 2
        );
        // The background and the clip use the same 12-unit rounded shape, and clipping comes
        // before clickable so the press feedback stays inside the rounded corners.
        long rowBackground = ColorRoles.surface((ColorScheme) composer1.consume(ColorLocal.COLOR_SCHEME));
        Modifier rowClickModifier = UiCalls.background(
                rowModifier, rowBackground, ShapeFactory.rounded(12));

        rowClickModifier = CoroutineLauncher.clip(
                rowClickModifier, ShapeFactory.rounded(12));

        composer1.startReplaceGroup(666729459);
        Function1 onItemClick = this.onItemClick;
        // The non-short-circuit | makes both change checks run every time, so the composer's slot
        // reads stay in step across recompositions.
        boolean changed = composer1.changed(onItemClick) | composer1.changedInstance(entry);
        Object rememberedLambda = composer1.rememberedValue();
        // On first composition nothing is remembered yet, so the slot holds the EMPTY marker and a
        // new action is built.
        if (changed || rememberedLambda == SlotMarker.EMPTY) {
            Object lambda = new BoundCallback(onItemClick, entry, 2);
            composer1.updateRememberedValue(lambda);
            rememberedLambda = lambda;
        }
        Function0 clickAction = (Function0) rememberedLambda;
        composer1.endReplaceGroup();

        rowClickModifier = UiCalls.clickable(
                rowClickModifier, false, null, clickAction, 15);

        // This padding is added after clickable, so the 16 and 13 insets sit inside the tappable
        // area.
        Modifier rowContentModifier = UiCalls.padding(rowClickModifier, 16, 13);

        Alignment.Vertical alignment = Alignments.CENTER_VERTICALLY;
        // The row lays its children out from the start and centers them vertically.
        MeasurePolicy measurePolicy = RowLayout.measurePolicy(HorizontalArrangements.START, alignment, composer1, 48);
        int compositeKeyHash = Long.hashCode(composer1.getCompositeKeyHashCode());
        CompositionLocalMap localMap = composer1.getCurrentCompositionLocalMap();
        Modifier modifierChain = CoroutineLauncher.materialize(composer1, rowContentModifier);

        UiNode.COMPANION.getClass();
        Function0 constructor = UiNodeCompanion.CONSTRUCTOR;

        // A new node is created only while inserting; on recomposition the existing node is reused
        // and only updated.
        composer1.startReusableNode();
        if (composer1.getInserting()) composer1.createNode(constructor);
        else composer1.useNode();

        NavigationUtilsKt.updateNode(composer1, UiNodeCompanion.SET_MEASURE_POLICY, measurePolicy);
        NavigationUtilsKt.updateNode(composer1, UiNodeCompanion.SET_LOCALS, localMap);
        Function2 setCompositeKeyHash = UiNodeCompanion.SET_KEY_HASH;
        // The key hash is written when the node is new or when it differs from the remembered
        // value.
        if (composer1.getInserting() || !NullChecks.areEqual(composer1.rememberedValue(), compositeKeyHash)) {
            NodeUpdates.setKeyHash(compositeKeyHash, composer1, compositeKeyHash, setCompositeKeyHash);
        }
        NavigationUtilsKt.updateNode(composer1, UiNodeCompanion.SET_MODIFIER, modifierChain);

        SelectionIndicator.render(0, composer1, selected);

        // Spacers of width 10 separate the indicator, the dot and the title.
        FlowBuilders.spacer(composer1, UiCalls.width(columnScope, 10));

        // A 6-unit circle filled with backgroundColor.
        Modifier folderModifier = UiCalls.size(columnScope, 6);
        RoundedCornerShape folderShape = ShapeFactory.CIRCLE;
        Modifier coloredFolder = UiCalls.background(
                folderModifier, this.backgroundColor, folderShape);

        DotBox.render(coloredFolder, composer1, 0);

        FlowBuilders.spacer(composer1, UiCalls.width(columnScope, 10));

        String displayName = entry.getInfo().displayName;

        TextStyle titleStyle = ((TextStyles) composer1.consume(TypographyLocal.TYPOGRAPHY)).titleText;
        // A weight of 1 with fill set to true lets the title take all width left by the fixed-size
        // children, which pushes the subtitle to the row's end.
        float weight = 1.0f;
        if (!(weight > 0.0)) {
            Requirements.fail("invalid weight; must be greater than zero");
        }

        Label.render(
                displayName, new LayoutWeightElement(RangeUtils.coerceAtMost(weight, Float.MAX_VALUE), true),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer1, 0, 0, 65532);

        // The list size both selects the plural form and fills the format argument, so 3 entries
        // yield the form for 3 with 3 substituted.
        String subtitle = ChannelUtils.pluralString(
                R.plurals.model_picker_models_count,
                this.items.size(),
                new Object[]{this.items.size()},
                composer1
        );

        TextStyle subtitleStyle = ((TextStyles) composer1.consume(TypographyLocal.TYPOGRAPHY)).captionText;

        // The subtitle is drawn in the onSurface color at half alpha.
        Label.render(
                subtitle,
                null,
                ColorMath.copyAlpha(0.5f, ColorRoles.onSurface((ColorScheme) composer1.consume(ColorLocal.COLOR_SCHEME))),
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                subtitleStyle, composer1, 0, 0,
                65530);

        // Closes the node opened by startReusableNode; each child above is attached to it.
        composer1.endNode();

        return Unit.INSTANCE;
    }
}
