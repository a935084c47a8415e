package app.core;

/**
 * Composable body with two variants. Variant 0 draws the title, the optional content text and the
 * buttons in a full-width column. Any other variant wraps a copy of this object, with variant 0,
 * inside a rounded surface.
 */
public final class ToolResultContent implements Function2 {
    public final String $actionLabel;
    public final String $content;
    public final int variant;
    public final Thunk $onAction;
    public final Thunk $onPrimary;
    public final Thunk $onSecondary;
    public final String $primaryLabel;
    public final String $secondaryLabel;
    public final String $title;
    public final boolean $useErrorColor;

    public ToolResultContent(String title, String content, boolean useErrorColor, String actionLabel, Thunk onAction,
            Thunk onPrimary, Thunk onSecondary, String primaryLabel, String secondaryLabel, int variant) {
        this.variant = variant;
        this.$title = title;
        this.$content = content;
        this.$useErrorColor = useErrorColor;
        this.$actionLabel = actionLabel;
        this.$onAction = onAction;
        this.$onPrimary = onPrimary;
        this.$onSecondary = onSecondary;
        this.$primaryLabel = primaryLabel;
        this.$secondaryLabel = secondaryLabel;
    }

    @Override
    public final Object invoke(Object changed, Object input) {
        // Only 0 selects the column layout. Every other variant value falls through to the surface
        // wrapper.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) changed;
                // Nothing changed and the composer may skip this group.
                if ((((Number) input).intValue() & 3) == 2 && composer.D()) {
                    composer.U();
                } else {
                    ModifierBase modifier = ModifierBase.INSTANCE;
                    Modifier2 fullWidth = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                    VerticalArrangement arrangement = Arrangements.columnArrangement;
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(arrangement, Alignments.columnAlignment,
                            composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    LocalMap locals = composer.l();
                    Modifier2 materialized = ModifierMaterializer.materialize(composer, fullWidth);
                    NodeFactory factory = ComposeNodeSetters.constructor;
                    // Each node opened here is closed by a composer.p(true) at the end of its
                    // block. The outer column closes last, so nested blocks must stay inside this
                    // pair.
                    composer.e0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.o0();
                    }
                    NodeSetter setPolicy = ComposeNodeSetters.setMeasurePolicy;
                    NodeUpdater.set(composer, setPolicy, columnPolicy);
                    NodeSetter setLocals = ComposeNodeSetters.setLocalMap;
                    NodeUpdater.set(composer, setLocals, locals);
                    NodeSetter setKeyHash = ComposeNodeSetters.setKeyHash;
                    // The key hash is written only when composer.S is set or when the stored value
                    // differs from keyHash.
                    if (composer.S || !AppUtilsKt2.objectsEqual(composer.O(), keyHash)) {
                        ComposerUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeSetter setModifier = ComposeNodeSetters.setModifier;
                    NodeUpdater.set(composer, setModifier, materialized);
                    CompositionLocalKey typographyKey = TypographyLocal.LOCAL;
                    TextAppearance titleStyle = ((TypeScale) composer.j(typographyKey)).titleStyle;
                    CompositionLocalKey colorKey = ColorLocal.LOCAL;
                    long titleColor = ((ColorPalette) composer.j(colorKey)).titleColor;
                    // The title gets 24 on start, top and end, with 0 passed for the bottom.
                    // Spacers supply the vertical gaps below it.
                    float padding = 24;
                    Modifier2 titlePadding = androidx.compose.foundation.layout.a_2.r(modifier, padding, padding,
                            padding, 0.0F, 8);
                    TextComposables.text(this.$title, titlePadding, titleColor, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65528);
                    // This group opens before the null check, so the p(false) after it runs
                    // whether or not content is null.
                    composer.a0(806916981);
                    String content = this.$content;
                    // When content is null, both the 8 spacer and the subtitle are left out. Only
                    // the 16 spacer separates the title from the buttons.
                    if (content != null) {
                        SettingsWidgets.ColumnBox(composer, androidx.compose.foundation.layout.c.g(modifier, 8));
                        TextAppearance subtitleStyle = ((TypeScale) composer.j(typographyKey)).subtitleStyle;
                        long subtitleColor = ((ColorPalette) composer.j(colorKey)).subtitleColor;
                        TextComposables.text(content, androidx.compose.foundation.layout.a_2.p(modifier, padding, 0.0F, 2),
                                subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                subtitleStyle, composer, 48, 0, 65528);
                    }
                    composer.p(false);
                    SettingsWidgets.ColumnBox(composer, androidx.compose.foundation.layout.c.g(modifier, 16));
                    long labelColor;
                    // The chosen color applies to the secondary and action labels. The primary
                    // label takes no color here. Each branch has its own a0 key and closes its
                    // group with p(false).
                    if (this.$useErrorColor) {
                        composer.a0(-754877705);
                        labelColor = ((ColorPalette) composer.j(colorKey)).errorColor;
                        composer.p(false);
                    } else {
                        composer.a0(-754801259);
                        labelColor = ((ColorPalette) composer.j(colorKey)).accentColor;
                        composer.p(false);
                    }
                    String actionLabel = this.$actionLabel;
                    Thunk onPrimary = this.$onPrimary;
                    Thunk onSecondary = this.$onSecondary;
                    String primaryLabel = this.$primaryLabel;
                    String secondaryLabel = this.$secondaryLabel;
                    Thunk onAction;
                    // The third button appears only when actionLabel and onAction are both
                    // non-null. If either is null, the two-button row is used and actionLabel is
                    // not shown.
                    if (actionLabel != null && (onAction = this.$onAction) != null) {
                        // Three buttons stacked in a column.
                        composer.a0(-754637827);
                        Modifier2 buttonsWidth = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                        float buttonsPadding = 8;
                        Modifier2 buttonsModifier = androidx.compose.foundation.layout.a_2.o(buttonsWidth,
                                buttonsPadding, buttonsPadding);
                        ColumnPolicy buttonsPolicy = ColumnLayout.measurePolicy(arrangement,
                                Alignments.buttonColumnAlignment, composer, 48);
                        int buttonsKeyHash = Long.hashCode(composer.T);
                        LocalMap buttonsLocals = composer.l();
                        Modifier2 buttonsMaterialized = ModifierMaterializer.materialize(composer, buttonsModifier);
                        composer.e0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.o0();
                        }
                        NodeUpdater.set(composer, setPolicy, buttonsPolicy);
                        NodeUpdater.set(composer, setLocals, buttonsLocals);
                        if (composer.S || !AppUtilsKt2.objectsEqual(composer.O(), buttonsKeyHash)) {
                            ComposerUtils.applyKeyHash(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, buttonsMaterialized);
                        Buttons.textButton(onPrimary, null, false, null, null, null, null, null, null,
                                ActionParser.composableLambda(1281976533, new LabelText(primaryLabel, 0), composer),
                                composer, 805306368, 510);
                        Buttons.textButton(onSecondary, null, false, null, null, null, null, null, null,
                                ActionParser.composableLambda(1311036876,
                                        new ColoredLabelText(labelColor, 0, secondaryLabel), composer),
                                composer, 805306368, 510);
                        Buttons.textButton(onAction, null, false, null, null, null, null, null, null,
                                ActionParser.composableLambda(-1545877555,
                                        new ColoredLabelText(labelColor, 1, actionLabel), composer),
                                composer, 805306368, 510);
                        // Closes the button column node, then the group opened with a0.
                        composer.p(true);
                        composer.p(false);
                    } else {
                        // Two buttons side by side in a row.
                        composer.a0(-753656460);
                        Modifier2 buttonsWidth = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                        float buttonsPadding = 8;
                        Modifier2 buttonsModifier = androidx.compose.foundation.layout.a_2.o(buttonsWidth,
                                buttonsPadding, buttonsPadding);
                        RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.rowArrangement,
                                Alignments.rowAlignment, composer, 6);
                        int buttonsKeyHash = Long.hashCode(composer.T);
                        LocalMap buttonsLocals = composer.l();
                        Modifier2 buttonsMaterialized = ModifierMaterializer.materialize(composer, buttonsModifier);
                        composer.e0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.o0();
                        }
                        NodeUpdater.set(composer, setPolicy, rowPolicy);
                        NodeUpdater.set(composer, setLocals, buttonsLocals);
                        if (composer.S || !AppUtilsKt2.objectsEqual(composer.O(), buttonsKeyHash)) {
                            ComposerUtils.applyKeyHash(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, buttonsMaterialized);
                        Buttons.textButton(onPrimary, null, false, null, null, null, null, null, null,
                                ActionParser.composableLambda(1892478988, new LabelText(primaryLabel, 1), composer),
                                composer, 805306368, 510);
                        // A 4 spacer separates the two buttons in the row.
                        SettingsWidgets.ColumnBox(composer, androidx.compose.foundation.layout.c.s(modifier, 4));
                        Buttons.textButton(onSecondary, null, false, null, null, null, null, null, null,
                                ActionParser.composableLambda(-612088829,
                                        new ColoredLabelText(labelColor, 2, secondaryLabel), composer),
                                composer, 805306368, 510);
                        composer.p(true);
                        composer.p(false);
                    }
                    // Closes the outer column opened before the title.
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) changed;
                if ((((Number) input).intValue() & 3) == 2 && composer.D()) {
                    composer.U();
                } else {
                    // The int overload of uniform would give a percent shape. This float literal
                    // picks the fixed 16 radius.
                    CornerShape shape = CornerRadii.uniform(16.0F);
                    long containerColor = ((ColorPalette) composer.j(ColorLocal.LOCAL)).containerColor;
                    String primaryLabel = this.$primaryLabel;
                    String secondaryLabel = this.$secondaryLabel;
                    // The wrapped copy carries every field unchanged and sets variant 0, so the
                    // surface content is always drawn by the column branch.
                    Surfaces.surface(null, shape, containerColor, 0L, 6, 0.0F, null,
                            ActionParser.composableLambda(-775543755,
                                    new ToolResultContent(this.$title, this.$content, this.$useErrorColor,
                                            this.$actionLabel, this.$onAction, this.$onPrimary, this.$onSecondary,
                                            primaryLabel, secondaryLabel, 0),
                                    composer),
                            composer, 12607488, 105);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
