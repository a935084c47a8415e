/*
 * Builds a pending request's card in Compose through one three-argument callback whose kind field
 * picks the branch. Any kind other than 0 runs inside a lazy list item and emits a full-width card
 * tinted from the theme's surface role. That card's content is a new instance of this class with
 * kind 0 and the same item and handler. Kind 0 runs in the card's column scope and emits an outer
 * layout node holding the request's prompt and a nested node holding two option buttons. Each
 * button gets an action built from the item and handler, remembered across recompositions until
 * either input changes.
 */
package app.core;

import com.priviren.app.compose.UiText;

import androidx.compose.foundation.layout.ColumnScope;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.material3.CardDefaults;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardContentLambda implements TripleFunction {
    /**
     * 0 selects the card content; every other value selects the list-item wrapper.
     */
    public final int kind;
    public final PendingRequest item;
    public final WorkflowRunObserver onAction;

    public CardContentLambda(int kind, PendingRequest item, WorkflowRunObserver onAction) {
        this.kind = kind;
        this.item = item;
        this.onAction = onAction;
    }

    @Override public Object invoke(Object a, Object b, Object c) {
        switch (kind) {
            case 0: {
                ColumnScope cardScope = (ColumnScope) a;
                Composer composer = (Composer) b;
                int changed = ((Number) c).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                // When the change flags masked with 17 equal 16 and the composer allows skipping,
                // the group is skipped and the previous output stays in place.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipCurrentGroup();
                } else {
                    // The outer node fills the width with 16 of padding and uses a center-aligned
                    // measure policy.
                    Modifier paddedModifier = UiCalls.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 16);
                    MeasureResult rowMeasure = LayoutFactory.create(AlignmentValues.center, LayoutTokens.surfaceTokens, composer, 0);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap node = composer.getCurrentCompositionLocalMap();
                    Modifier outerModifier = ComposeUtils.rememberModifierScoped(composer, paddedModifier);
                    ComposeHelpers.instance.getClass();
                    Function0 factory = ComposeNodeSetters.factory;
                    // Node emission keeps a fixed order: start the node, create it on first insert
                    // or reuse the existing one, then set measure policy, composition locals,
                    // composite key and modifier, and later close it with endNode.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
                    Updater.set(composer, setMeasurePolicy, rowMeasure);
                    Function2 setNode = ComposeNodeSetters.setNode;
                    Updater.set(composer, setNode, node);
                    Function2 setKey = ComposeNodeSetters.setKey;
                    // The key is written only on first insert or when the stored key differs, so
                    // unchanged keys cause no update.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        CompositeKeyUpdater.update(keyHash, composer, keyHash, setKey);
                    }
                    Function2 setModifier = ComposeNodeSetters.setModifier;
                    Updater.set(composer, setModifier, outerModifier);
                    // The prompt text is the first child of the outer node.
                    UiText.Text(this.item.prompt, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    // The nested node also fills the width, with 8 passed as the second padding
                    // value, and uses a start-aligned policy.
                    Modifier spacedModifier = UiCalls.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 8, 0.0f, 0.0f, 13);
                    MeasurePolicy columnMeasure = RememberHelper.rememberCachedValue(AlignmentValues.start, LayoutTokens.typeTokens, composer, 6);
                    int innerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap innerNode = composer.getCurrentCompositionLocalMap();
                    Modifier innerModifier = ComposeUtils.rememberModifierScoped(composer, spacedModifier);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setMeasurePolicy, columnMeasure);
                    Updater.set(composer, setNode, innerNode);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), innerKeyHash)) {
                        CompositeKeyUpdater.update(innerKeyHash, composer, innerKeyHash, setKey);
                    }
                    Updater.set(composer, setModifier, innerModifier);
                    // Each action lives in its own keyed replace group, so the two remembered
                    // slots stay distinct.
                    composer.startReplaceGroup(-1768661952);
                    boolean primaryChanged = composer.changedInstance(this.onAction) | composer.changed(this.item);
                    Object primaryAction = composer.rememberedValue();
                    Object empty = ComposerDefaults.EMPTY;
                    // A fresh action is built when the handler instance or the item changed, or
                    // when nothing was remembered yet (the EMPTY sentinel); otherwise the stored
                    // action is reused.
                    if (primaryChanged || primaryAction == empty) {
                        primaryAction = new PendingDecisionAction(0, this.item, this.onAction);
                        composer.updateRememberedValue(primaryAction);
                    }
                    composer.endReplaceGroup();
                    // Primary button: action kind 0, with ContentLambdas.primary as its content.
                    ComposeUtils.showOptionsMenuPlain((Thunk) primaryAction, null, false, null, null, null, null, null, null, ContentLambdas.primary, composer, 805306368, 510);
                    composer.startReplaceGroup(-1768658623);
                    boolean secondaryChanged = composer.changedInstance(this.onAction) | composer.changed(this.item);
                    Object secondaryAction = composer.rememberedValue();
                    if (secondaryChanged || secondaryAction == empty) {
                        // Kind 1 marks the secondary choice on the same item and handler.
                        secondaryAction = new PendingDecisionAction(1, this.item, this.onAction);
                        composer.updateRememberedValue(secondaryAction);
                    }
                    composer.endReplaceGroup();
                    ComposeUtils.showOptionsMenuPlain((Thunk) secondaryAction, null, false, null, null, null, null, null, null, ContentLambdas.secondary, composer, 805306368, 510);
                    // The first endNode closes the nested node and the second closes the outer
                    // one, matching the two startNode calls; dropping either leaves the node tree
                    // unbalanced.
                    composer.endNode();
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope) a;
                Composer composer = (Composer) b;
                int changed = ((Number) c).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipCurrentGroup();
                } else {
                    Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    // Reads the current color scheme from the composition local, so the card
                    // follows the active theme.
                    ColorScheme colorScheme = (ColorScheme) composer.consume(ColorLocal.current);
                    // The body is wrapped with a fixed key so it is tracked across recompositions;
                    // passing kind 0 routes it to the first branch.
                    CardDefaults.Card(modifier, null, CardContent.colorFor(ColorRoles.surface(colorScheme), composer, 0), null, null,
                            CardColors.composableLambda(-1412249686, new CardContentLambda(0, this.item, this.onAction), composer), composer, 196614, 26);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
