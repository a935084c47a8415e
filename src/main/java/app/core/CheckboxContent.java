package app.core;

public final class CheckboxContent extends LambdaBase implements Function2
{
    public final Modifier2 modifier;
    public final boolean checked;
    public final CacheTask interactionSource;
    public final CheckboxColors colors;
    public final boolean enabled;
    public final Thunk onClick;
    public final ComposableLambda4 content;
    
    public CheckboxContent(final Modifier2 modifier, final boolean checked, final CacheTask interactionSource, final CheckboxColors colors, final boolean enabled, final Thunk onClick, final ComposableLambda4 content) {
        super(2);
        this.modifier = modifier;
        this.checked = checked;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // Low bits equal to 2 mean no inputs changed. Only then, and only when the composer allows
        // skipping, is the whole body skipped.
        if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            final ScopeHolder scopeHolder = new ScopeHolder(4);
            final CacheTask interactionSource = this.interactionSource;
            final Thunk onClick = this.onClick;
            final Modifier2 modifier = this.modifier;
            final boolean checked = this.checked;
            final CheckboxColors colors = this.colors;
            final boolean enabled = this.enabled;
            final Modifier2 fullModifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.selection.b.a(modifier, checked, interactionSource, colors, enabled, scopeHolder, onClick), 1.0f);
            final AlignmentType alignment = ImageDecoder.alignment;
            final MeasureResult value = LayoutFactory.measurePolicy(AlignmentValues.Default, alignment, composer, 54);
            final int currentCompositeKeyHash = CoroutineLauncher.currentCompositeKeyHash(composer);
            final ComposerNode compositionNode = composer.getCompositionNode();
            final Modifier2 scopedModifier = ComposeUtils.rememberModifierScoped(composer, fullModifier);
            UiNode.Companion.getClass();
            composer.startNode();
            // A node is created only while inserting. On recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(UiNodeCompanion.Constructor);
            }
            else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, UiNodeCompanion.MeasurePolicy, value);
            ComposeUpdater.set(composer, UiNodeCompanion.Node, compositionNode);
            final NodeSetter compositeKeyHash = UiNodeCompanion.CompositeKeyHash;
            // The key hash is written on insert, or when it differs from the remembered value.
            // Unchanged hashes cause no update.
            if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                ComposerUtils.updateKey(currentCompositeKeyHash, composer, currentCompositeKeyHash, compositeKeyHash);
            }
            ComposeUpdater.set(composer, UiNodeCompanion.SetModifier, scopedModifier);
            // content runs inside the open node, so the nodes it emits become its children. The 6
            // is passed as its changed flags.
            this.content.invoke(ColumnScope.INSTANCE, composer, 6);
            // Must stay paired with startNode above, on both the create and reuse paths.
            composer.endNode(true);
        }
        return Unit.INSTANCE;
    }
}
