/*
 * Draws the card that shows a pasted block of text, as a two-variant composable lambda that takes
 * a Composer and a changed mask. Variant 0 emits a padded column with a header line, the pasted
 * text in a scrollable area, and a row holding an options control wired to onAction. Any other
 * variant draws a rounded surface whose content is a remembered variant-0 lambda built from the
 * same pasted text and action. The card body is therefore composed inside the surface.
 */
package app.core;

import com.priviren.app.compose.UiText;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PasteChipContent implements Function2 {

    /**
     * variant selects the branch in invoke: 0 draws the card body, and any other value draws the
     * surrounding surface.
     */
    public final int variant;

    public final PastedText pastedText;

    public final Thunk onAction;

    public PasteChipContent(PastedText pastedText, Thunk thunk, int i) {
        this.variant = i;
        this.pastedText = pastedText;
        this.onAction = thunk;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the changed mask equal 2 and the composer reports that
                // it may skip, the group is skipped instead of drawn again.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Column holding the header, the scrollable pasted text and the action row
                    Modifier padded = UiCalls.padding(Modifier.Companion, 20);
                    // The column's measure policy, composite key hash, locals and scoped modifier
                    // are all read before startNode, because the setters below apply them to the
                    // node that call opens.
                    MeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(AlignmentValues.columnArrangement, LayoutTokens.columnAlignment, composer, 0);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposeUtils.rememberModifierScoped(composer, padded);
                    ComposeHelpers.companion.getClass();
                    composer.startNode();
                    // On first composition a new layout node is created; on recomposition the
                    // existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(NodeOps.nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, NodeOps.setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composer, NodeOps.setLocals, locals);
                    // The key hash is written only on insert or when the remembered value differs,
                    // so it is not rewritten on every recomposition.
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        ComposerUtils.applyKeyHash(keyHash, composer, keyHash, NodeOps.setKeyHash);
                    }
                    NodeUpdater.set(composer, NodeOps.setModifier, columnModifier);
                    // With id 3 and a 5-character text, the header reads [Pasted#3]  ·  5, where
                    // the count is the text length in chars.
                    String header = ComposerUtils.appendAndBuild(new StringBuilder("[Pasted#"), this.pastedText.id, "]") + "  ·  " + this.pastedText.text.length();
                    TextStyleSpec labelStyle = ((Typography) composer.consume(TypographyLocal.local)).getLabelMedium();
                    UiText.Text(header, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.local)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530);
                    TextStyleSpec bodyStyle = ((Typography) composer.consume(TypographyLocal.local)).getBodyMedium();
                    long bodyColor = ColorRoles.onSurface((ColorScheme) composer.consume(ColorLocal.local));
                    // The body text gets 12 of top padding and height bounds of 0 and 420, and
                    // vertical scrolling is added on top of those bounds.
                    Modifier scrollArea = AppUtils.withVerticalScroll(UiCalls.heightIn(UiCalls.padding(Modifier.Companion, 0.0f, 12, 0.0f, 0.0f, 13), 0.0f, 420, 1), AppUtils.rememberScroll(composer));
                    UiText.Text(this.pastedText.text, scrollArea, bodyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65528);
                    // The action row fills the width and has 8 of top padding to separate it from
                    // the text.
                    Modifier rowModifier = UiCalls.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 8, 0.0f, 0.0f, 13);
                    MeasurePolicy rowPolicy = RowPolicies.measurePolicy(AlignmentValues.rowArrangement, LayoutTokens.rowAlignment, composer, 6);
                    int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowScoped = ComposeUtils.rememberModifierScoped(composer, rowModifier);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(NodeOps.nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, NodeOps.setMeasurePolicy, rowPolicy);
                    NodeUpdater.set(composer, NodeOps.setLocals, rowLocals);
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                        ComposerUtils.applyKeyHash(rowKeyHash, composer, rowKeyHash, NodeOps.setKeyHash);
                    }
                    NodeUpdater.set(composer, NodeOps.setModifier, rowScoped);
                    // The options control receives onAction as its first argument, and
                    // IconContent.icon supplies its icon.
                    ComposeUtils.showOptionsMenuPlain(this.onAction, null, false, null, null, null, null, null, null, IconContent.icon, composer, 805306368, 510);
                    // The two endNode calls close the row and then the column, the reverse order
                    // of the two startNode calls. Dropping either one leaves the node tree
                    // unbalanced.
                    composer.endNode();
                    composer.endNode();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The surface gets a uniform corner radius of 16 and the surfaceContainer
                    // colour. Its content is a lambda remembered under a fixed key that builds
                    // variant 0 with the same pastedText and onAction.
                    Interfaces.surface(null, CornerRadii.uniform(16), ColorRoles.surfaceContainer((ColorScheme) composer2.consume(ColorLocal.local)), 0L, 6, 0.0f, null, ActionParser.rememberLambda(-209916000, new PasteChipContent(this.pastedText, this.onAction, 0), composer2), composer2, 12607488, 105);
                }
                return Unit.INSTANCE;
        }
    }
}
