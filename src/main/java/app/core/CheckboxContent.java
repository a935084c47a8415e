/*
 * Composable body for a checkable row: on each call it either skips because nothing changed, or
 * emits one layout node and runs the caller's content inside it with a ColumnScope. The node's
 * modifier is built from the captured modifier, checked flag, interaction source, colors, enabled
 * flag and onClick, then stretched to full width. The node gets a measure policy from the default
 * and image alignments, the current composition locals, the composite key hash and the scoped
 * modifier, in that order, between startNode and endNode.
 */
package app.core;

import androidx.compose.material3.CheckboxColors;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Every field is captured once at construction and read on each invocation, so a new instance is
 * needed to change any of them.
 */
public final class CheckboxContent extends Lambda implements Function2
{
    public final Modifier modifier;
    public final boolean checked;
    public final CacheTask interactionSource;
    public final CheckboxColors colors;
    public final boolean enabled;
    public final Thunk onClick;
    public final ComposableLambdaImpl content;
    
    public CheckboxContent(final Modifier modifier, final boolean checked, final CacheTask interactionSource, final CheckboxColors colors, final boolean enabled, final Thunk onClick, final ComposableLambdaImpl content) {
        super(2);
        this.modifier = modifier;
        this.checked = checked;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // The low two bits of the changed flags equal to 2, while the composer is skipping, mean
        // no input changed, so the whole group is skipped and content is not run.
        if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            final ScopeHolder scopeHolder = new ScopeHolder(4);
            final CacheTask interactionSource = this.interactionSource;
            final Thunk onClick = this.onClick;
            final Modifier modifier = this.modifier;
            final boolean checked = this.checked;
            final CheckboxColors colors = this.colors;
            final boolean enabled = this.enabled;
            // The selection-aware modifier is wrapped with fillMaxWidth at fraction 1.0, so the
            // row spans the full available width.
            final Modifier fullModifier = SizeKt.fillMaxWidth(androidx.compose.foundation.selection.b.a(modifier, checked, interactionSource, colors, enabled, scopeHolder, onClick), 1.0f);
            final AlignmentType alignment = ImageDecoder.alignment;
            final MeasureResult value = LayoutFactory.measurePolicy(AlignmentValues.Default, alignment, composer, 54);
            final int currentCompositeKeyHash = CoroutineLauncher.currentCompositeKeyHash(composer);
            final CompositionLocalMap compositionNode = composer.getCurrentCompositionLocalMap();
            final Modifier scopedModifier = ComposeUtils.rememberModifierScoped(composer, fullModifier);
            UiNode.Companion.getClass();
            // A new node is created only while the composer is inserting (first composition of
            // this spot); on later passes the existing node is reused, and the setters below
            // update it.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(UiNodeCompanion.Constructor);
            }
            else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, UiNodeCompanion.MeasurePolicy, value);
            ComposeUpdater.set(composer, UiNodeCompanion.Node, compositionNode);
            final Function2 compositeKeyHash = UiNodeCompanion.CompositeKeyHash;
            // The key hash is rewritten only on insertion or when the remembered value no longer
            // matches, which avoids redundant updates on plain recomposition.
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                ComposerUtils.updateKey(currentCompositeKeyHash, composer, currentCompositeKeyHash, compositeKeyHash);
            }
            ComposeUpdater.set(composer, UiNodeCompanion.SetModifier, scopedModifier);
            // Content runs after the node's properties are set and before endNode, so anything it
            // emits becomes a child of this node.
            this.content.invoke(ColumnScope.INSTANCE, composer, 6);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
