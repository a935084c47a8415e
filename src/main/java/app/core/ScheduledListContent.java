package app.core;

import com.priviren.app.R;

import java.util.List;

/**
 * Renders the list held in itemsState in one of three states: null shows a loading box, an empty
 * list shows a message, and any other list shows a lazy list. Variants 0 and 1 differ only in
 * their group keys, the empty-state string and the variant passed to LazyListContent2.
 */
public final class ScheduledListContent implements Function2 {
   public final int variant;
   public final Function2 onItemClick;
   public final MutableState2 itemsState;

   public ScheduledListContent(Function2 onItemClick, MutableState2 itemsState, int variant) {
      this.variant = variant;
      this.onItemClick = onItemClick;
      this.itemsState = itemsState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedFlags) {
      if (this.variant == 0) {
         Composer composer = (Composer) composerArg;
         // If the low two bits of changedFlags equal 2, no input changed. When the composer is
         // also skipping, the whole body is skipped and the previous output is kept.
         if ((((Number) changedFlags).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
         } else {
            List items = (List) this.itemsState.getValue();
            Modifier2 companion = Modifier2.Companion;
            // null and an empty list are different states. null means nothing has been loaded yet,
            // while an empty list means loading finished with no items.
            if (items == null) {
               // Items not loaded yet: show a progress indicator in a box
               composer.startReplaceGroup(1235974067);
               Modifier boxModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.c.e(companion, 1.0F), 120);
               MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignments.center, false);
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               ComposerNode composition = composer.currentLocalMap();
               Modifier materializedModifier = ComposeUtils.rememberModifierScoped(composer, boxModifier);
               Function0 nodeFactory = ComposeNodeSetters.constructor;
               // The node is created on first insertion and reused on recomposition. Each start
               // call must be matched by an end call below, or the composer's group structure
               // breaks.
               composer.startNode();
               if (composer.inserting) composer.createNode(nodeFactory);
               else composer.useNode();
               Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
               Updater.set(composer, ComposeNodeSetters.setLocalMap, composition);
               NodeSetter setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
               // The composite key hash is only written on insertion or when the remembered value
               // differs, so unchanged recompositions skip the setter.
               if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                  ComposerUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
               }
               Updater.set(composer, ComposeNodeSetters.setModifier, materializedModifier);
               ArcDrawer.draw(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
               // end(true) closes the node opened by startNode, and end(false) closes the replace
               // group opened at the top of this branch. Keep this order.
               composer.end(true);
               composer.end(false);
            } else if (items.isEmpty()) {
               composer.startReplaceGroup(1236175939);
               String message = AppUiHelpers.getStringRes(R.string.scheduled_task_no_messages_in_session, composer);
               ComposeUtils2.textField(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
               composer.end(false);
            } else {
               composer.startReplaceGroup(1236294421);
               Modifier listModifier = androidx.compose.foundation.layout.c.i(companion, 0.0F, 360, 1);
               composer.startReplaceGroup(-98664618);
               boolean itemsChanged = composer.changedInstance(items);
               Function2 function2 = this.onItemClick;
               // A non-short-circuit | makes both changed() calls run every time, so both
               // remembered slots are always read in the same order.
               boolean changed = itemsChanged | composer.changed(function2);
               Object cached = composer.rememberedValue();
               // The content lambda is rebuilt only when the items instance or onItemClick
               // changed, or when the slot still holds the ThemeDefaults2.defaultSpacing sentinel.
               // Otherwise the cached instance is reused.
               if (changed || cached == ThemeDefaults2.defaultSpacing) {
                  cached = new LazyListContent2(0, function2, items);
                  composer.updateRememberedValue(cached);
               }
               UnaryFunction listContent = (UnaryFunction) cached;
               composer.end(false);
               ComposableScaffold.lazyList(listModifier, null, null, false, null, null, null, false, null, listContent, composer, 6, 510);
               composer.end(false);
            }
         }
         return Unit.INSTANCE;
      } else {
         Composer composer = (Composer) composerArg;
         if ((((Number) changedFlags).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // Same three-state logic as variant 0, but the empty state shows the no-sessions
            // message.
            List items = (List) this.itemsState.getValue();
            Modifier2 companion = Modifier2.Companion;
            if (items == null) {
               // Items not loaded yet: show a progress indicator in a box
               composer.startReplaceGroup(2140137796);
               Modifier boxModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.c.e(companion, 1.0F), 120);
               MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignments.center, false);
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               ComposerNode composition = composer.currentLocalMap();
               Modifier materializedModifier = ComposeUtils.rememberModifierScoped(composer, boxModifier);
               Function0 nodeFactory = ComposeNodeSetters.constructor;
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
               Updater.set(composer, ComposeNodeSetters.setLocalMap, composition);
               NodeSetter setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
               if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                  ComposerUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
               }
               Updater.set(composer, ComposeNodeSetters.setModifier, materializedModifier);
               ArcDrawer.draw(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
               composer.end(true);
               composer.end(false);
            } else if (items.isEmpty()) {
               composer.startReplaceGroup(2140339327);
               String message = AppUiHelpers.getStringRes(R.string.scheduled_task_no_sessions, composer);
               ComposeUtils2.textField(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
               composer.end(false);
            } else {
               composer.startReplaceGroup(2140446556);
               Modifier listModifier = androidx.compose.foundation.layout.c.i(companion, 0.0F, 360, 1);
               composer.startReplaceGroup(-1039329745);
               boolean itemsChanged = composer.changedInstance(items);
               Function2 function2 = this.onItemClick;
               boolean changed = itemsChanged | composer.changed(function2);
               Object cached = composer.rememberedValue();
               if (changed || cached == ThemeDefaults2.defaultSpacing) {
                  cached = new LazyListContent2(1, function2, items);
                  composer.updateRememberedValue(cached);
               }
               UnaryFunction listContent = (UnaryFunction) cached;
               composer.end(false);
               ComposableScaffold.lazyList(listModifier, null, null, false, null, null, null, false, null, listContent, composer, 6, 510);
               composer.end(false);
            }
         }
         return Unit.INSTANCE;
      }
   }
}
