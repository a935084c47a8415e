package app.core;

import android.content.res.Resources;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * One row for a group of models, drawn from the first entry. The selection mark follows only that
 * entry's id, while the count line follows the whole list.
 */
public final class ModelPickerItem implements TripleFunction {
    public final List models;
    public final Set selectedIds;
    public final UnaryFunction onModelSelected;
    public final long selectedColor;

    public ModelPickerItem(List models, Set selectedIds, UnaryFunction onModelSelected, long selectedColor) {
        this.models = models;
        this.selectedIds = selectedIds;
        this.onModelSelected = onModelSelected;
        this.selectedColor = selectedColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UiComposer composer = (UiComposer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Skips the row when the composer reports the inputs unchanged, marked by bit 0x10 set and
        // bit 0x01 clear.
        if ((intValue & 0x11) == 16 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            List list = this.models;
            // An empty list draws nothing and still returns Unit.
            ModelEntry modelEntry = (ModelEntry) CollectionUtils.firstOrNull(list);
            if (modelEntry != null) {
                boolean contains = this.selectedIds.contains(modelEntry.id);
                ModifierCompanion companion = ModifierCompanion.INSTANCE;
                UiModifier fillWidth = androidx.compose.foundation.layout.c.e(companion, 1.0F);
                float padding = 16;
                UiModifier padded = androidx.compose.foundation.layout.a_2.p(fillWidth, padding, 0.0F, 2);
                CompositionLocalKey colorsLocal = ColorLocals.LOCAL_COLORS;
                long surface = ((ColorPalette) composer.consume(colorsLocal)).surface;
                float cornerRadius = 12;
                // The background and the clip share the same 12 dp rounded shape, so everything
                // drawn later stays inside the same corners.
                UiModifier card = Modifiers.clip(androidx.compose.foundation.a_2.b(padded, surface,
                        CornerShapes.rounded(cornerRadius)), CornerShapes.rounded(cornerRadius));
                composer.startReplaceableGroup(666743635);
                UnaryFunction onModelSelected = this.onModelSelected;
                // The click action is rebuilt when the callback or the first entry changes, so it
                // always selects the current first entry.
                boolean changed = composer.changed(onModelSelected) | composer.changedInstance(modelEntry);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composers.EMPTY) {
                    rememberedValue = new ModelSelectAction(onModelSelected, modelEntry, 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                Thunk onClick = (Thunk) rememberedValue;
                composer.endGroup(false);
                UiModifier rowModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.a_2.e(card, false, null, onClick, 15), padding, 13);
                VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                RowPolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                LocalMap locals = composer.currentCompositionLocalMap();
                UiModifier materialized = Modifiers.materialize(composer, rowModifier);
                NodeFactory constructor = NodeSetters.CONSTRUCTOR;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, NodeSetters.SET_MEASURE_POLICY, rowPolicy);
                NodeUpdater.set(composer, NodeSetters.SET_LOCALS, locals);
                NodeSetter setHash = NodeSetters.SET_HASH;
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), hashCode)) {
                    ComposerUtils.updateHashCode(hashCode, composer, hashCode, setHash);
                }
                NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, materialized);
                SelectionMarks.SelectionIcon(0, composer, contains);
                float spacing = 10;
                Spacers.Spacer(composer, androidx.compose.foundation.layout.c.s(companion, spacing));
                UiModifier dot = androidx.compose.foundation.layout.c.o(companion, 6);
                CornerShape circle = CornerShapes.CIRCLE;
                // A 6 dp circle filled with selectedColor.
                Boxes.Box(androidx.compose.foundation.a_2.b(dot, selectedColor, circle), composer, 0);
                Spacers.Spacer(composer, androidx.compose.foundation.layout.c.s(companion, spacing));
                String name = modelEntry.info().name;
                CompositionLocalKey typeScaleLocal = TypeScaleLocals.LOCAL;
                TextAppearance bodyLarge = ((TypeScale) composer.consume(typeScaleLocal)).bodyLarge;
                if (!(1.0F > 0.0)) {
                    InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                Texts.Text(name, new LayoutWeightElement(Ranges.coerceAtMost(1.0F, Float.MAX_VALUE), true), 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyLarge, composer, 0, 0, 65532);
                // The plural form follows the list size. One model selects the singular form;
                // three select the plural form with 3 as the argument.
                int size = list.size();
                Object[] formatArgs = {list.size()};
                String quantityString = ((Resources) composer.consume(AndroidCompositionLocals_androidKt.c))
                        .getQuantityString(R.plurals.model_picker_models_count, size, Arrays.copyOf(formatArgs, 1));
                TextAppearance labelMedium = ((TypeScale) composer.consume(typeScaleLocal)).labelMedium;
                // The count is drawn at half the alpha of onSurfaceVariant.
                Texts.Text(quantityString, null,
                        ColorValues.withAlpha(((ColorPalette) composer.consume(colorsLocal)).onSurfaceVariant, 0.5F),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelMedium, composer, 0, 0,
                        65530);
                // Closes the row node opened with startReusableNode.
                composer.endGroup(true);
            }
        }
        return UnitResult.INSTANCE;
    }
}
