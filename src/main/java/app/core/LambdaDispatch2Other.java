// Kinds of LambdaDispatch2 (app/core/LambdaDispatch2.java, an R8-merged lambda class behind a branch switch) that no
// file in the build constructs. Kinds 4, 7 to 10, 20 and 21 need classes that no file holds (Progress, ScopedCleanup, AlertBuilder,
// LazyItemType, MultiSlotContent, ChatItem, ItemStatus, EditHistory, ChoiceItem, EmptyItems). Kinds 12, 18, 22, 25 and 26
// (CardContent.loadCards, FileLoader, DataSource3, LazyItemType, CancelHandler, ChangeListContent,
// CompleteTeamTaskRoutine) moved here when LambdaDispatch2 came into the build for kind 15 (the crash reports' dialog). Kinds 14, 16, 17 and 24 are Compose code that R8 merged into the app's lambda class (14: the
// text field's selection and composition highlight drawing; 16: the text context menu's item list; 17: the drag
// velocity tracking of a pointer input loop, built by PointerGestureHandler; 24: the selection span rendering); they
// wait for the library copies they read (ScreenState, ViewportMapper, ContentRegistry, ContextMenuActionItem,
// PointerEventChange, PointerInputNode, SelectionInfo, SpanRenderer...). All belong to LambdaDispatch2: they move back
// there, bodies unchanged but for name joins, once these compile.
// Kinds 2 (Compose's animateContentSize placement, built only by the library copy AnimatedSizeModifier; IntPair2, LayoutScopeProvider, SizeDefaults), 6 and 28 (ChatRepository2, InstanceUtils, LogUtils), 13 (Compose's scroll-by animation: SwipeController, WrapperHolder, InputOwner), 27 (ChatSession) and the default branch (ViewportSize, ViewportFilter, GeometryUtils, OffsetPacking) are built by no file and wait for classes in no file (dispatch, session 13).
// Kind 11 (ChatViewModel's token ceiling: ChatViewModel2's currentModel and MessageDraft's model, in no file) is built by no file (dispatch, session 13); kind 3 (the floating bubble's switch) is back in LambdaDispatch2.
// Kinds 2, 13, 14, 16, 17 and 24 (the Compose code above) moved unchanged to LambdaDispatch2LibraryCopies.java (copy
// of a library class; the real library serves them).
package app.core;
import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.Placeable;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem;
import androidx.compose.ui.text.TextRange;
import kotlin.Unit;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.input.pointer.util.VelocityTracker;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.textclassifier.TextClassification;
import android.widget.LinearLayout;
import com.priviren.app.R;
import com.priviren.app.data.db.TeamTaskEntity;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.unit.IntRect;

/**
 * Routes a single-argument call to one of several behaviours picked by branchId, each reading up
 * to three captured values (stateB, stateC, stateD) that its branch casts to the types it needs.
 * The constructors only store the branch number and captured values, so a branch's casts succeed
 * only if the instance was built with values of the matching types in the matching slots. Branches
 * build lazy list content, update Compose MutableState holders, copy and save data objects, start
 * suspend calls or coroutines, and test item visibility. Most branches return Unit, but some
 * return a built object, a Boolean or an Integer result. Any Throwable thrown by a branch goes
 * back to the caller unchanged through rethrow.
 */
public final class LambdaDispatch2Other implements UnaryFunction {
   /**
    * These fields are fixed at construction and shared by every call on the same instance; their
    * meaning differs per branch.
    */
   public final int branchId; public final Object stateB, stateC, stateD;

   public LambdaDispatch2Other(int branchId, Object b, Object c, Object d, boolean extra) {
      this.branchId = branchId;
      this.stateB = b;
      this.stateC = c;
      this.stateD = d;
   }

   /**
    * Unlike the first constructor, this one stores the first object in stateC and the second in
    * stateB, so callers must pass values in this swapped order for the branch casts to line up.
    */
   public LambdaDispatch2Other(Object b, Object c, Object d, int _arity) {
      this.branchId = _arity;
      this.stateC = b;
      this.stateB = c;
      this.stateD = d;
   }

   /**
    * Fixes the branch at 13, storing the controller in stateC, the job in stateB and the wrapper
    * in stateD.
    */
   public LambdaDispatch2Other(SwipeController ctrl, ScrollState sState, Job job, WrapperHolder wrapper) {
      this.branchId = 13;
      this.stateC = ctrl;
      this.stateB = job;
      this.stateD = wrapper;
   }

   @Override
   public final Object invoke(Object p1) {
      final Unit unitInst = Unit.INSTANCE;
      // Reads the captured fields into locals once so each branch works from the same snapshot.
      final Object sB = this.stateB, sC = this.stateC, sD = this.stateD;
      // Every branch runs inside this try so a checked exception raised inside it leaves invoke
      // unwrapped through rethrow.
      try { switch (branchId) {
         case 4: {
            int index = (Integer)p1;
            UnaryFunction onProgress = (UnaryFunction) sC;
            // A null callback makes this branch do nothing but return Unit; stateB supplies the
            // category key and stateD the total.
            if (onProgress != null) {
               String categoryKey = ((Category) sB).key;
               Integer total = (Integer) sD;
               onProgress.invoke(new Progress(index, total, categoryKey));
            }
         return unitInst;
         }
         case 9: {
            DisposableEffectScope effectScope = (DisposableEffectScope) p1;
            AppUtilsKt2.checkParameterNotNull(effectScope, "$this$DisposableEffect");
            OrderedStore lifecycle = (OrderedStore) sB;
            // The returned object is the DisposableEffect's dispose result, built from the
            // captured store and two strings.
            return new ScopedCleanup(lifecycle, (String) sC, (String) sD, 2);
         }
         case 7: {
            LazyListScope scope = (LazyListScope) p1;
            AppUtilsKt2.checkParameterNotNull(scope, "$this$LazyColumn");
            // The list is read from the state holder at invocation time, so the items added
            // reflect its value at that moment; count, key adapter, content type and row content
            // all use that same list.
            List instances = (List)((MutableState) sB).getValue();
            LambdaDispatcher6 keyFactory = new LambdaDispatcher6(24);
            int count = instances.size();
            LambdaAdapter keyAdapter = new LambdaAdapter(keyFactory, 1, instances);
            LazyItemType itemType = new LazyItemType(2, instances);
            AlertBuilder builder5 = (AlertBuilder) sC;
            Context context8 = (Context) sD;
            MultiSlotContent instanceOfMultiSlotContent = new MultiSlotContent(instances, builder5, context8, 1);
            scope.items(count, keyAdapter, itemType, new ComposableLambdaImpl(802480018, true, instanceOfMultiSlotContent));
         return unitInst;
         }
         case 8: {
            ChatItem it = (ChatItem) p1;
            AppUtilsKt2.checkParameterNotNull(it, "it");
            // A null stateB keeps the item's existing time; otherwise the captured Long replaces
            // it, along with the captured status and string.
            return ChatItem.copy$default(it, sB != null ? (Long) sB : it.time, 0L, (ItemStatus) sD, (String) sC, false, 407);
         }
         case 10: {
            LazyListScope scope = (LazyListScope) p1;
            AppUtilsKt2.checkParameterNotNull(scope, "$this$LazyRow");
            float width = ChatScreenKt.sheetMinWidth;
            // Like branch 7 but for a LazyRow; each conversation becomes one item, and the row
            // content also gets the view model and the active-conversation state.
            List conversations = (List)((MutableState) sB).getValue();
            Projection keyFactory = new Projection(7);
            int count = conversations.size();
            LambdaAdapter keyAdapter = new LambdaAdapter(keyFactory, 8, conversations);
            LazyItemType itemType = new LazyItemType(8, conversations);
            ChatViewModel2 viewModel4 = (ChatViewModel2) sC;
            MutableState activeConversation3 = (MutableState) sD;
            MultiSlotContent content = new MultiSlotContent(conversations, viewModel4, activeConversation3, 2);
            scope.items(count, keyAdapter, itemType, new ComposableLambdaImpl(802480018, true, content));
         return unitInst;
         }
         case 20: {
            String key = (String) p1;
            AppUtilsKt2.checkParameterNotNull(key, "key");
            // The tapped key is inserted into the text with a "$$" prefix.
            String emoji = "$$".concat(key);
            MutableState inputValue2 = (MutableState) sB;
            // The current text is recorded in the edit history before the insertion, and only if
            // it is not empty, so an empty field adds no history entry.
            if (((String)inputValue2.getValue()).length() != 0) {
               EditHistory.recordEdit(StringUtils.normalize((String)inputValue2.getValue()));
            }

            inputValue2.setValue(ComposerUtils.insertText((String)inputValue2.getValue(), emoji));
            ((MutableState) sC).setValue(null);
            ((MutableState) sD).setValue(Boolean.FALSE);
         return unitInst;
         }
         case 21: {
            float value = (Float)p1;
            List choices = (List) sC;
            // The float is converted to an int index and then clamped to the range from 0 to the
            // list's last index, so the later get always reads a valid choice.
            int newIndex = AetherUiKt.coerceIn(Closeables.roundFloatToInt(value), 0, ListFactory.lastIndex(choices));
            List emptyItems = EmptyItems.INSTANCE;
            MutableState selectedIndex2 = (MutableState) sB;
            // State and callback are touched only when the index actually changes, so repeated
            // events at the same position neither rewrite the state nor re-fire the callback.
            if (newIndex != ((Number)selectedIndex2.getValue()).intValue()) {
               selectedIndex2.setValue(newIndex);
               Integer choiceValue = ((ChoiceItem) choices.get(newIndex)).value;
               ((UnaryFunction) sD).invoke(choiceValue);
            }

         return unitInst;
         }
         // case 14: moved to LambdaDispatch2LibraryCopies.java (foundation's text field highlight drawing)
         // case 16: moved to LambdaDispatch2LibraryCopies.java (foundation's text context menu item list)
         // case 17: moved to LambdaDispatch2LibraryCopies.java (foundation's drag velocity tracking)
         // case 24: moved to LambdaDispatch2LibraryCopies.java (foundation's selection span rendering)
         // case 2: moved to LambdaDispatch2LibraryCopies.java (animation's lookahead size-animation placement)
         case 6: {
            ModelEntry3 entry = (ModelEntry3) p1;
            AppUtilsKt2.checkParameterNotNull(entry, "entry");
            InstanceUtils sE = InstanceUtils.INSTANCE;
            // A copy of the entry goes to the repository, while the state gets the original
            // entry's name and the flag in stateD is set to false.
            ModelEntry3 cleaned = ModelEntry3.copy$default(entry, null, null, false, null, 111);
            ((ChatRepository2) sC).addEntry(cleaned);
            ((MutableState) sB).setValue(entry.name);
            ((MutableState) sD).setValue(Boolean.FALSE);
         return unitInst;
         }
         // case 13: moved to LambdaDispatch2LibraryCopies.java (foundation's scroll-by animation step)
         case 27: {
            Continuation continuation2 = (Continuation) p1;
            ChatSession chatScreenViewModel2 = (ChatSession) sB;
            // getClass() throws NullPointerException here if the captured receiver is null, before
            // the suspend call is made.
            chatScreenViewModel2.getClass();
            ArrayList rules = (ArrayList) sD;
            // The result of the suspend call is returned as is, so the caller receives whatever
            // the call returns for the given continuation.
            return SettingsWidgets.insertThinkingRules(chatScreenViewModel2, (String) sC, rules, continuation2);
         }
         case 28: {
            Boolean isEnabled = (Boolean)p1;
            boolean enabled = isEnabled;
            Set allModalityTypes = ProviderDetailUi.allModalityTypes;
            ((MutableState) sB).setValue(isEnabled);
            ProviderInstance provider = (ProviderInstance) sD;
            ProviderInstance updated2 = ProviderInstance.copy$default(provider, null, enabled, null, false, null, false, null, null, false, false, null, 32751);
            ((ChatRepository2) sC).saveProvider(updated2);
            Logger3 logger = Logger3.INSTANCE;
            // Writes a log line of the form "Set enabled=true for " followed by the provider's id,
            // tagged "ProviderDetail".
            LogUtils.logAppend(new StringBuilder("Set enabled=").append(enabled).append(" for "), provider.id, logger, "ProviderDetail");
         return unitInst;
         }
         case 11: {
            int inputTokens = (Integer) p1;
            // The draft's own model source is used when present; otherwise the captured one from
            // stateD.
            DataSource2 modelsList = ((MessageDraft) sB).model != null ? ((MessageDraft) sB).model : ((DataSource2) sD);
            ModelConfig resolvedModel = ((ChatViewModel2) sC).currentModel;
            // Without a resolved model, the value from the source is returned capped at 128000.
            if (resolvedModel == null) {
               return Math.min(128000, modelsList.size());
            } else {
               int maxTokens3 = Math.min(128000, modelsList.indexOf(resolvedModel));
               int contextWindow4 = resolvedModel.contextWindow();
               // A context window of 0 or less is treated as unknown, and the capped ceiling is
               // returned unchanged.
               if (contextWindow4 > 0) {
                  // Negative input counts are treated as 0. For example, a window of 8000 with
                  // 7500 input tokens gives remaining 500, which is raised to the floor of 1024;
                  // with a ceiling of 4096 the result is 1024.
                  int safeInput3 = inputTokens > 0 ? inputTokens : 0;
                  int remaining3 = contextWindow4 - safeInput3;
                  int clamped3 = Math.min(maxTokens3, Math.max(remaining3, 1024));
                  // A log line is written only when the remaining space pulls the value below the
                  // ceiling.
                  if (clamped3 < maxTokens3) {
                     StringBuilder builder = FormatUtils.formatStart("dynamicMaxTokens: ", clamped3, " (remaining=", remaining3, ", ceiling=");
                     FormatUtils.appendFormatted(builder, maxTokens3, ", window=", contextWindow4, ", input=");
                     String msg3 = builder.append(safeInput3).append(", model=").append(resolvedModel.id).append(")").toString();
                     Log.i("ChatViewModel", msg3);
                  }

                  return clamped3;
               } else {
                  return maxTokens3;
               }
            }
         }
         case 12: {
            Continuation continuation = (Continuation) p1;
            ConnectorDao connectorDao3 = (ConnectorDao) sB;
            // Same early null check as branch 27 before the suspend loading call.
            connectorDao3.getClass();
            ArrayList cards = (ArrayList) sD;
            return CardContent.loadCards(connectorDao3, (String) sC, cards, continuation);
         }
         case 22: {
            DisposableEffectScope effectScope = (DisposableEffectScope) p1;
            AppUtilsKt2.checkParameterNotNull(effectScope, "$this$DisposableEffect");
            Context context7 = (Context) sD;
            MutableState lifecycleOwner7 = (MutableState) sB;
            // The observer is added to the lifecycle's state on entering the effect.
            LifecycleHook observer4 = new LifecycleHook(context7, 1, lifecycleOwner7);
            DataSource3 lifecycle2 = (DataSource3) sC;
            lifecycle2.getState().addObserver(observer4);
            // The dispose result keeps both the lifecycle and the observer that was added.
            return new DisposeAction(lifecycle2, 12, observer4);
         }
         case 25: {
            LazyListScope scope = (LazyListScope) p1;
            AppUtilsKt2.checkParameterNotNull(scope, "$this$LazyColumn");

            // A LinkedHashMap iterates in insertion order, so instance groups appear in the order
            // they were put into the map.
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) sC).entrySet()) {
               String instanceId = (String) entry.getKey();
               List configs = (List) entry.getValue();
               // Looks up the provider whose id equals the group's key in the current config; if
               // none matches, provider stays null and the header is built with null.
               Iterator iterator = ((ProviderConfig) ((MutableState) sB).getValue()).instances.iterator();
               ProviderInstance provider = null;
               while (iterator.hasNext()) {
                  ProviderInstance candidate = (ProviderInstance) iterator.next();
                  if (AppUtilsKt2.objectsEqual(candidate.id, instanceId)) {
                     provider = candidate;
                     break;
                  }
               }

               // The header key is built from "header_" and the instance id, giving each group its
               // own header item ahead of its config rows.
               String headerKey = Strings.headerKey("header_", instanceId);
               ComposeLambda11 headerContent = new ComposeLambda11(provider, 16, instanceId);
               scope.item(headerKey, null, (Function3) new ComposableLambdaImpl(-1544320192, true, headerContent));
               SelectorFunction keyFactory = new SelectorFunction(19);
               int count = configs.size();
               CancelHandler keyAdapter = new CancelHandler(keyFactory, 2, configs);
               LazyItemType itemType = new LazyItemType(22, configs);
               SnapshotStateList viewModel3 = (SnapshotStateList) sD;
               ChangeListContent rowContent = new ChangeListContent(configs, viewModel3, 1);
               // Adds one item per config in the group, with keys and content types taken from
               // that group's list.
               scope.items(count, keyAdapter, itemType, new ComposableLambdaImpl(802480018, true, rowContent));
            }

         return unitInst;
         }
         case 26: {
            TeamTaskEntity task = (TeamTaskEntity) p1;
            AppUtilsKt2.checkParameterNotNull(task, "task");
            String teamId = (String) sC;
            TeamService teamService = (TeamService) sD;
            CompleteTeamTaskRoutine three = new CompleteTeamTaskRoutine(teamService, teamId, task, null);
            // The coroutine is launched in the captured scope, and the branch returns Unit right
            // away without waiting for the task to finish.
            CoroutineLauncher.launch$default((CoroutineScope) sB, null, null, three, 3);
         return unitInst;
         }
         default: {
            ViewportSize item = (ViewportSize) p1;
            AppUtilsKt2.checkParameterNotNull(item, "item");
            // The offset is a long holding two 32-bit values: the upper half (shift right by 32)
            // and the lower half (mask with 0xffffffff). For example, 0x0000000500000003 splits
            // into 5 and 3.
            long itemOffset = item.offset();
            Rect itemBounds = GeometryUtils.rectOf(OffsetPacking.pack((int) (itemOffset >> 32), (int) (itemOffset & 0xffffffffL)), MountUi.toSize(item.size()));
            ViewportFilter filter = (ViewportFilter) sC;
            // An item counts as visible only if all three tests pass: the predicate on the
            // captured rect and the item bounds, an allowed content type, and the callback in
            // stateD. Because && short-circuits, a later test is skipped once an earlier one
            // fails.
            boolean visible2 = ((Boolean) filter.predicate.invoke((Rect) sB, itemBounds)).booleanValue() && filter.allowed.contains(item.config.getContentType()) && ((Boolean)((UnaryFunction) sD).invoke(item)).booleanValue();
            return visible2;
         }
      } } catch (Throwable thrown) { throw rethrow(thrown); }
   }

   /**
    * The unchecked cast to T lets the method throw any Throwable, checked ones included, without
    * declaring or wrapping it, so callers see the original exception.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T  {
      throw (T) e;
   }
}
