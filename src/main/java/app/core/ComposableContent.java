/*
 * Adapts a stored composable lambda to a Function2 of composer and change flags, with kind
 * choosing how the content is emitted. Kind 0 passes WeightModifierFactory as the content's scope,
 * and kind 1 calls the content with the composer alone. Kind 3 emits a padded layout node with a
 * box measure policy and composes the content inside it. Every branch that runs either invokes the
 * content or calls skipToGroupEnd when the composer may skip.
 */
package app.core;


import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.core.ComposerAndNavCalls;
import app.core.BoxPolicies;

public final class ComposableContent implements Function2 {
    public final int kind;
    public final ComposableLambdaImpl content;

    public ComposableContent(ComposableLambdaImpl content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The low two bits of flags equal 2 only when nothing changed. Example: flags 2
                // gives false, so the composer may skip; flags 3 gives true with bit 0 set, so the
                // content runs.
                int flags = ((Number) obj2).intValue();
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    WeightModifierFactory weightModifierFactory = WeightModifierFactory.INSTANCE;
                    Integer changed = 6;
                    this.content.invoke(weightModifierFactory, composer, changed);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                // Example: flags 2 while the composer is skipping goes to skipToGroupEnd; any
                // other flag value, or a composer that is not skipping, runs the content.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Integer changed = 0;
                    this.content.invoke(composer, changed);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 2 (built only by AetherUiKtOther, out of the build) and the default branch wait in
            // ComposableContentOther.java: they read Dimens.verticalPadding (SettingsWidgets' Dimens is private and
            // holds no such value) and hI.a_4, the column scope under R8's name.
            case 2:
            default:
                // Kind 2 falls through to here with every other unhandled value, so the message
                // names the kind, for example "ComposableContent kind 2".
                throw new IllegalArgumentException("ComposableContent kind " + this.kind);
            // Differs from case 2 in three ways: horizontal padding of 12, a measure policy from
            // BoxPolicies.d with boxAlignment, and content called without a scope.
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Modifier paddedModifier = UiCalls.padding(Modifier.Companion, 12, 0.0f, 2);
                    MeasurePolicy measurePolicy = BoxPolicies.d(LayoutTokens.boxAlignment, false);
                    // The key hash is read before the node starts, so it reflects this position in
                    // the composition.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeUtils.materialize(composer, paddedModifier);
                    ComposeHelpers.Companion.getClass();
                    Function0 factory = ComposeNodeSetters.factory;
                    // startReusableNode must be paired with endNode below. The node is created
                    // while inserting and reused otherwise.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, locals, key hash and modifier are applied in that order,
                    // all before the content runs, so children compose under a fully configured
                    // node.
                    ComposerAndNavCalls.O(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
                    ComposerAndNavCalls.O(composer, ComposeNodeSetters.setLocals, locals);
                    Function2 setKeyHash = ComposeNodeSetters.setKeyHash;
                    // The key hash is written only on insertion or when the remembered value
                    // differs, so an unchanged hash is not rewritten on each recomposition.
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        ComposerUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposerAndNavCalls.O(composer, ComposeNodeSetters.setModifier, materialized);
                    Integer changed = 0;
                    // The content runs between startReusableNode and endNode, so whatever it emits
                    // becomes children of this node.
                    this.content.invoke(composer, changed);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
