/*
 * Composable content for an optional section. It always draws a switch row built from the header
 * action, the expanded flag and a title text. Only when expanded is false does it emit a layout
 * node holding two buttons: body with its enabled flag and footer with the visible flag. The node
 * is built by hand in a fixed order: start a reusable node, create or reuse it, set the measure
 * policy, composition locals, key hash and modifier, compose the children, then end the node.
 */
package app.core;


import kotlin.jvm.functions.Function0;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OptionalSectionContent extends Lambda implements Function2 {

    public final Thunk header;
    public final boolean expanded;
    public final String title;
    public final Thunk body;
    public final boolean bodyEnabled;
    public final Thunk footer;
    public final boolean visible;

    public OptionalSectionContent(Thunk header, boolean expanded, String title, Thunk body, boolean bodyEnabled, Thunk footer, boolean visible) {
        super(2);
        this.header = header;
        this.expanded = expanded;
        this.title = title;
        this.body = body;
        this.bodyEnabled = bodyEnabled;
        this.footer = footer;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        // As in Compose, no changed arguments plus a skipping composer means the section is
        // skipped whole.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposableLambdaImpl titleContent = ActionParser.composableLambda(1377272806, new TextContentComposable(this.title, 1), composer);
            ContentHelpers.switchRow(this.header, this.expanded, null, titleContent, composer, 3072);
            // The two buttons appear only while the flag is false.
            if (!this.expanded) {
                Modifier.Companion modifier = Modifier.Companion;
                MeasurePolicy measurePolicy = RememberHelper.rememberCachedValue(AlignmentValues.INSTANCE, LayoutTokens.start, composer, 0);
                int keyHash = CoroutineLauncher.currentCompositeKeyHash(composer);
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposeUtils.rememberModifierScoped(composer, modifier);
                Function0 factory = ComposeNodeSetters.constructor;
                composer.startReusableNode();
                // On first composition a node is created from the factory. On recomposition the
                // existing node is reused, so the setters below only push values that changed.
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
                NodeUpdater.set(composer, ComposeNodeSetters.setCompositionLocalMap, localMap);
                Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
                // The key hash is written when inserting or when it differs from the remembered
                // value, which avoids redundant updates.
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                    ComposerUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                NodeUpdater.set(composer, ComposeNodeSetters.setModifier, materialized);
                ComposableLambdaImpl primary = ContentLambdas.primaryLabel;
                // The buttons are composed after the node is started and before endNode, so they
                // become its children. endNode must pair with startReusableNode.
                AppUtils4.button(this.body, null, this.bodyEnabled, null, null, primary, composer, 196608, 26);
                ComposableLambdaImpl secondary = ContentLambdas.secondaryLabel;
                AppUtils4.button(this.footer, null, this.visible, null, null, secondary, composer, 196608, 26);
                composer.endNode();
            }
        }
        return Unit.INSTANCE;
    }
}
