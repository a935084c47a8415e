// Kinds 7 and 14 of ButtonSlot (app/core/ButtonSlot.java), moved here unchanged with their constants; this file stays out.
// No file in the build constructs them: SlotCardContent (7) is used by no file, PaddedSettingsContent (14) only by
// SharedComposables.composable4, which nothing reads. Kind 7 waits for the colour of the item it draws (item.color on a
// type the first commit names ListItem, which has no colour), Spacing.cardPadding/cardHeight and CardColors.cardShape;
// kind 14 for EmptyContent.content (the InfoRow's column content, in no file). They move back into ButtonSlot's switch
// once those compile.
package app.core;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.foundation.layout.ColumnScope;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Runs the composable body chosen by index when called with a scope value, a Composer and the
 * change bits, and returns Unit in every case.
 */
public final class ButtonSlotOther implements TripleFunction {
    /**
     * A ButtonSlot built with kind 7, the same number as the first case of the switch below.
     */
    public static final ButtonSlot SlotCardContent = new ButtonSlot(7);
    /**
     * A ButtonSlot built with kind 14, matching the second case of the switch below.
     */
    public static final ButtonSlot PaddedSettingsContent = new ButtonSlot(14);
    /**
     * Picks which body invoke runs; it is fixed at construction and any number other than 7 or 14
     * draws nothing.
     */
    public final int index;

    public ButtonSlotOther(int i) {
        this.index = i;
    }

    /**
     * The first argument is the scope value (a ListItem for kind 7, PaddingValues for kind 14),
     * the second the Composer and the third the change bits as a Number.
     */
    @Override
    public final Object invoke(Object scope2, Object composer2, Object obj) {
        switch(this.index) {
            case 7: {
                ListItem item = (ListItem) scope2;
                Composer composer = (Composer) composer2;
                int i = ((Number) obj).intValue();
                // When the caller has left the item's change bits open (both bits of mask 6
                // clear), the composer is asked, and 4 (changed) or 2 (same) is recorded.
                if ((i & 6) == 0) {
                    i |= composer.changed(item) ? 4 : 2;
                }
                // 18 is 2 (item the same) plus 16; for example i = 18 gives 18 & 0x13 = 18, so no
                // parameter change is reported and the composer may skip, while i = 4 gives 0 and
                // the body runs; bit 0 passes on as the forcing flag.
                if (composer.shouldExecute((i & 0x13) != 18, i & 1)) {
                    // The modifiers apply in the order built: the padding step is outermost, then
                    // full width, a fixed height, and last the background in item.color with
                    // CardColors.cardShape, so the colour fills only the area inside the padding.
                    CardFactory.showCard(UiCalls.background(UiCalls.height(SizeKt.fillMaxWidth(UiCalls.padding(Modifier.Companion, 0.0f, Spacing.cardPadding, 1), 1.0f), Spacing.cardHeight), item.color, CardColors.cardShape), composer, 0);
                    return Unit.INSTANCE;
                }
                // Skipping must still close the group so the composer keeps the previous output in
                // place of this one.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 14: {
                PaddingValues padding = (PaddingValues) scope2;
                Composer composer = (Composer) composer2;
                // Fails at once on a null padding, before the value reaches the change check or
                // the layout.
                RuntimeChecks.checkParameterNotNull(padding, "padding");
                int i2 = ((Number) obj).intValue();
                if ((i2 & 6) == 0) {
                    i2 |= composer.changed(padding) ? 4 : 2;
                }
                // Same skip rule as kind 7, tested here with getSkipping directly: an unchanged
                // padding while the composer is skipping leaves the earlier content in place.
                if ((i2 & 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The content first fills the whole available size and is then inset by the given
                // padding values.
                Modifier padded = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), padding);
                MeasurePolicy policy = BoxAlignment.columnPolicy(Alignments.columnArrangement, HorizontalAlignments.columnAlignment, composer, 0);
                // Long.hashCode folds the 64-bit composite key into the int that the node stores.
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier modifier = ComposeLayoutHelper.rememberModifierScoped(composer, padded);
                Function0 composeNodeFactory = ComposeNodeKeys.nodeFactory;
                // The node is created on first insertion and reused on recomposition; this start
                // must pair with endNode below or the composer's node structure breaks.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeNodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.update(composer, ComposeNodeKeys.setLayoutPolicy, policy);
                ComposeUpdater.update(composer, ComposeNodeKeys.setLocals, locals);
                Function2 setCompositeKeyHash2 = ComposeNodeKeys.setCompositeKeyHash;
                // The key hash is written only when inserting or when it differs from the
                // remembered value, so unchanged recompositions skip this update.
                if (composer.getInserting() || !RuntimeChecks.objectsEqual(composer.rememberedValue(), keyHash)) {
                    CompositeKeys.update(keyHash, composer, keyHash, setCompositeKeyHash2);
                }
                ComposeUpdater.update(composer, ComposeNodeKeys.setModifier, modifier);
                // The defaults mask 15 sets bits 0 to 3, so the four leading nulls are replaced by
                // InfoRow's own defaults and only the content argument is used.
                SettingsWidgets.InfoRow(null, null, null, null, EmptyContent.content, composer, 24576, 15);
                composer.endNode();
                return Unit.INSTANCE;
            }
            // Any other index draws nothing and still returns Unit.
            default:
                return Unit.INSTANCE;
        }
    }
}
