// Cases 1, 3, 7, 8, 15, 17, 19 to 23 and 25 of BranchLambda (app/core/BranchLambda.java, an R8-merged lambda class behind a case
// switch) that no file in the build constructs. 1 (HashSetStorage, ScopeOwner), 3 (a lazy list's items), 8 (a click
// semantics block), 15 (the terminal keyboard helper's DisposableEffect), 17 (a text layer's transform) and 25 need
// classes that no file holds (LazyItemKey, ItemTypeLambda, ItemContentLambda, ClickLambda, ConfigKeys, Semantics,
// KeyboardDisposable, LayerWrapper, TextLayoutFloats, VerifierGenerator). The others are Compose code that R8 merged
// into the app's lambda class (7: the selection context menu's cut, copy and select-all items, built by
// FunctionDispatcher2Other; 19: a transition's frame loop; 20 to 22: the DisposableEffects that add a child transition,
// animation or observer to its parent transition; 23: the typeface request cache's store); they wait for the library
// internals they read (the Transition copy ChildState, SelectionLambda, CallbackHolder, TypefaceCache, Dismissible...).
// All belong to BranchLambda: they move back there, bodies unchanged but for name joins, once these compile.
// Also moved (dispatch, session 13): cases 4 (FlexDirection, InputOwner, WrapperHolder), 16 (CacheTask) and the default branch (a skill's check: SkillManifest, SkillRegistry, Assessment), built by no file and waiting for classes in no file.
// Also moved (dispatch, session 13): case 14 (a usage breakdown's lazy list: UsageBreakdown's list and list2, which the build's UsageBreakdown, with byBot/byTask/byRoom, lacks; LazyItemContent, TextStyles2, ComposableLambda2 as a composable lambda), built by no file.
// Also moved (dispatch, session 13): cases 18 (a layout's placement block: IntPair2 and the MeasureScope copy), 24 (a holder of an accumulated scroll amount, named ScrollState here but not Compose's) and 26 (a team task file's lookup: Kotlin's internal Result.Failure, ReflectionDao.owner), built by no file and waiting for classes in no file.
// Also moved (p30, session 19): cases 0, 5, 6, 10, 11, 12 and 27 (classes and members in no file: StringSetter, ClickHandler, LaunchBlock, SelectionController.select, PerfTracker.clearClickTime, SettingsSnapshot, EventBus.skills$delegate, InsetsAttachment, InsetsSupport), built by no file.
// Moved on (j2, session 16): cases 7, 17, 20, 22 and 23, library code (SelectionManager's context menu, TextLinkScope's link clip, Transition's child and animation DisposableEffects, TypefaceRequestCache), to BranchLambdaLibraryCopies.java.
package app.core;
import kotlin.ranges.IntRange;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.AccessibilityAction;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.EmptyList;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.modifiers.SelectionController;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem;
import androidx.compose.ui.text.font.TypefaceRequest;
import kotlin.Unit;
import androidx.compose.runtime.DisposableEffectScope;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Matrix;
import android.view.View;
import com.priviren.app.AetherApp;
import com.priviren.app.data.db.ChatSessionEntity;
import com.priviren.app.data.db.TeamTaskEntity;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Pair;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.animation.core.Transition;

/**
 * Runs one of several unrelated callbacks chosen by caseIndex, which a constructor fixes. The
 * fields first and second hold captured values whose real types depend on the case, and invoke
 * casts them back, so a case run with the wrong captures or argument type fails with a
 * ClassCastException. Most cases return Unit. The DisposableEffect cases return the object handed
 * to the effect, cases 25 and 26 return a File or null, and the default case returns a planning
 * fragment or null.
 */
public final class BranchLambdaOther implements UnaryFunction {
  /**
   * Any value that no case label lists, negative ones included, runs the default skill-assessment
   * branch.
   */
  public final int caseIndex;

  public final Object first;

  public final Object second;

  /**
   * The general constructor stores its first argument in second and its third in first, so callers
   * pass (second, case, first). The case that reads a slot must match this order.
   */
  public BranchLambdaOther(Object p1, int p2, Object p3) {
    this.caseIndex = p2;
    this.second = p1;
    this.first = p3;
  }

  /**
   * Fixes case 16, which hands the state and the cache task to a DisposeAction.
   */
  public BranchLambdaOther(MutableState state, CacheTask cacheTask) {
    this.caseIndex = 16;
    this.first = state;
    this.second = cacheTask;
  }

  @Override
  public final Object invoke(Object p1) {
    switch (this.caseIndex) {
      // Records p1 as written in the composition, then adds it to the storage in first when one
      // was captured. A null storage skips only the second step.
      case 1: {
        ((ControlledComposition) this.second).recordWriteOf(p1);
        HashSetStorage storage = (HashSetStorage) this.first;
        if (storage != null) {
          storage.add(p1);
        }
        return Unit.INSTANCE;
      }
      case 8: {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) p1;
        AppUtilsKt2.checkParameterNotNull(receiver, "$this$semantics");
        // The accessibility action pairs the label string in second with a click lambda that wraps
        // the thunk in first, and it is set under the click key.
        Thunk onClick = (Thunk) this.first;
        ClickLambda clickLambda = new ClickLambda(onClick, 15);
        Tagged4[] keys = Semantics.keys;
        AccessibilityKey clickKey = ConfigKeys.clickKey;
        String label = (String) this.second;
        receiver.set(clickKey, new AccessibilityAction(label, clickLambda));
        return Unit.INSTANCE;
      }
      case 25: {
        // Asks the generator's diagnostic sink for a file for the task and the raw text. Any
        // Throwable becomes a Kotlin Result failure, which is returned as null, so a null result
        // may mean either that the sink returned null or that it threw.
        VerifierGenerator generator = (VerifierGenerator) this.second;
        TeamTaskEntity task = (TeamTaskEntity) this.first;
        String raw = (String) p1;
        AppUtilsKt2.checkParameterNotNull(raw, "raw");
        Object result;
        try {
          result = (File) generator.diagnosticSink.invoke(task, raw);
        } catch (Throwable throwable) {
          result = ComposeSupport.toFailure(throwable);
        }
        return (File) (!(result instanceof kotlin.Result.Failure) ? result : null);
      }
      case 3: {
        // Adds one lazy item per entry of the list in second. The key lambda, type lambda and
        // content renderer are all built over that same list object, so the count and the item
        // lookups agree. The function in first goes to each item's content.
        LazyListScope scope = (LazyListScope) p1;
        AppUtilsKt2.checkParameterNotNull(scope, "$this$LazyColumn");
        LazyItemKey itemKey = new LazyItemKey(21);
        List items = (List) this.second;
        int size = items.size();
        CancelHandler keyLambda = new CancelHandler(itemKey, 9, items);
        ItemTypeLambda itemTypeLambda = new ItemTypeLambda(27, items);
        UnaryFunction unaryFunction = (UnaryFunction) this.first;
        ItemContentLambda itemContentLambda = new ItemContentLambda(items, unaryFunction, 2);
        scope.itemsWithKeys(size, keyLambda, itemTypeLambda, new ComposableLambda2(802480018, itemContentLambda, true));
        return Unit.INSTANCE;
      }
      case 15: {
        AppUtilsKt2.checkParameterNotNull((DisposableEffectScope) p1, "$this$DisposableEffect");
        KeyboardHelper keyboardHelper = (KeyboardHelper) this.first;
        TerminalEditText input = (TerminalEditText) this.second;
        // The keyboard helper is attached to the terminal input as soon as the effect starts. The
        // returned KeyboardDisposable is built over the same input and is the object the effect
        // keeps for disposal.
        input.keyboardHelper = keyboardHelper;
        return new KeyboardDisposable(22, input);
      }
      // case 17 (library code) moved to BranchLambdaLibraryCopies.java
      // case 7 (library code) moved to BranchLambdaLibraryCopies.java
      case 19: {
        DisposableEffectScope scope = (DisposableEffectScope) p1;
        // Launches a frame-loop coroutine over the transition in first, in the scope in second,
        // with the UNDISPATCHED start mode, and returns a StateResetTask for the effect.
        StartMode start = StartMode.UNDISPATCHED;
        Transition childState = (Transition) this.first;
        FrameLoopCoroutine frameLoopCoroutine = new FrameLoopCoroutine(childState, null);
        CoroutineLauncher.launch$default((CoroutineScope) this.second, null, start, frameLoopCoroutine, 1);
        return new StateResetTask(9);
      }
      // case 20 (library code) moved to BranchLambdaLibraryCopies.java
      case 21: {
        DisposableEffectScope scope = (DisposableEffectScope) p1;
        // Nothing is registered when the effect starts; the parent transition and the marker go
        // straight into the returned DisposeAction.
        Transition parent = (Transition) this.second;
        ChildMarker marker = (ChildMarker) this.first;
        return new DisposeAction(parent, 21, marker);
      }
      // case 22 (library code) moved to BranchLambdaLibraryCopies.java
      // case 23 (library code) moved to BranchLambdaLibraryCopies.java
      case 4: {
        long value = ((LongPayload) p1).value;
        long offset;
        // Horizontal orientation passes 1 to PackedOffset.withDefaults and any other orientation
        // passes 2, together with the payload's value.
        if (((InputOwner) this.first).orientation == Orientation.Horizontal) {
          offset = PackedOffset.withDefaults(0.0F, 1, value);
        } else {
          offset = PackedOffset.withDefaults(0.0F, 2, value);
        }
        InputOwner owner = ((WrapperHolder) this.second).source;
        // The state is set to 1 before the branch below, so applyOffset receives 1 as its state
        // argument.
        owner.state = 1;
        FlexDirection layout = owner.layout;
        // The layout applies the offset only when a layout exists and a drag or fling is in
        // progress. Otherwise the owner dispatches the offset from its last offset.
        if (layout != null && (owner.gesture.isDragging() || owner.gesture.isFlinging())) {
          layout.applyOffset(offset, owner.state, owner.pendingOffset);
        } else {
          owner.dispatchOffset(owner.lastOffset, offset, 1);
        }
        return Unit.INSTANCE;
      }
      case 16: {
        DisposableEffectScope scope = (DisposableEffectScope) p1;
        // No work happens when the effect starts; the state and the cache task are passed straight
        // to the returned DisposeAction.
        MutableState state = (MutableState) this.first;
        CacheTask cacheTask = (CacheTask) this.second;
        return new DisposeAction(state, 17, cacheTask);
      }
      case 14: {
        LazyListScope scope = (LazyListScope) p1;
        AppUtilsKt2.checkParameterNotNull(scope, "$this$LazyColumn");
        // Items are added in display order. The ledger card always comes first. A label and the
        // first list's rows follow only when that list is non-empty, then a caption and the second
        // list's rows on the same condition, and last a heading and summary item only when total
        // is above zero.
        BudgetState budgetState = (BudgetState) this.first;
        LedgerCardLambda ledgerCardLambda = new LedgerCardLambda(budgetState, 1);
        scope.item(null, null, (Function3) new ComposableLambda2(-1015596878, ledgerCardLambda, true));
        UsageBreakdown usageBreakdown = (UsageBreakdown) this.second;
        List list = usageBreakdown.list;
        if (!list.isEmpty()) {
          scope.item(null, null, (Function3) TextStyles2.labelStyle);
          int size = list.size();
          // The index 0 here and 1 for the second list is the only difference between the two
          // content lambdas built over usageBreakdown.
          LazyItemContent content = new LazyItemContent(usageBreakdown, 0);
          LazyListScope.items$default(scope, size, new ComposableLambda2(-255716586, content, true));
        }
        List list2 = usageBreakdown.list2;
        if (!list2.isEmpty()) {
          scope.item(null, null, (Function3) TextStyles2.captionStyle);
          int size = list2.size();
          LazyItemContent content = new LazyItemContent(usageBreakdown, 1);
          LazyListScope.items$default(scope, size, new ComposableLambda2(-823218355, content, true));
        }
        if (usageBreakdown.total > 0) {
          scope.item(null, null, (Function3) TextStyles2.headingStyle);
          ComposeLambda3 composeLambda = new ComposeLambda3(22, usageBreakdown);
          scope.item(null, null, (Function3) new ComposableLambda2(472247100, composeLambda, true));
        }
        return Unit.INSTANCE;
      }
      case 18: {
        MeasureScope scope = (MeasureScope) p1;
        // Pairs in second are placed first, each Placeable at its packed IntOffset. A null list is
        // skipped.
        ArrayList placed = (ArrayList) this.second;
        if (placed != null) {
          int size = placed.size();
          for (int index = 0; index < size; index++) {
            Pair pair = (Pair) placed.get(index);
            MeasureScope.placeAtLong(scope, (Placeable) pair.getFirst(), ((IntOffset) pair.getSecond()).getPackedValue());
          }
        }
        // Pairs in first are placed after those in second, each at the offset its thunk returns at
        // placement time. A null thunk places the node at packed 0L, the origin.
        ArrayList deferred = (ArrayList) this.first;
        if (deferred != null) {
          int size = deferred.size();
          for (int index = 0; index < size; index++) {
            Pair pair = (Pair) deferred.get(index);
            Placeable node = (Placeable) pair.getFirst();
            Thunk position = (Thunk) pair.getSecond();
            MeasureScope.placeAtLong(scope, node, position != null ? ((IntOffset) position.invoke()).getPackedValue() : 0L);
          }
        }
        return Unit.INSTANCE;
      }
      case 24: {
        ((Long) p1).longValue();
        ScrollState scrollState = (ScrollState) this.second;
        // The accumulated amount is read and reset to zero before the callback in first runs, so
        // each amount is passed on once. For example, 12.5 accumulated gives the callback 12.5 and
        // leaves 0.
        float accumulated = scrollState.accumulated;
        scrollState.accumulated = 0.0F;
        Float boxed = accumulated;
        ((UnaryFunction) this.first).invoke(boxed);
        return Unit.INSTANCE;
      }
      case 26: {
        ReflectionDao dao = (ReflectionDao) this.second;
        TeamTaskEntity task = (TeamTaskEntity) this.first;
        String path = (String) p1;
        AppUtilsKt2.checkParameterNotNull(path, "path");
        Object result;
        try {
          // Follows the same pattern as case 25: the dao's owner, used as a FileResolver, resolves
          // the path for the task, and any Throwable becomes a Result failure that is returned as
          // null.
          result = (File) ((FileResolver) dao.owner).invoke(task, path);
        } catch (Throwable throwable) {
          result = ComposeSupport.toFailure(throwable);
        }
        return (File) (!(result instanceof kotlin.Result.Failure) ? result : null);
      }
      default: {
        // For a non-blank goal, builds an assessment from the skills the agent in first may use
        // and returns its planning fragment. A blank goal or a null assessment gives null.
        String goal = (String) p1;
        AppUtilsKt2.checkParameterNotNull(goal, "goal");
        Object planningFragment = null;
        if (!StringUtils.isBlank(goal)) {
          EventBus repository = ((AetherApp) this.second).appContainer.skillRepository();
          // The skills are read once from the repository state's current value, so later changes
          // do not affect this pass.
          Iterable skills = (Iterable) ((MutableState) repository.skillsFlow.state).getValue();
          ArrayList usableSkills = new ArrayList<>();
          Iterator iterator = skills.iterator();
          String agentId = (String) this.first;
          while (iterator.hasNext()) {
            Object element = iterator.next();
            ApiKeyEntry skill = (ApiKeyEntry) element;
            // A skill is kept only when it is enabled, allowed for the agent and usable. The
            // checks run in that order, so disabled skills never reach the repository checks.
            if (skill.enabled) {
              String skillId = skill.id;
              if (repository.isAllowedFor(skillId, agentId) && repository.isUsable(skillId)) {
                usableSkills.add(element);
              }
            }
          }
          ArrayList descriptors = new ArrayList<>(CollectionSizes.collectionSize(usableSkills, 10));
          for (ApiKeyEntry skill : (ArrayList<ApiKeyEntry>) usableSkills) {
            String skillId = skill.id;
            // Each descriptor points at the skill's manifest file. For example, id "notes" gives
            // /var/aether/skills/notes/SKILL.md.
            String skillPath = StringBuilders.concat("/var/aether/skills/", skillId, "/SKILL.md");
            descriptors.add(new SkillDescriptor(skillId, skill.name, skill.description, skillPath));
          }
          ArrayList manifests = new ArrayList<>();
          for (SkillDescriptor descriptor : (ArrayList<SkillDescriptor>) descriptors) {
            String skillId = descriptor.id;
            AppUtilsKt2.checkParameterNotNull(skillId, "skillId");
            SkillManifest manifest = ((SkillRegistry) repository.skillRegistry.getValue()).findManifest(skillId);
            // A skill without a manifest adds an empty list, so manifests holds only the manifests
            // that were found and may be shorter than descriptors.
            CollectionAdds.addAll(manifests, manifest != null ? AnimationFactory.listOf(manifest) : EmptyList.INSTANCE);
          }
          Assessment assessment = CoreUtils.buildAssessment(agentId, null, goal, new CompetenceSourceSet(manifests, 14), descriptors);
          if (assessment != null) {
            planningFragment = assessment.planningFragment;
          }
          return planningFragment;
        }
        return planningFragment;
      }

      case 0: {
        String orderId = (String) p1;
        AppUtilsKt2.checkParameterNotNull(orderId, "orderId");
        MutableState state = (MutableState) this.first;
        // The StringSetter gets the order id and the state in first and is launched in the scope
        // in second. This case returns without waiting for it.
        StringSetter stringSetter = new StringSetter(orderId, state, null);
        CoroutineLauncher.launch$default((CoroutineScope) this.second, null, null, stringSetter, 3);
        return Unit.INSTANCE;
      }
      case 5: {
        AnnotatedString text = (AnnotatedString) p1;
        // The clicked text and the handler in first go into a LaunchBlock that is launched in the
        // scope in second with CoroutineStart.UNDISPATCHED.
        CoroutineStart start = CoroutineStart.UNDISPATCHED;
        ClickHandler clickHandler = (ClickHandler) this.first;
        LaunchBlock launchBlock = new LaunchBlock(clickHandler, text, null);
        CoroutineLauncher.launch$default((CoroutineScope) this.second, null, start, launchBlock, 1);
        return Unit.INSTANCE;
      }
      case 6: {
        Selection selection = (Selection) p1;
        ((SelectionController) this.second).select(selection);
        ((UnaryFunction) this.first).invoke(selection);
        return Unit.INSTANCE;
      }
      case 10: {
        Offset offset = (Offset) p1;
        ConcurrentHashMap clickTimes = PerfTracker.clickTimes;
        // The session's recorded click time is cleared before the thunk in first runs.
        PerfTracker.clearClickTime(((ChatSessionEntity) this.second).getId());
        ((Thunk) this.first).invoke();
        return Unit.INSTANCE;
      }
      case 11: {
        SettingsStore store = (SettingsStore) this.second;
        String key = (String) this.first;
        // The preference stores the inverse of the argument. A true argument writes
        // voiceShadowDisabled.<key> as false.
        boolean disabled = !(Boolean) p1;
        store.prefs.edit().putBoolean("voiceShadowDisabled.".concat(key), disabled).apply();
        // Under the store's lock, the snapshot is replaced by a copy$default copy that takes the
        // next number from the shared version counter. The lock keeps two updates from both
        // reading the same snapshot, which would lose one of the copies.
        synchronized (store.lock) {
          MutableState state = store.state;
          SettingsSnapshot current = (SettingsSnapshot) state.getValue();
          SettingsSnapshot updated = SettingsSnapshot.copy$default(current, null, null, null, null, null, SettingsSnapshot.versionCounter.getAndIncrement(), 1023);
          state.set(null, updated);
        }
        return Unit.INSTANCE;
      }
      case 12: {
        // The boolean becomes 1 or 0 for the is_enabled column.
        int enabled = ((Boolean) p1).booleanValue() ? 1 : 0;
        ApiKeyEntry entry = (ApiKeyEntry) this.first;
        EventBus repository = (EventBus) this.second;
        String id = entry.id;
        AppUtilsKt2.checkParameterNotNull(id, "id");
        SQLiteDatabase database = repository.getDatabase();
        // The database row is updated first and the in-memory list is rebuilt after it. Entries
        // whose id matches are replaced by a copy with the new enabled flag, and the others are
        // reused. A new list is set even when no id matches.
        database.execSQL("UPDATE skills SET is_enabled=? WHERE id=?", new Object[] {enabled, id});
        MutableState skills = repository.skills$delegate;
        Iterable current = (Iterable) skills.getValue();
        ArrayList updated = new ArrayList<>(CollectionSizes.collectionSize(current, 10));
        for (ApiKeyEntry skill : (Iterable<ApiKeyEntry>) current) {
          if (AppUtilsKt2.objectsEqual(skill.id, id)) {
            skill = ApiKeyEntry.copy$default(skill, null, null, null, null, enabled != 0, 0L, null, null, 0.0, 4063);
          }
          updated.add(skill);
        }
        skills.setValue(updated);
        return Unit.INSTANCE;
      }
      case 27: {
        DisposableEffectScope scope = (DisposableEffectScope) p1;
        InsetsAttachment attachment = (InsetsAttachment) this.second;
        int attachCount = attachment.attachCount;
        View view = (View) this.first;
        // Only the first attachment installs the listener. It becomes the view's insets listener,
        // insets are requested at once if the view is already attached, and the same listener
        // follows attach-state changes and is passed to InsetsSupport.attach.
        if (attachCount == 0) {
          int version = InsetsSupport.version;
          InsetsListener listener = attachment.listener;
          WindowInsetsHelper2.setWindowInsetsListener(view, listener);
          if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
          }
          view.addOnAttachStateChangeListener(listener);
          InsetsSupport.attach(view, listener);
        }
        // The count rises on every effect, the first included. The returned DisposeAction gets the
        // same attachment and view.
        attachment.attachCount++;
        return new DisposeAction(attachment, 23, view);
      }
    }
  }
}
