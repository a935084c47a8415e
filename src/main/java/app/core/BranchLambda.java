package app.core;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.ranges.IntRange;


import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.AccessibilityAction;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.EmptyList;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.foundation.lazy.LazyListScope;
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
import androidx.compose.runtime.Recomposer;

/**
 * One callback whose behaviour is chosen by caseIndex. Each case casts first, second and the
 * argument to its own types. Any index other than 0 to 27 falls to the default case.
 */
public final class BranchLambda implements UnaryFunction {
  public final int caseIndex;

  public final Object first;

  public final Object second;

  /**
   * The argument order is crossed: p1 is stored in second and p3 in first.
   */
  public BranchLambda(Object p1, int p2, Object p3) {
    this.caseIndex = p2;
    this.second = p1;
    this.first = p3;
  }

  @Override
  public final Object invoke(Object p1) {
    switch (this.caseIndex) {
      case 0: {
        String orderId = (String) p1;
        AppUtilsKt2.checkParameterNotNull(orderId, "orderId");
        MutableState state = (MutableState) this.first;
        StringSetter stringSetter = new StringSetter(orderId, state, null);
        CoroutineLauncher.launch$default((CoroutineScope) this.second, null, null, stringSetter, 3);
        return Unit.INSTANCE;
      }
      // Cases 1 (HashSetStorage, ScopeOwner), 8 (a click semantics block: ClickLambda, ConfigKeys,
      // Semantics) and 25 (VerifierGenerator) need classes that no file holds, and no file constructs them:
      // they stand in BranchLambdaOther.java.
      case 1:
      case 8:
      case 25:
        throw new IllegalStateException("BranchLambda case " + this.caseIndex + " stands in BranchLambdaOther");
      // case 2: moved to BranchLambdaLibraryCopies.java (the Compose runtime Recomposer's runner-job completion lambda)
      // Cases 3 (a lazy list's items: LazyItemKey, ItemTypeLambda, ItemContentLambda), 15 (the terminal
      // keyboard helper's DisposableEffect: KeyboardDisposable) and 17 (a text layer's transform:
      // LayerWrapper, TextLayoutFloats) need classes that no file holds, and no file constructs them: they
      // stand in BranchLambdaOther.java.
      case 3:
      case 15:
      case 17:
        throw new IllegalStateException("BranchLambda case " + this.caseIndex + " stands in BranchLambdaOther");
      case 4:
         throw new IllegalStateException("BranchLambda kind " + this.caseIndex + " stands in BranchLambdaOther");
      case 5: {
        AnnotatedString text = (AnnotatedString) p1;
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
      // Cases 7 and 19 to 23 (Compose code that R8 merged in: the selection context menu's items, a
      // transition's frame loop and its child transitions, animations and observers, and the typeface
      // request cache) stand in BranchLambdaOther.java; no file in the build constructs them.
      case 7:
      case 19:
      case 20:
      case 21:
      case 22:
      case 23:
        throw new IllegalStateException("BranchLambda case " + this.caseIndex + " stands in BranchLambdaOther");
      case 9: {
        Offset offset = (Offset) p1;
        ((IntValueListener) this.second).onValue(0);
        ((UnaryFunction) this.first).invoke(offset);
        return Unit.INSTANCE;
      }
      case 10: {
        Offset offset = (Offset) p1;
        ConcurrentHashMap clickTimes = PerfTracker.clickTimes;
        // The click time recorded for this session is cleared before the callback runs.
        PerfTracker.clearClickTime(((ChatSessionEntity) this.second).getId());
        ((Thunk) this.first).invoke();
        return Unit.INSTANCE;
      }
      case 11: {
        SettingsStore store = (SettingsStore) this.second;
        String key = (String) this.first;
        // The stored flag is the inverse of the toggle. A true argument writes false under the key
        // built from "voiceShadowDisabled." and key.
        boolean disabled = !(Boolean) p1;
        store.prefs.edit().putBoolean("voiceShadowDisabled.".concat(key), disabled).apply();
        // The snapshot is replaced under store.lock with a copy carrying the next versionCounter
        // value, so every toggle yields a distinct snapshot.
        synchronized (store.lock) {
          MutableState state = store.state;
          SettingsSnapshot current = (SettingsSnapshot) state.getValue();
          SettingsSnapshot updated = SettingsSnapshot.copy$default(current, null, null, null, null, null, SettingsSnapshot.versionCounter.getAndIncrement(), 1023);
          state.set(null, updated);
        }
        return Unit.INSTANCE;
      }
      case 12: {
        int enabled = ((Boolean) p1).booleanValue() ? 1 : 0;
        ApiKeyEntry entry = (ApiKeyEntry) this.first;
        EventBus repository = (EventBus) this.second;
        String id = entry.id;
        AppUtilsKt2.checkParameterNotNull(id, "id");
        SQLiteDatabase database = repository.getDatabase();
        // The database row is written before the in-memory list is rebuilt. Only entries whose id
        // matches get a copy with the new enabled flag, and the rest are kept as they are.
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
      case 13: {
        Throwable error = (Throwable) p1;
        ConcurrentHashMap activeJobs = ((ChiefTaskHandler) this.second).activeJobs;
        TaskNote note = (TaskNote) this.first;
        String taskId = null;
        if (note != null) {
          TeamTaskEntity task = note.task;
          if (task != null) {
            taskId = task.getId();
          }
        }
        // A null note or task leaves taskId null, and Java concatenation then removes the key
        // "chief:null".
        activeJobs.remove("chief:" + taskId);
        return Unit.INSTANCE;
      }
      case 14:
         throw new IllegalStateException("BranchLambda kind " + this.caseIndex + " stands in BranchLambdaOther");
      case 16:
         throw new IllegalStateException("BranchLambda kind " + this.caseIndex + " stands in BranchLambdaOther");
      case 18:
         throw new IllegalStateException("BranchLambda kind " + this.caseIndex + " stands in BranchLambdaOther");
      case 24:
         throw new IllegalStateException("BranchLambda kind " + this.caseIndex + " stands in BranchLambdaOther");
      case 26:
         throw new IllegalStateException("BranchLambda kind " + this.caseIndex + " stands in BranchLambdaOther");
      case 27: {
        DisposableEffectScope scope = (DisposableEffectScope) p1;
        InsetsAttachment attachment = (InsetsAttachment) this.second;
        int attachCount = attachment.attachCount;
        View view = (View) this.first;
        // The listener is installed only on the first attach. Later calls just raise attachCount,
        // and the returned DisposeAction receives the attachment and view.
        if (attachCount == 0) {
          int version = InsetsSupport.version;
          InsetsListener listener = attachment.listener;
          WindowInsetsHelper2.setWindowInsetsListener(view, listener);
          // Insets are requested at once only for a view already attached to a window.
          if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
          }
          view.addOnAttachStateChangeListener(listener);
          InsetsSupport.attach(view, listener);
        }
        attachment.attachCount++;
        return new DisposeAction(attachment, 23, view);
      }
      default:
         throw new IllegalStateException("BranchLambda kind " + this.caseIndex + " stands in BranchLambdaOther");
    }
  }
}
