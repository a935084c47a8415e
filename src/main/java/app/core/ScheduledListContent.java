/*
 * Supplies two variants of a composable body that shows a list read from itemsState in one of
 * three states. A null value shows a full-width box, 120 high, holding an ArcDrawer indicator. An
 * empty list shows a text message. Otherwise a lazy list, capped at 360 in height, is filled by a
 * remembered LazyListContent2 that carries onItemClick. Variant 0 says there are no messages in
 * the session, and any other variant says there are no sessions. The variants also use different
 * group keys and pass different LazyListContent2 variants.
 */
package app.core;
import androidx.compose.foundation.layout.BoxKt;

import com.priviren.app.compose.UiText;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScheduledListContent implements Function2 {
   /**
    * 0 selects the session-messages layout, and any other value selects the sessions layout.
    */
   public final int variant;
   /**
    * Passed to the list content factory. A change in this callback makes the remembered list
    * content be rebuilt.
    */
   public final Function2 onItemClick;
   /**
    * Read on each composition of the body. A null value is shown as the loading state, distinct
    * from an empty list.
    */
   public final MutableState itemsState;

   public ScheduledListContent(Function2 onItemClick, MutableState itemsState, int variant) {
      this.variant = variant;
      this.onItemClick = onItemClick;
      this.itemsState = itemsState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedFlags) {
      if (this.variant == 0) {
         Composer composer = (Composer) composerArg;
         // When the low two bits of the flags equal 2 and skipping is allowed, the body is skipped
         // and the last emitted UI is kept.
         if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            List items = (List) this.itemsState.getValue();
            Modifier companion = Modifier.Companion;
            if (items == null) {
               // Items not loaded yet: show a progress indicator in a box
               composer.startReplaceGroup(1235974067);
               Modifier boxModifier = UiCalls.height(SizeKt.fillMaxWidth(companion, 1.0F), 120);
               MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.center, false);
               // The composite key hash is folded from long to int and later stored on the node
               // only when it differs from the remembered value.
               int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap composition = composer.getCurrentCompositionLocalMap();
               Modifier materializedModifier = ComposeUtils.rememberModifierScoped(composer, boxModifier);
               Function0 nodeFactory = ComposeNodeSetters.constructor;
               // A new layout node is created on first insertion. On recomposition the existing
               // node is reused and only its setters are applied again.
               composer.startNode();
               if (composer.getInserting()) composer.createNode(nodeFactory);
               else composer.useNode();
               Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
               Updater.set(composer, ComposeNodeSetters.setLocalMap, composition);
               Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
               // The key hash is written when the node is new or the remembered value differs,
               // which avoids a redundant update on each recomposition.
               if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                  ComposerUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
               }
               Updater.set(composer, ComposeNodeSetters.setModifier, materializedModifier);
               // ArcDrawer is drawn with default-style arguments inside the box, which fills the
               // width at a fixed 120 height.
               ArcDrawer.draw(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
               composer.endNode();
               composer.endReplaceGroup();
            } else if (items.isEmpty()) {
               composer.startReplaceGroup(1236175939);
               // The empty state shows only the localized message, with no list or box around it.
               String message = AppUiHelpers.getStringRes(R.string.scheduled_task_no_messages_in_session, composer);
               UiText.Text(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(1236294421);
               // Minimum height 0 and maximum 360, so a long list scrolls inside this bound
               // instead of growing the screen.
               Modifier listModifier = UiCalls.heightIn(companion, 0.0F, 360, 1);
               composer.startReplaceGroup(-98664618);
               boolean itemsChanged = composer.changedInstance(items);
               Function2 function2 = this.onItemClick;
               // The non-short-circuit | makes both change checks run on each pass. That keeps
               // their slot reads in order, and the content is rebuilt if either the list instance
               // or the callback changed.
               boolean changed = itemsChanged | composer.changed(function2);
               Object cached = composer.rememberedValue();
               if (changed || cached == ThemeDefaults2.defaultSpacing) {
                  // LazyListContent2 variant 0 builds the session-message rows from these items
                  // and the click callback.
                  cached = new LazyListContent2(0, function2, items);
                  composer.updateRememberedValue(cached);
               }
               UnaryFunction listContent = (UnaryFunction) cached;
               composer.endReplaceGroup();
               ComposableScaffold.lazyList(listModifier, null, null, false, null, null, null, false, null, listContent, composer, 6, 510);
               composer.endReplaceGroup();
            }
         }
         return Unit.INSTANCE;
      } else {
         // Mirrors the variant 0 branch step for step. Only the group keys, the empty-state string
         // and the LazyListContent2 variant differ.
         Composer composer = (Composer) composerArg;
         if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            List items = (List) this.itemsState.getValue();
            Modifier companion = Modifier.Companion;
            if (items == null) {
               // Items not loaded yet: show a progress indicator in a box
               composer.startReplaceGroup(2140137796);
               Modifier boxModifier = UiCalls.height(SizeKt.fillMaxWidth(companion, 1.0F), 120);
               MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.center, false);
               int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap composition = composer.getCurrentCompositionLocalMap();
               Modifier materializedModifier = ComposeUtils.rememberModifierScoped(composer, boxModifier);
               Function0 nodeFactory = ComposeNodeSetters.constructor;
               composer.startNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
               Updater.set(composer, ComposeNodeSetters.setLocalMap, composition);
               Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
               if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                  ComposerUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
               }
               Updater.set(composer, ComposeNodeSetters.setModifier, materializedModifier);
               ArcDrawer.draw(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
               composer.endNode();
               composer.endReplaceGroup();
            } else if (items.isEmpty()) {
               composer.startReplaceGroup(2140339327);
               // This variant reports that there are no sessions rather than no messages.
               String message = AppUiHelpers.getStringRes(R.string.scheduled_task_no_sessions, composer);
               UiText.Text(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(2140446556);
               Modifier listModifier = UiCalls.heightIn(companion, 0.0F, 360, 1);
               composer.startReplaceGroup(-1039329745);
               boolean itemsChanged = composer.changedInstance(items);
               Function2 function2 = this.onItemClick;
               // As above, both checks always run, and the list content is rebuilt when either the
               // items instance or the callback changes.
               boolean changed = itemsChanged | composer.changed(function2);
               Object cached = composer.rememberedValue();
               if (changed || cached == ThemeDefaults2.defaultSpacing) {
                  // Variant 1 of LazyListContent2 builds the session rows for this list.
                  cached = new LazyListContent2(1, function2, items);
                  composer.updateRememberedValue(cached);
               }
               UnaryFunction listContent = (UnaryFunction) cached;
               composer.endReplaceGroup();
               ComposableScaffold.lazyList(listModifier, null, null, false, null, null, null, false, null, listContent, composer, 6, 510);
               composer.endReplaceGroup();
            }
         }
         return Unit.INSTANCE;
      }
   }
}
