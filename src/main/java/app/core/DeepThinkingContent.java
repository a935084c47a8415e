/*
 * Kind 0 emits the panel's layout tree by hand: a full-size outer node, an inner padded node
 * holding the header text, a weighted filler and the content slot, and then an AndroidView built
 * by a remembered factory. Any other kind builds a new kind-0 instance from the same colorArgb,
 * label and content and passes it through rememberComposableLambda, so both paths draw identical
 * content. Each node follows one sequence: start a reusable node, create or reuse it, then set the
 * measure policy, composition locals, composite key and modifier before adding its children.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.LayoutWeightElement;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Composable content of the "Deep Thinking" panel; the other kind wraps it in a full-size surface.
public final class DeepThinkingContent implements Function2 {

    /**
     * Passed unchanged into ColorLabelLambda together with label; a change in either value
     * rebuilds the AndroidView factory.
     */
    public final long colorArgb;

    public final String label;

    /**
     * Shown through ContentSlot.show inside the inner node, after the weighted filler.
     */
    public final Thunk content;
    public final int kind;

    public DeepThinkingContent(long packed, String label, Thunk content, int type) {
        this.kind = type;
        this.colorArgb = packed;
        this.label = label;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer2, Object tag) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composer2;
                // The low two bits of the changed value equal 2 when no input changed; if the
                // composer is also skipping, the whole group is kept as it was.
                if ((((Number) tag).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion emptyModifier = Modifier.Companion;
                    Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    MeasurePolicy columnPolicy = BoxAlignment.measure(Alignments.top, LayoutTokens.propagateMinConstraints, composer, 0);
                    // The hash of the current composite key is written to the node only when
                    // inserting or when it differs from the remembered value, so recomposition
                    // does not rewrite an unchanged key.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier applier = ComposeUtils.rememberModifierScoped(composer, fillElement);
                    ComposeHelpers composeInserter = ComposeHelpers.INSTANCE;
                    composeInserter.getClass();
                    Function0 nodeConstructor = ComposeNodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    // createNode runs only while the composer is inserting new content; on
                    // recomposition the existing node is reused through useNode.
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeNodeSetters.SET_MEASURE_POLICY;
                    Updater.set(composer, setMeasurePolicy, columnPolicy);
                    Function2 setLocals = ComposeNodeSetters.SET_RESOLVED_COMPOSITION_LOCALS;
                    Updater.set(composer, setLocals, locals);
                    Function2 setKeyHash = ComposeNodeSetters.SET_COMPOSITE_KEY_HASH;
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                        ComposerUtils.setCompositeKey(hashCode, composer, hashCode, setKeyHash);
                    }
                    Function2 setModifier = ComposeNodeSetters.SET_MODIFIER;
                    Updater.set(composer, setModifier, applier);
                    Alignment.Vertical vertical = LayoutTokens.rowVerticalAlignment;
                    // The inner node fills the width and gets padding of 12 and 8 from
                    // UiCalls.padding.
                    Modifier rowModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F), 12, 8);
                    MeasurePolicy rowPolicy = RememberHelper.rememberCachedValue(Alignments.start, vertical, composer, 48);
                    int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowApplier = ComposeUtils.rememberModifierScoped(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setMeasurePolicy, rowPolicy);
                    Updater.set(composer, setLocals, rowLocals);
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode1)) {
                        ComposerUtils.setCompositeKey(hashCode1, composer, hashCode1, setKeyHash);
                    }
                    Updater.set(composer, setModifier, rowApplier);
                    long fontSize = SpacingKt.intToPackedFloat(15);
                    TextOverflow clip = TextOverflow.Clip;
                    TextWidgets.text("Deep Thinking", null, AppUtilsKt2.shiftToHighBits(4280182517L), fontSize, null, clip, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
                    double weight = 1.0F;
                    // The weight is the constant 1, so this check passes; coerceAtMost then keeps
                    // the value at or below Float.MAX_VALUE before LayoutWeightElement is built.
                    if ((weight > 0.0 ? 1 : 0) == 0) {
                        IllegalArgument.check("invalid weight; must be greater than zero");
                    }
                    // A filler with weight 1 and fill set to true, placed between the header text
                    // and the content slot.
                    SettingsWidgets.ColumnBox(composer, new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0F, Float.MAX_VALUE), true));
                    ComposableLambdaImpl contentSlot = TokenDefaults.quinaryToken;
                    ContentSlot.show(this.content, null, false, null, null, null, null, null, null, contentSlot, composer, 805306368, 510);
                    // Closes the inner node; everything after this line belongs to the outer node.
                    composer.endNode();
                    composer.startReplaceableGroup(-1624664590);
                    final long color = this.colorArgb;
                    final String deepThinkingLabel = this.label;
                    // Uses | rather than || so that changed() runs for both values and both are
                    // recorded for the next comparison.
                    boolean shouldUpdate = composer.changed(color) | composer.changed(deepThinkingLabel);
                    Object rememberedValue = composer.rememberedValue();
                    // A new ColorLabelLambda is built when color or label changed, or when the
                    // slot still equals ThemeDefaults2.defaultSpacing. It is then stored so that
                    // later passes reuse the same factory.
                    if (shouldUpdate || rememberedValue == ThemeDefaults2.defaultSpacing) {
                        rememberedValue = new ColorLabelLambda(color, deepThinkingLabel, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    UnaryFunction factory = (UnaryFunction) rememberedValue;
                    composer.endReplaceGroup();
                    Modifier modifier2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F);
                    if (!(weight > 0.0)) {
                        IllegalArgument.check("invalid weight; must be greater than zero");
                    }
                    // The AndroidView fills the width and carries its own weight-1 element; the
                    // same remembered factory instance is passed as long as color and label stay
                    // unchanged.
                    androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factory, modifier2.then(new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0F, Float.MAX_VALUE), true)), null, composer, 0, 4);
                    // Closes the outer node opened at the start of this branch.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2_2 = (Composer) composer2;
                if ((((Number) tag).intValue() & 3) == 2 && composer2_2.getSkipping()) {
                    composer2_2.skipToGroupEnd();
                } else {
                    Modifier fillElement2 = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    // Wraps a fresh kind-0 instance under the fixed key -2112277498, so the
                    // remembered lambda keeps its identity across recompositions while its
                    // captured values are refreshed.
                    SurfaceStyles.ShadowedSurface(fillElement2, null, 0L, 0L, 0.0f, 0.0f, null, ActionParser.rememberComposableLambda(-2112277498, new DeepThinkingContent(this.colorArgb, this.label, this.content, 0), composer2_2), composer2_2, 12582918, 126);
                }
                return Unit.INSTANCE;
        }
    }
}
