package app.core;

/**
 * Section body made of a switch row with the title and, when not expanded, a column holding two
 * buttons.
 */
public final class OptionalSectionContent extends LambdaBase implements Function2 {

    public final Thunk header;
    public final boolean expanded;
    public final String title;
    public final Thunk body;
    public final boolean bodyEnabled;
    public final Thunk footer;
    public final boolean visible;

    public OptionalSectionContent(Thunk header, boolean expanded, String title, Thunk body, boolean bodyEnabled, Thunk footer, boolean visible) {
        super(2);
        this.header = header;
        this.expanded = expanded;
        this.title = title;
        this.body = body;
        this.bodyEnabled = bodyEnabled;
        this.footer = footer;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        // The whole group is skipped when the low two bits of changed equal 2 and the composer is
        // able to skip.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The key passed to composableLambda must stay fixed so the title slot keeps its
            // identity across recompositions.
            ComposableLambda4 titleContent = ActionParser.composableLambda(1377272806, new TextContentComposable(this.title, 1), composer);
            ContentHelpers.switchRow(this.header, this.expanded, null, titleContent, composer, 3072);
            // The buttons appear only while expanded is false. When expanded is true, only the
            // switch row remains.
            if (!this.expanded) {
                EmptyModifier modifier = EmptyModifier.INSTANCE;
                ColumnMeasure measurePolicy = RememberHelper.rememberCachedValue(AlignmentValues.INSTANCE, LayoutTokens.start, composer, 0);
                int keyHash = CoroutineLauncher.currentCompositeKeyHash(composer);
                ComposerNode localMap = composer.getCurrentCompositionLocalMap();
                Modifier2 materialized = ComposeUtils.rememberModifierScoped(composer, modifier);
                CompositionLocalDefaults factory = ComposeNodeSetters.constructor;
                // The node is created on first insertion and reused afterwards, and its setters
                // are applied before any children are emitted.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
                NodeUpdater.set(composer, ComposeNodeSetters.setCompositionLocalMap, localMap);
                NodeSetter setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
                // The key hash is reapplied only when inserting or when it differs from the
                // remembered value.
                if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                    ComposerUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                NodeUpdater.set(composer, ComposeNodeSetters.setModifier, materialized);
                ComposableLambda4 primary = ContentLambdas.primaryLabel;
                // bodyEnabled is paired with body here, and visible is paired with footer below,
                // in the same argument position.
                AppUtils4.button(this.body, null, this.bodyEnabled, null, null, primary, composer, 196608, 26);
                ComposableLambda4 secondary = ContentLambdas.secondaryLabel;
                AppUtils4.button(this.footer, null, this.visible, null, null, secondary, composer, 196608, 26);
                // end(true) closes the node opened by startReusableNode, and the two calls must
                // stay paired.
                composer.end(true);
            }
        }
        return Unit.INSTANCE;
    }
}
