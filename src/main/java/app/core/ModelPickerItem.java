/*
 * Draws one clickable header row for a group of models. The row shows a selection mark, a coloured
 * dot, the first model's name and a count of the models in the group. Both the selected state and
 * the click action come from the group's first entry, and an empty list draws nothing.
 * ModelPickerItem is a TripleFunction that captures the list, the selected ids, the callback and
 * the dot colour, and draws when invoked with a composer.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.material3.Typography;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.res.Resources;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ModelPickerItem implements TripleFunction {
    public final List models;
    /**
     * Ids checked against the first model's id to decide whether the row is marked as selected.
     */
    public final Set selectedIds;
    public final UnaryFunction onModelSelected;
    /**
     * Packed Compose colour for the small dot drawn before the name.
     */
    public final long selectedColor;

    public ModelPickerItem(List models, Set selectedIds, UnaryFunction onModelSelected, long selectedColor) {
        this.models = models;
        this.selectedIds = selectedIds;
        this.onModelSelected = onModelSelected;
        this.selectedColor = selectedColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The composer arrives as the second argument and the change flags as the third. The mask
        // 0x11 equals 16 only when nothing changed and nothing forces recomposition, so the row is
        // skipped.
        if ((intValue & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List list = this.models;
            // An empty list gives null, so nothing is emitted and Unit is returned.
            ModelEntry modelEntry = (ModelEntry) CollectionUtils.firstOrNull(list);
            if (modelEntry != null) {
                boolean contains = this.selectedIds.contains(modelEntry.id);
                Modifier.Companion companion = Modifier.Companion;
                Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0F);
                float padding = 16;
                Modifier padded = UiCalls.padding(fillWidth, padding, 0.0F, 2);
                ProvidableCompositionLocal colorsLocal = ColorLocal.LOCAL_COLORS;
                long surface = ((ColorPalette) composer.consume(colorsLocal)).surface;
                float cornerRadius = 12;
                // The background and the clip use the same 12 dp rounded shape. clickable is
                // applied after the clip, so the press indication stays inside the rounded card.
                Modifier card = Modifiers.clip(UiCalls.background(padded, surface,
                        CornerShapes.rounded(cornerRadius)), CornerShapes.rounded(cornerRadius));
                composer.startReplaceableGroup(666743635);
                UnaryFunction onModelSelected = this.onModelSelected;
                // The click action pairs the callback with the first entry and is rebuilt when
                // either of them changes.
                boolean changed = composer.changed(onModelSelected) | composer.changedInstance(modelEntry);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composers.EMPTY) {
                    rememberedValue = new ModelSelectAction(onModelSelected, modelEntry, 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                Thunk onClick = (Thunk) rememberedValue;
                composer.endReplaceGroup();
                Modifier rowModifier = UiCalls.padding(
                        UiCalls.clickable(card, false, null, onClick, 15), padding, 13);
                Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
                // Children are laid out from the start of the row and centred vertically.
                MeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
                int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = Modifiers.materialize(composer, rowModifier);
                Function0 constructor = NodeSetters.CONSTRUCTOR;
                // The row node is built by hand: created while inserting, reused otherwise. The
                // hash is updated only when it is new or differs.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, NodeSetters.SET_MEASURE_POLICY, rowPolicy);
                NodeUpdater.set(composer, NodeSetters.SET_LOCALS, locals);
                Function2 setHash = NodeSetters.SET_HASH;
                if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), hashCode)) {
                    ComposerUtils.updateHashCode(hashCode, composer, hashCode, setHash);
                }
                NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, materialized);
                SelectionMarks.SelectionIcon(0, composer, contains);
                float spacing = 10;
                Spacers.Spacer(composer, UiCalls.width(companion, spacing));
                // A 6 dp circle in selectedColor, with a 10 dp spacer on each side.
                Modifier dot = UiCalls.size(companion, 6);
                RoundedCornerShape circle = CornerShapes.CIRCLE;
                Boxes.Box(UiCalls.background(dot, selectedColor, circle), composer, 0);
                Spacers.Spacer(composer, UiCalls.width(companion, spacing));
                String name = modelEntry.info().name;
                ProvidableCompositionLocal typeScaleLocal = TypeScaleLocals.LOCAL;
                TextStyle bodyLarge = ((Typography) composer.consume(typeScaleLocal)).getBodyLarge();
                if (!(1.0F > 0.0)) {
                    InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // A weight of 1 with fill set takes all remaining width, which pushes the count
                // text to the row's end.
                Texts.Text(name, new LayoutWeightElement(Ranges.coerceAtMost(1.0F, Float.MAX_VALUE), true), 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyLarge, composer, 0, 0, 65532);
                int size = list.size();
                Object[] formatArgs = {list.size()};
                // The size is both the plural selector and the formatted argument. With 3 models,
                // Resources picks the plural form for 3 and formats 3 into it.
                String quantityString = ((Resources) composer.consume(AndroidCompositionLocals_androidKt.getLocalResources()))
                        .getQuantityString(R.plurals.model_picker_models_count, size, Arrays.copyOf(formatArgs, 1));
                TextStyle labelMedium = ((Typography) composer.consume(typeScaleLocal)).getLabelMedium();
                // The count is drawn in onSurfaceVariant at half alpha, below the name's emphasis.
                Texts.Text(quantityString, null,
                        Color2.withAlpha(((ColorPalette) composer.consume(colorsLocal)).onSurfaceVariant, 0.5F),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelMedium, composer, 0, 0,
                        65530);
                composer.endNode();
            }
        }
        return Unit.INSTANCE;
    }
}
