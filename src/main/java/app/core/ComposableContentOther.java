// Kind 2 and the default branch of ComposableContent (app/core/ComposableContent.java, an R8-merged composable lambda
// class behind a kind switch), moved here unchanged: they read Dimens.verticalPadding (no Dimens with that value is in
// the sources; SettingsWidgets' Dimens is private; hI.a_4 is now ColumnScopeInstance.INSTANCE). Kind 2 is built
// only by AetherUiKtOther.java. They belong to ComposableContent and move back there once these compile.
package app.core;


import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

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


/**
 * Wraps a column body and emits it inside one column layout node; kind picks whether that column
 * gets vertical padding.
 */
final class ComposableContentOther {
    /**
     * 2 selects the padded column; every other value falls to the default branch, which builds the
     * same column without padding.
     */
    final int kind;
    final ComposableLambdaImpl content;

    ComposableContentOther(ComposableLambdaImpl content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    /**
     * Takes the composer and the changed flags. It emits one column node with the content inside,
     * or skips, and returns Unit in both cases.
     */
    final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 2: {
                Composer composer = (Composer) obj;
                // When the low two bits are 2, neither a change nor a forced run was signalled.
                // Only then, and only while the composer may skip, is the node left alone. Flags 2
                // with skipping allowed skip; flags 0 or 3 always emit.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Only vertical padding is applied here; the horizontal value is 0.
                    Modifier paddedModifier = UiCalls.padding(Modifier.Companion, 0.0f, Dimens.verticalPadding, 1);
                    MeasurePolicy columnPolicy = LayoutFactory.columnPolicy(AlignmentValues.top, LayoutTokens.columnAlignment, composer, 0);
                    // Compose's key hash for this position, folded from long to int; it is stored
                    // on the node further down.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeUtils.materialize(composer, paddedModifier);
                    ComposeHelpers.Companion.getClass();
                    Function0 factory = ComposeNodeSetters.factory;
                    // startReusableNode must be matched by the endNode below. A node is created
                    // only while the composer is inserting new content; otherwise the existing
                    // node is reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy and composition locals are handed to their setters on
                    // every pass, whether the node is new or reused.
                    ComposerAndNavCalls.O(composer, ComposeNodeSetters.setMeasurePolicy, columnPolicy);
                    ComposerAndNavCalls.O(composer, ComposeNodeSetters.setLocals, locals);
                    Function2 setKeyHash = ComposeNodeSetters.setKeyHash;
                    // The key hash is written only on insertion or when the remembered slot holds
                    // a different value, so an unchanged position costs no update.
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        ComposerUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposerAndNavCalls.O(composer, ComposeNodeSetters.setModifier, materialized);
                    ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
                    // 6 sets both flag bits of the content's first parameter, marking the scope
                    // argument as static, since ColumnScopeInstance is a singleton.
                    Integer changed = 6;
                    this.content.invoke(columnScope, composer, changed);
                    // Closes the node opened above; the content's children were emitted inside it.
                    composer.endNode();
                } else {
                    // Skipping leaves the previous node and all of its children in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same node sequence as case 2, but with Modifier.Companion and no padding.
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The materialized modifier is only the empty Modifier chain, so the column
                    // sits directly against its parent's edges.
                    Modifier.Companion modifier = Modifier.Companion;
                    MeasurePolicy columnPolicy = LayoutFactory.columnPolicy(AlignmentValues.top, LayoutTokens.columnAlignment, composer, 0);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeUtils.materialize(composer, modifier);
                    ComposeHelpers.Companion.getClass();
                    Function0 factory = ComposeNodeSetters.factory;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerAndNavCalls.O(composer, ComposeNodeSetters.setMeasurePolicy, columnPolicy);
                    ComposerAndNavCalls.O(composer, ComposeNodeSetters.setLocals, locals);
                    Function2 setKeyHash = ComposeNodeSetters.setKeyHash;
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        ComposerUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposerAndNavCalls.O(composer, ComposeNodeSetters.setModifier, materialized);
                    ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
                    Integer changed = 6;
                    this.content.invoke(columnScope, composer, changed);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
