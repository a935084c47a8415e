package app.core;

/**
 * Scaffold content lambda. It places a box inside the given padding and hosts ScaffoldBody, to
 * which it passes all the captured state and strings unchanged.
 */
public final class ScaffoldContent implements TripleFunction {
    public final MutableState2 tokenState$delegate;
    public final boolean enabled;
    public final MemoryWriter contentViewModel$delegate;
    public final MutableState2 dialogState$delegate;
    public final MutableState2 errorState$delegate;
    public final LaunchScope scope;
    public final String versionName;
    public final MutableState2 pageState$delegate;
    public final MutableState2 filterState$delegate;
    public final MutableState2 sortState$delegate;
    public final MutableState2 searchState$delegate;
    public final MutableState2 selectedState$delegate;
    public final String title;
    public final MutableState2 draftState$delegate;
    public final String subtitle;
    public final String hint;

    public ScaffoldContent(MutableState2 tokenState, boolean enabled, MemoryWriter memoryWriter, MutableState2 dialogState, MutableState2 errorState, LaunchScope launchScope, String versionName, MutableState2 pageState, MutableState2 filterState, MutableState2 sortState, MutableState2 searchState, MutableState2 selectedState, String title, MutableState2 draftState, String subtitle, String hint) {
        this.tokenState$delegate = tokenState;
        this.enabled = enabled;
        this.contentViewModel$delegate = memoryWriter;
        this.dialogState$delegate = dialogState;
        this.errorState$delegate = errorState;
        this.scope = launchScope;
        this.versionName = versionName;
        this.pageState$delegate = pageState;
        this.filterState$delegate = filterState;
        this.sortState$delegate = sortState;
        this.searchState$delegate = searchState;
        this.selectedState$delegate = selectedState;
        this.title = title;
        this.draftState$delegate = draftState;
        this.subtitle = subtitle;
        this.hint = hint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentPadding padding = (ContentPadding) obj;
        UiComposer composer = (UiComposer) obj2;
        int changedFlags = ((Number) obj3).intValue();
        AppUtilsKt2.checkParameterNotNull(padding, "padding");
        // When the caller has not said whether padding changed (bits under mask 6 are clear), the
        // composer is asked: 4 means changed, 2 means unchanged.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(padding) ? 4 : 2;
        }
        // Recomposition is skipped only when the masked flags equal 18 and the composer allows
        // skipping. For example, 18 & 19 = 18, so it skips, but 20 & 19 = 16, so it re-emits.
        if ((changedFlags & 19) != 18 || !composer.getSkipping()) {
            Modifier2 paddedModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c.c, padding);
            IntrinsicMeasurePolicy measurePolicy = CardFactory.boxMeasurePolicy(Alignments.boxDefault, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ComposerNode compositionLocalMap = composer.currentCompositionLocalMap();
            Modifier2 modifierScoped = ComposeUtils.rememberModifierScoped(composer, paddedModifier);
            CompositionLocalDefaults nodeFactory = NodeSetters.constructor;
            // A new node is created only while inserting; otherwise the existing node is reused.
            // The setters below run in order: measure policy, locals, key hash, modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer, NodeSetters.setResolvedCompositionLocals, compositionLocalMap);
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            // The key hash is written only on insert or when the remembered hash differs, which
            // avoids redundant node updates.
            if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                ComposerUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, NodeSetters.setModifier, modifierScoped);
            float spacing = Dimens.standard;
            ColorConverter2.container(null, spacing, ActionParser.composableLambda(297676237, new ScaffoldBody(this.tokenState$delegate, this.enabled, this.contentViewModel$delegate, this.dialogState$delegate, this.errorState$delegate, this.scope, this.versionName, this.pageState$delegate, this.filterState$delegate, this.sortState$delegate, this.searchState$delegate, this.selectedState$delegate, this.title, this.draftState$delegate, this.subtitle, this.hint), composer), composer, 432);
            // Closes the reusable node opened by startReusableNode and must stay paired with it.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
