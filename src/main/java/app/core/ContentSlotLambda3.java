/*
 * Composable body that emits one layout node wrapping ContentSlotRenderer output. A graphics-layer
 * block keyed on the composition key is remembered, and kind picks which of two ScopedLambda
 * variants is used. The node then gets a cached box measure policy, the current composition-local
 * map, the composite key hash and the resolved modifier. The children are rendered inside the
 * node.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ContentSlotLambda3 extends Lambda implements Function2 {
    /**
     * Chooses the ScopedLambda variant: 0 gives 2, any other value gives 3.
     */
    public final int kind;
    public final /* synthetic */ ComposeKey $compositionKey;
    public final /* synthetic */ long $hash;
    public final /* synthetic */ TextStyle $content;
    public final /* synthetic */ Function2 $innerContent;

    public ContentSlotLambda3(ComposeKey composeKey, long hash, TextStyle textStyle, Function2 function2, int kind) {
        super(2);
        this.kind = kind;
        this.$compositionKey = composeKey;
        this.$hash = hash;
        this.$content = textStyle;
        this.$innerContent = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // If the low two bits of the flags argument are 2 and the composer is skipping, the group
        // is skipped and its earlier output is kept.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion emptyModifier = Modifier.Companion;
            ComposeKey compositionKey = this.$compositionKey;
            boolean operator2 = composer.changed(compositionKey);
            Object rememberedValue = composer.rememberedValue();
            Object value = ThemeDefaults2.defaultSpacing;
            // A new block is built only when the key changed or the slot still holds
            // ThemeDefaults2.defaultSpacing, which this code treats as nothing remembered yet.
            // Otherwise the same instance is reused across recompositions.
            if (operator2 || rememberedValue == value) {
                // The two variants remember different layer blocks
                rememberedValue = new ScopedLambda(compositionKey, this.kind == 0 ? 2 : 3);
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier layerModifier = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(emptyModifier, (UnaryFunction) rememberedValue);
            MeasurePolicy resolvedMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.contentAlignment, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNode = composer.getCurrentCompositionLocalMap();
            Modifier resolvedModifier = ComposeLayoutHelper.rememberModifierScoped(composer, layerModifier);
            ComposeHelpers.INSTANCE.getClass();
            Function0 nodeFactory = ComposeNodeSetters.nodeFactory;
            // startNode and endNode must bracket all node updates and the child rendering. A node
            // is created on first insertion and reused on later compositions.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.measurePolicySetter, resolvedMeasurePolicy);
            Updater.set(composer, ComposeNodeSetters.composerNodeSetter, composerNode);
            Function2 keyHashSetter = ComposeNodeSetters.keyHashSetter;
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so an unchanged node is not rewritten.
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                ComposerUtils.setIfNotEqual(keyHash, composer, keyHash, keyHashSetter);
            }
            Updater.set(composer, ComposeNodeSetters.modifierSetter, resolvedModifier);
            // Children are rendered between the node updates and endNode, so they become children
            // of this node.
            ContentSlotRenderer.render(this.$hash, this.$content, this.$innerContent, composer, 0);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
