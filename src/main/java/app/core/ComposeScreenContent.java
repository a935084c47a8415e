package app.core;

/**
 * One composable body per kind; the stored provider is handed to the widget each kind renders.
 */
public final class ComposeScreenContent implements TripleFunction {
    public final int kind;
    public final Thunk provider;

    public ComposeScreenContent(Thunk thunk, int i) {
        this.kind = i;
        this.provider = thunk;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.lazy.a_2 item = (androidx.compose.foundation.lazy.a_2) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(item, "$this$item");
                // Bits 0 and 4 of changed equal 16 only when nothing changed; only then, and only
                // when the composer allows it, is the body skipped.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    OpaqueKey modifier = OpaqueKey.INSTANCE;
                    // Full width, with 16 horizontal and 12 vertical padding, rounded corners of
                    // 20 and the theme's surface colour as background.
                    Modifier fillWidth = androidx.compose.foundation.layout.c.e(modifier, 1.0f);
                    float spacing = 16;
                    Modifier background = androidx.compose.foundation.a_2.b(ComposeUtils.withTint(androidx.compose.foundation.layout.a_2.o(fillWidth, spacing, 12), CornerRadii.uniform(20)), ((ColorScheme2) composer.consume(ColorLocal.INSTANCE)).surface, ActionParser.defaultShape);
                    MeasurePolicy measurePolicy = LayoutFactory.create(AlignmentValues.center, LayoutTokens.defaultStyle, composer, 0);
                    int keyHash = Long.hashCode(composer.compositeKeyHash);
                    ComposerNode localMap = composer.getCurrentNode();
                    Modifier materialized = ComposeUtils.rememberModifierScoped(composer, background);
                    ComposeHelpers.INSTANCE.getClass();
                    CompositionLocalDefaults factory = ComposeNodeSetters.ctor;
                    composer.startNode();
                    // A new node is created on first composition; on recomposition the existing
                    // node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
                    Updater.set(composer, ComposeNodeSetters.setDensity, localMap);
                    NodeSetter setCompositeKey = ComposeNodeSetters.setCompositeKey;
                    // The composite key is written only on insert or when it differs from the
                    // remembered one, to avoid redundant node updates.
                    if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtils.updateCompositeKey(keyHash, composer, keyHash, setCompositeKey);
                    }
                    Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
                    SettingsWidgets.SettingsItem("管理模型", "查看、启用/禁用模型", null, null, 0L, this.provider, false, false, 0L, null, null, 0.0f, composer, 12582966, 0, 3932);
                    // Closes the node opened by startNode above; the spacer that follows sits
                    // outside the box.
                    composer.endGroup(true);
                    // Leaves a 16 gap below the settings box.
                    SettingsWidgets.ColumnBox(composer, androidx.compose.foundation.layout.c.g(modifier, spacing));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // This kind has no skip check, so it recomposes on every call.
                VisibilityScope scope = (VisibilityScope) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$AnimatedVisibility");
                Modifier padded = androidx.compose.foundation.layout.a_2.n(ComposeUtils.onGloballyPositioned(OpaqueKey.INSTANCE, new DrawBlock(24)), 8);
                ComposableLambda4 content = AnimatedBoxContent.content;
                AppUtils4.ClickableBox(this.provider, padded, false, null, null, content, composer, 196608, 28);
                return Unit.INSTANCE;
            }
            case 2: {
                Transformer2 topAppBar = (Transformer2) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(topAppBar, "$this$TopAppBar");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    ComposableLambda4 content = SpringPresets.LOW;
                    AppUtils4.ClickableBox(this.provider, null, false, null, null, content, composer, 196608, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.foundation.lazy.a_2 item = (androidx.compose.foundation.lazy.a_2) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(item, "$this$item");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    OpaqueKey modifier = OpaqueKey.INSTANCE;
                    // A 12 gap sits above the full-width, 16-padded widget.
                    SettingsWidgets.ColumnBox(composer, androidx.compose.foundation.layout.c.g(modifier, 12));
                    Modifier padded = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.c.e(modifier, 1.0f), 16, 0.0f, 2);
                    ComposableLambda4 content = SpinnerDefaults.content;
                    ComposeWidgets.render(this.provider, padded, false, null, null, null, null, null, null, content, composer, 805306416, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Transformer2 topAppBar = (Transformer2) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(topAppBar, "$this$TopAppBar");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    ComposableLambda4 content = DividerDefaults.content;
                    ComposeWidgets.renderTopBar(this.provider, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.foundation.lazy.a_2 item = (androidx.compose.foundation.lazy.a_2) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(item, "$this$item");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    Modifier fillWidth = androidx.compose.foundation.layout.c.e(OpaqueKey.INSTANCE, 1.0f);
                    RowMeasurePolicy rowMeasure = RememberHelper.rememberCachedValue(AlignmentValues.start, LayoutTokens.spacing, composer, 6);
                    int keyHash = Long.hashCode(composer.compositeKeyHash);
                    ComposerNode localMap = composer.getCurrentNode();
                    Modifier materialized = ComposeUtils.rememberModifierScoped(composer, fillWidth);
                    ComposeHelpers.INSTANCE.getClass();
                    CompositionLocalDefaults factory = ComposeNodeSetters.ctor;
                    composer.startNode();
                    // Same create-or-reuse and key update sequence as kind 0, this time around a
                    // row.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, rowMeasure);
                    Updater.set(composer, ComposeNodeSetters.setDensity, localMap);
                    NodeSetter setCompositeKey = ComposeNodeSetters.setCompositeKey;
                    if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtils.updateCompositeKey(keyHash, composer, keyHash, setCompositeKey);
                    }
                    Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
                    ComposableLambda4 content = DefaultTokens2.Extended;
                    ComposeUtils.showOptionsMenuPlain(this.provider, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                    // Closes the row node; the options menu above is its only child.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                CardScope settingsSection = (CardScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(settingsSection, "$this$SettingsSection");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    // Full width and clickable, with the provider passed as the click target.
                    Modifier clickable = SettingsWidgets.assistDotColorForKey(androidx.compose.foundation.layout.c.e(OpaqueKey.INSTANCE, 1.0f), true, this.provider);
                    ColorSpec colors = SettingsWidgets.defaultTextStyle(composer);
                    SurfaceCard.render(FieldDescriptors.label, clickable, null, null, FieldDescriptors.description, FieldDescriptors.trailing, colors, 0.0f, 0.0f, composer, 221190, 396);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
