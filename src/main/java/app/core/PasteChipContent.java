package app.core;

/**
 * Variant 0 draws a column with a header, the scrollable pasted text and an action row. Any other
 * variant wraps a fresh variant-0 instance in a rounded card surface.
 */
public final class PasteChipContent implements BinaryFunction {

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
                UiComposer composer = (UiComposer) obj;
                // The body is skipped only when the low two bits of the change flags equal 2 and
                // the composer reports it may skip.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToEnd();
                } else {
                    // Column holding the header, the scrollable pasted text and the action row
                    Modifier2 padded = androidx.compose.foundation.layout.a_2.n(EmptyModifier.INSTANCE, 20);
                    ColumnMeasure columnPolicy = ColumnPolicies.measurePolicy(AlignmentValues.columnArrangement, LayoutTokens.columnAlignment, composer, 0);
                    int keyHash = Long.hashCode(composer.compositeKey);
                    LocalValueMap locals = composer.currentLocals();
                    Modifier2 columnModifier = ComposeUtils.rememberModifierScoped(composer, padded);
                    ComposeHelpers.companion.getClass();
                    // A layout node is created on first insertion and reused on later passes. The
                    // setters below then update it in place.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(NodeOps.nodeFactory);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(composer, NodeOps.setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composer, NodeOps.setLocals, locals);
                    // The key hash is written only on insertion or when the remembered value
                    // differs, so unchanged keys cost no update.
                    if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        ComposerUtils.applyKeyHash(keyHash, composer, keyHash, NodeOps.setKeyHash);
                    }
                    NodeUpdater.set(composer, NodeOps.setModifier, columnModifier);
                    // With id 7 and a 120-character text the header reads "[Pasted#7]  ·  120".
                    // The length counts UTF-16 chars, not bytes or lines.
                    String header = ComposerUtils.appendAndBuild(new StringBuilder("[Pasted#"), this.pastedText.id, "]") + "  ·  " + this.pastedText.text.length();
                    TextStyleSpec labelStyle = ((TypographySet) composer.readLocal(TypographyLocal.local)).labelStyle;
                    ComposeUtils2.showText(header, null, ((ColorScheme2) composer.readLocal(ColorLocal.local)).mutedTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530);
                    TextStyleSpec bodyStyle = ((TypographySet) composer.readLocal(TypographyLocal.local)).bodyStyle;
                    long bodyColor = ((ColorScheme2) composer.readLocal(ColorLocal.local)).bodyTextColor;
                    // The pasted text gets its own remembered vertical scroll state.
                    Modifier2 scrollArea = AppUtils.withVerticalScroll(androidx.compose.foundation.layout.c.i(androidx.compose.foundation.layout.a_2.r(EmptyModifier.INSTANCE, 0.0f, 12, 0.0f, 0.0f, 13), 0.0f, 420, 1), AppUtils.rememberScroll(composer));
                    ComposeUtils2.showText(this.pastedText.text, scrollArea, bodyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65528);
                    Modifier2 rowModifier = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.c.e(EmptyModifier.INSTANCE, 1.0f), 0.0f, 8, 0.0f, 0.0f, 13);
                    RowMeasure rowPolicy = RowPolicies.measurePolicy(AlignmentValues.rowArrangement, LayoutTokens.rowAlignment, composer, 6);
                    int rowKeyHash = Long.hashCode(composer.compositeKey);
                    LocalValueMap rowLocals = composer.currentLocals();
                    Modifier2 rowScoped = ComposeUtils.rememberModifierScoped(composer, rowModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(NodeOps.nodeFactory);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(composer, NodeOps.setMeasurePolicy, rowPolicy);
                    NodeUpdater.set(composer, NodeOps.setLocals, rowLocals);
                    if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                        ComposerUtils.applyKeyHash(rowKeyHash, composer, rowKeyHash, NodeOps.setKeyHash);
                    }
                    NodeUpdater.set(composer, NodeOps.setModifier, rowScoped);
                    ComposeUtils.showOptionsMenuPlain(this.onAction, null, false, null, null, null, null, null, null, IconContent.icon, composer, 805306368, 510);
                    // These two endGroup calls close the row and then the column opened by the two
                    // startNode calls. The counts must stay equal.
                    composer.endGroup(true);
                    composer.endGroup(true);
                }
                return UnitValue.INSTANCE;
            default:
                UiComposer composer2 = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToEnd();
                } else {
                    // The card content is variant 0 of this class with the same pastedText and
                    // onAction. It is remembered under a fixed key so it stays stable across
                    // recompositions.
                    Interfaces.surface(null, CornerRadii.uniform(16), ((ColorScheme2) composer2.readLocal(ColorLocal.local)).cardColor, 0L, 6, 0.0f, null, ActionParser.rememberLambda(-209916000, new PasteChipContent(this.pastedText, this.onAction, 0), composer2), composer2, 12607488, 105);
                }
                return UnitValue.INSTANCE;
        }
    }
}
