/*
 * Composable content for one row of a reorderable model list, called with the reorder scope, a
 * dragging flag, the composer and change flags. It looks up the provider instance whose id matches
 * the row's instance id to get a label. It then emits a column node holding an optional divider
 * and a box node with the ModelRow. The row's position, taken from the ordered items size plus an
 * offset, decides whether a divider is drawn and which first/last background applies. The click
 * action is remembered, so it is rebuilt only when the scroll state or key changes.
 */
package app.core;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ReorderableItemContent2 implements Function4 {
    public final ModelEntry2 $key;
    public final int $lastIndex;
    public final ArrayList $orderedItems;
    public final int $patchedOffset;
    public final ChatRepository2 $scrollState;
    public final ModelList this$0;

    public ReorderableItemContent2(ModelList model, ArrayList orderedItems, int patchedOffset, ModelEntry2 key, int lastIndex, ChatRepository2 scrollState) {
        this.this$0 = model;
        this.$orderedItems = orderedItems;
        this.$patchedOffset = patchedOffset;
        this.$key = key;
        this.$lastIndex = lastIndex;
        this.$scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ReorderScope reorderScope = (ReorderScope) obj;
        boolean isDragging = ((Boolean) obj2).booleanValue();
        Composer composer = (Composer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(reorderScope, "$this$ReorderableItem");
        // When the incoming flags leave open whether the reorder scope changed, the composer is
        // asked and its answer is merged into the flags.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(reorderScope) ? 4 : 2;
        }
        // The whole row is skipped only when the flag test and the composer's getSkipping both
        // allow it; otherwise everything below is emitted.
        if ((changedFlags & 0x83) != 130 || !composer.getSkipping()) {
            ProviderInstance providerInstance = null;
            // A linear search keeps the first instance whose id equals the key's instanceId. With
            // no match the label stays null and is passed to ModelRow as it is.
            Iterator it = this.this$0.instances.iterator();
            while (it.hasNext()) {
                ProviderInstance next = (ProviderInstance) it.next();
                if (Intrinsics.areEqual(next.id, this.$key.instanceId)) {
                    providerInstance = next;
                    break;
                }
            }
            String label = providerInstance != null ? providerInstance.label : null;
            // The position is read on each composition. With 3 ordered items and offset 0 the row
            // sits at position 3, so it gets a divider, and with lastIndex 4 it also gets the
            // last-item background because 3 equals 4 - 1.
            int position = this.$orderedItems.size() + this.$patchedOffset;
            Modifier.Companion emptyModifier = Modifier.Companion;
            MeasurePolicy columnPolicy = BoxAlignment.measurePolicy(Alignments.top, GlobalEventLogger.start, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposeLayoutHelper.rememberModifierScoped(composer, emptyModifier);
            Compose.Companion.getClass();
            Function0 nodeConstructor = ComposeNodeKeys.nodeConstructor;
            // Each node follows the same sequence: start a reusable node, create it when inserting
            // or reuse the existing one, then set measure policy, locals, composite key hash and
            // modifier. The two nested nodes are closed by the two endNode calls at the end.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            ComposeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeNodeKeys.setLocals;
            ComposeUpdater.set(composer, setLocals, localMap);
            Function2 setCompositeKeyHash = ComposeNodeKeys.setCompositeKeyHash;
            // The key hash is written only when inserting or when the remembered value differs, so
            // an unchanged row does not rewrite it on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                CompositionHelpers.updateCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeNodeKeys.setModifier;
            ComposeUpdater.set(composer, setModifier, modifier);
            // The replace group keeps the conditional divider's slots apart, so adding or dropping
            // the divider does not shift the nodes after it.
            composer.startReplaceGroup(1406705548);
            if (position != 0) {
                ModelUiKt.ItemDivider(0, composer);
            }
            composer.endReplaceGroup();
            Modifier itemModifier = ModelUiKt.itemBackground(position == 0, position == this.$lastIndex - 1, composer);
            MeasurePolicy boxPolicy = CardFactory.measurePolicy(GlobalEventLogger.topStart, false);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposeLayoutHelper.rememberModifierScoped(composer, itemModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            ComposeUpdater.set(composer, setLocals, localMap2);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode2))) {
                CompositionHelpers.updateCompositeKeyHash(hashCode2, composer, hashCode2, setCompositeKeyHash);
            }
            ComposeUpdater.set(composer, setModifier, modifier2);
            String title = this.$key.descriptor().displayName;
            composer.startReplaceGroup(-1482685644);
            ChatRepository2 scrollState = this.$scrollState;
            boolean changed = composer.changedInstance(scrollState) | composer.changedInstance(this.$key);
            Object remembered = composer.rememberedValue();
            // A new BoundAction is built when the scroll state or key instance changed, or when
            // the remembered slot still holds ComposerDefaults.defaultSpacing. Otherwise the
            // stored one is reused, and ModelRow sees a stable click handler.
            if (changed || remembered == ComposerDefaults.defaultSpacing) {
                remembered = new BoundAction(scrollState, 16, this.$key);
                composer.updateRememberedValue(remembered);
            }
            Thunk onClick = (Thunk) remembered;
            composer.endReplaceGroup();
            // The reorder scope supplies the row's drag handle through ComposeUpdater.dragHandle.
            ModelUiKt.ModelRow(title, label, null, onClick, ComposeUpdater.dragHandle(reorderScope), composer, 384);
            // Closes the box node first and then the column node, matching the two
            // startReusableNode calls in reverse order.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
