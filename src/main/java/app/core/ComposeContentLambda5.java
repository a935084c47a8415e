package app.core;

/**
 * Composable body with two arguments, composer and changed flags, that emits one layout node
 * around $content. Variant 0 lays out a column. Variants 1 to 3 and every other value lay out a
 * box, each with a different size modifier.
 */
public final class ComposeContentLambda5 extends LambdaBase implements TwoArgFunction {
    public final int variant;
    public final ComposableLambda4 $content;

    public ComposeContentLambda5(ComposableLambda4 content, int variant) {
        // The arity must match invoke's two arguments.
        super(2);
        this.variant = variant;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0: {
                ComposerHandle composer = (ComposerHandle) composerObj;
                // When the low two bits of changed equal 2 and the composer is skipping, the group
                // is skipped and the earlier output stays. Every other case emits the node.
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.isSkipping()) {
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    MeasurePolicy2 policy = ColumnPolicies.columnPolicy(AlignmentValues.vertical, LayoutTokens.columnAlignment, composer, 0);
                    // The key hash and locals are read before startNode opens the node.
                    int compositeKeyHash = CoroutineLauncher.currentKeyHash(composer);
                    ComposerNode locals = composer.currentLocals();
                    Modifier2 materialized = ComposeUtils.applyModifier(composer, modifier);
                    ComposeHelpers.INSTANCE.getClass();
                    NodeFactory factory = ComposeNodeSetters.nodeFactory;
                    composer.startNode();
                    // A first composition creates the node through the factory; recomposition
                    // reuses the node already at this slot.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    // Measure policy, locals, key hash and modifier are set in this order, before
                    // the children compose.
                    NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, policy);
                    NodeUpdater.set(composer, ComposeNodeSetters.setLocals, locals);
                    NodeSetter keySetter = ComposeNodeSetters.setKeyHash;
                    // The key hash is written only on insertion or when the remembered value
                    // differs, which avoids a write on every recomposition.
                    if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), compositeKeyHash)) {
                        ComposerUtils.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, keySetter);
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.setModifier, materialized);
                    // Column content receives the ColumnContent scope and flags 6; the box
                    // variants pass flags 0 and no scope.
                    this.$content.invoke(ColumnContent.INSTANCE, composer, 6);
                    // Closes the node opened by startNode; each startNode needs exactly one
                    // endNode.
                    composer.endNode(true);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ComposerHandle composer = (ComposerHandle) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipGroup();
                } else {
                    // Variant 1 sizes the box from ThemeDimens width and height.
                    Modifier2 modifier = androidx.compose.foundation.layout.c.l(EmptyModifier.INSTANCE, ThemeDimens.width, ThemeDimens.height);
                    IntrinsicMeasurePolicy policy = BoxPolicies.boxPolicy(LayoutTokens.boxAlignment, false);
                    int compositeKeyHash = CoroutineLauncher.currentKeyHash(composer);
                    ComposerNode locals = composer.currentLocals();
                    Modifier2 materialized = ComposeUtils.applyModifier(composer, modifier);
                    ComposeHelpers.INSTANCE.getClass();
                    NodeFactory factory = ComposeNodeSetters.nodeFactory;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, policy);
                    NodeUpdater.set(composer, ComposeNodeSetters.setLocals, locals);
                    NodeSetter keySetter = ComposeNodeSetters.setKeyHash;
                    if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), compositeKeyHash)) {
                        ComposerUtils.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, keySetter);
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.setModifier, materialized);
                    this.$content.invoke(composer, 0);
                    composer.endNode(true);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                ComposerHandle composer = (ComposerHandle) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipGroup();
                } else {
                    // Variant 2 passes 1.0f to the modifier.
                    Modifier2 modifier = androidx.compose.foundation.layout.c.e(EmptyModifier.INSTANCE, 1.0f);
                    IntrinsicMeasurePolicy policy = BoxPolicies.boxPolicy(LayoutTokens.boxAlignment, false);
                    int compositeKeyHash = CoroutineLauncher.currentKeyHash(composer);
                    ComposerNode locals = composer.currentLocals();
                    Modifier2 materialized = ComposeUtils.applyModifier(composer, modifier);
                    ComposeHelpers.INSTANCE.getClass();
                    NodeFactory factory = ComposeNodeSetters.nodeFactory;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, policy);
                    NodeUpdater.set(composer, ComposeNodeSetters.setLocals, locals);
                    NodeSetter keySetter = ComposeNodeSetters.setKeyHash;
                    if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), compositeKeyHash)) {
                        ComposerUtils.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, keySetter);
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.setModifier, materialized);
                    this.$content.invoke(composer, 0);
                    composer.endNode(true);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                ComposerHandle composer = (ComposerHandle) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipGroup();
                } else {
                    // Variant 3 sizes the box from LayoutDefaults2 width and height.
                    Modifier2 modifier = androidx.compose.foundation.layout.c.a(EmptyModifier.INSTANCE, LayoutDefaults2.width, LayoutDefaults2.height);
                    IntrinsicMeasurePolicy policy = BoxPolicies.boxPolicy(LayoutTokens.boxAlignment, false);
                    int compositeKeyHash = CoroutineLauncher.currentKeyHash(composer);
                    ComposerNode locals = composer.currentLocals();
                    Modifier2 materialized = ComposeUtils.applyModifier(composer, modifier);
                    ComposeHelpers.INSTANCE.getClass();
                    NodeFactory factory = ComposeNodeSetters.nodeFactory;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, policy);
                    NodeUpdater.set(composer, ComposeNodeSetters.setLocals, locals);
                    NodeSetter keySetter = ComposeNodeSetters.setKeyHash;
                    if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), compositeKeyHash)) {
                        ComposerUtils.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, keySetter);
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.setModifier, materialized);
                    this.$content.invoke(composer, 0);
                    composer.endNode(true);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                ComposerHandle composer = (ComposerHandle) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipGroup();
                } else {
                    // Any variant outside 0 to 3 ends here and uses the SizeConstants2 sizes.
                    Modifier2 modifier = androidx.compose.foundation.layout.c.p(EmptyModifier.INSTANCE, SizeConstants2.minSize, SizeConstants2.defaultSize);
                    IntrinsicMeasurePolicy policy = BoxPolicies.boxPolicy(LayoutTokens.boxAlignment, false);
                    int compositeKeyHash = CoroutineLauncher.currentKeyHash(composer);
                    ComposerNode locals = composer.currentLocals();
                    Modifier2 materialized = ComposeUtils.applyModifier(composer, modifier);
                    ComposeHelpers.INSTANCE.getClass();
                    NodeFactory factory = ComposeNodeSetters.nodeFactory;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, policy);
                    NodeUpdater.set(composer, ComposeNodeSetters.setLocals, locals);
                    NodeSetter keySetter = ComposeNodeSetters.setKeyHash;
                    if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), compositeKeyHash)) {
                        ComposerUtils.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, keySetter);
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.setModifier, materialized);
                    this.$content.invoke(composer, 0);
                    composer.endNode(true);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
