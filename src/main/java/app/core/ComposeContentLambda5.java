/*
 * Composable content lambda that, per variant, emits one layout node and runs the wrapped content
 * inside it. Variant 0 builds a column with the empty Modifier and passes ColumnContent.INSTANCE
 * with flags 6 to the content; variants 1 to 3 and the default build a box with boxAlignment,
 * sized by requiredSize, fillMaxWidth, defaultMinSize or size, and call the content with flags 0.
 * Every branch follows the same order: skip check, policy and modifier setup, start node, create
 * or reuse it, set policy, locals, key hash and modifier, run the content, end node.
 */
package app.core;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComposeContentLambda5 extends Lambda implements Function2 {
    /**
     * Chooses the layout branch in invoke; values other than 0 to 3 take the default branch.
     */
    public final int variant;
    /**
     * Wrapped content, invoked once per non-skipped call inside the emitted node.
     */
    public final ComposableLambdaImpl $content;

    public ComposeContentLambda5(ComposableLambdaImpl content, int variant) {
        super(2);
        this.variant = variant;
        this.$content = content;
    }

    /**
     * composerObj must be a Composer and changedObj a Number; other types fail with
     * ClassCastException at the casts.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // Runs unless the low two bits of the changed flags equal 2 and the composer may
                // skip; changed 6 gives 2 and skips when skipping is allowed, changed 7 gives 3
                // and runs.
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Modifier.Companion modifier = Modifier.Companion;
                    MeasurePolicy policy = ColumnPolicies.columnPolicy(AlignmentValues.vertical, LayoutTokens.columnAlignment, composer, 0);
                    // The key hash, locals and materialized modifier are gathered before startNode
                    // and written onto the node afterwards.
                    int compositeKeyHash = CoroutineLauncher.currentKeyHash(composer);
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    // applyModifier resolves the modifier chain against this composer before it is
                    // stored on the node.
                    Modifier materialized = ComposeUtils.applyModifier(composer, modifier);
                    ComposeHelpers.INSTANCE.getClass();
                    Function0 factory = ComposeNodeSetters.nodeFactory;
                    composer.startNode();
                    // When inserting, a new node is made with the shared factory; on recomposition
                    // the existing node is reused and only updated.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Setters run in a fixed order: measure policy, locals, key hash, modifier.
                    NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, policy);
                    NodeUpdater.set(composer, ComposeNodeSetters.setLocals, locals);
                    Function2 keySetter = ComposeNodeSetters.setKeyHash;
                    // The key hash is written only on insertion or when the remembered value
                    // differs, so an unchanged hash costs no update.
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), compositeKeyHash)) {
                        ComposerUtils.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, keySetter);
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.setModifier, materialized);
                    // The column variant hands its content a ColumnContent receiver and changed
                    // flags 6.
                    this.$content.invoke(ColumnContent.INSTANCE, composer, 6);
                    // endNode closes the node opened by startNode; the content emitted between
                    // them becomes its children.
                    composer.endNode();
                } else {
                    // A skipped group keeps its previous output untouched.
                    composer.skipCurrentGroup();
                }
                // Returns Unit in every branch; the lambda is used only for its effect on the
                // composer.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                // Same skip test as variant 0, written in positive form.
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipCurrentGroup();
                } else {
                    // Fixed width and height from ThemeDimens via requiredSize.
                    Modifier modifier = UiCalls.requiredSize(Modifier.Companion, ThemeDimens.width, ThemeDimens.height);
                    // Box measure policy with boxAlignment; the false argument is passed unchanged
                    // in every box variant.
                    MeasurePolicy policy = BoxPolicies.boxPolicy(LayoutTokens.boxAlignment, false);
                    int compositeKeyHash = CoroutineLauncher.currentKeyHash(composer);
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeUtils.applyModifier(composer, modifier);
                    ComposeHelpers.INSTANCE.getClass();
                    Function0 factory = ComposeNodeSetters.nodeFactory;
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, policy);
                    NodeUpdater.set(composer, ComposeNodeSetters.setLocals, locals);
                    Function2 keySetter = ComposeNodeSetters.setKeyHash;
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), compositeKeyHash)) {
                        ComposerUtils.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, keySetter);
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.setModifier, materialized);
                    // Box content gets no receiver and changed flags 0.
                    this.$content.invoke(composer, 0);
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipCurrentGroup();
                } else {
                    // Fraction 1.0 fills all of the available width.
                    Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    // Variants 1 to 3 and the default share this policy and differ only in the
                    // size modifier.
                    MeasurePolicy policy = BoxPolicies.boxPolicy(LayoutTokens.boxAlignment, false);
                    int compositeKeyHash = CoroutineLauncher.currentKeyHash(composer);
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeUtils.applyModifier(composer, modifier);
                    ComposeHelpers.INSTANCE.getClass();
                    Function0 factory = ComposeNodeSetters.nodeFactory;
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, policy);
                    NodeUpdater.set(composer, ComposeNodeSetters.setLocals, locals);
                    Function2 keySetter = ComposeNodeSetters.setKeyHash;
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), compositeKeyHash)) {
                        ComposerUtils.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, keySetter);
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.setModifier, materialized);
                    this.$content.invoke(composer, 0);
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipCurrentGroup();
                } else {
                    Modifier modifier = UiCalls.defaultMinSize(Modifier.Companion, LayoutDefaults2.width, LayoutDefaults2.height);
                    MeasurePolicy policy = BoxPolicies.boxPolicy(LayoutTokens.boxAlignment, false);
                    int compositeKeyHash = CoroutineLauncher.currentKeyHash(composer);
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeUtils.applyModifier(composer, modifier);
                    ComposeHelpers.INSTANCE.getClass();
                    Function0 factory = ComposeNodeSetters.nodeFactory;
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, policy);
                    NodeUpdater.set(composer, ComposeNodeSetters.setLocals, locals);
                    Function2 keySetter = ComposeNodeSetters.setKeyHash;
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), compositeKeyHash)) {
                        ComposerUtils.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, keySetter);
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.setModifier, materialized);
                    this.$content.invoke(composer, 0);
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            // Covers every variant value other than 0 to 3, sizing the box through UiCalls.size
            // with SizeConstants2 minSize and defaultSize.
            default: {
                Composer composer = (Composer) composerObj;
                // Low two bits 2 plus a skipping composer means the whole box, content included,
                // is left as last composed.
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipCurrentGroup();
                } else {
                    Modifier modifier = UiCalls.size(Modifier.Companion, SizeConstants2.minSize, SizeConstants2.defaultSize);
                    MeasurePolicy policy = BoxPolicies.boxPolicy(LayoutTokens.boxAlignment, false);
                    int compositeKeyHash = CoroutineLauncher.currentKeyHash(composer);
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeUtils.applyModifier(composer, modifier);
                    ComposeHelpers.INSTANCE.getClass();
                    Function0 factory = ComposeNodeSetters.nodeFactory;
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, policy);
                    NodeUpdater.set(composer, ComposeNodeSetters.setLocals, locals);
                    Function2 keySetter = ComposeNodeSetters.setKeyHash;
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), compositeKeyHash)) {
                        ComposerUtils.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, keySetter);
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.setModifier, materialized);
                    this.$content.invoke(composer, 0);
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
