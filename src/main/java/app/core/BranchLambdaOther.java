// Cases 7 and 19 to 23 of BranchLambda (app/core/BranchLambda.java, an R8-merged lambda class behind a case switch) that
// no file in the build constructs: Compose code that R8 merged into the app's lambda class (7: the selection context
// menu's cut, copy and select-all items, built by FunctionDispatcher2Other; 19: a transition's frame loop; 20 to 22:
// the DisposableEffects that add a child transition, animation or observer to its parent transition; 23: the typeface
// request cache's store). They wait for the library internals they read (the Transition copy ChildState,
// SelectionLambda, CallbackHolder, TypefaceCache, Dismissible...) and belong to BranchLambda: they move back there,
// bodies unchanged but for name joins, once these compile.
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

public final class BranchLambdaOther implements UnaryFunction {
  public final int caseIndex;

  public final Object first;

  public final Object second;

  public BranchLambdaOther(Object p1, int p2, Object p3) {
    this.caseIndex = p2;
    this.second = p1;
    this.first = p3;
  }

  @Override
  public final Object invoke(Object p1) {
    switch (this.caseIndex) {
      case 7: {
        CallbackHolder holder = (CallbackHolder) p1;
        // dispatch runs both before and after the menu items are queued.
        holder.dispatch();
        EmptyTag copyTag = EmptyTag.INSTANCE;
        SelectionController controller = (SelectionController) this.second;
        boolean hasSelection = controller.hasSelection();
        SelectionLambda copyLambda = new SelectionLambda(controller, 5);
        Context context = (Context) this.first;
        Resources resources = context.getResources();
        CloseAfterAction copyAction = new CloseAfterAction(copyLambda, null, 0);
        ObjectPool2 eventQueue = holder.eventQueue;
        // Copy is offered only while the controller has a selection.
        if (hasSelection) {
          Object copyIcon = CardContent.copyIcon;
          String copyLabel = resources.getString(android.R.string.copy);
          eventQueue.add(new TextContextMenuItem(copyIcon, copyLabel, android.R.attr.actionModeCopyDrawable, copyAction));
        }
        EmptyTag selectAllTag = EmptyTag.INSTANCE;
        TextStyleValue style = controller.currentStyle();
        DurationValue2 source = controller.source;
        ArrayList runs = source.runsFor(style);
        // Select-all is offered only while some non-empty run is not fully selected
        boolean allSelected = true;
        if (!runs.isEmpty()) {
          int size = runs.size();
          for (int index = 0; index < size; index++) {
            TextRun run = (TextRun) runs.get(index);
            ModifierSet runText = run.modifiers();
            // Empty runs are skipped. With no runs, or only empty ones, allSelected stays true and
            // select-all is not offered.
            if (runText.text.length() != 0) {
              Selection selection = (Selection) source.map().get(run.key);
              // Offsets are compared by absolute distance, so a reversed selection counts. For
              // example, start 7 and end 2 fully select a 5-character run.
              if (selection == null || Math.abs(selection.start.offset - selection.end.offset) != runText.text.length()) {
                allSelected = false;
                break;
              }
            }
          }
        }
        SelectionLambda selectionLambda2 = new SelectionLambda(controller, 6);
        SelectionLambda selectionLambda3 = new SelectionLambda(controller, 7);
        Resources selectAllResources = context.getResources();
        CloseAfterAction selectAllAction = new CloseAfterAction(selectionLambda3, selectionLambda2, 0);
        if (!allSelected) {
          Object selectAllIcon = CardContent.selectAllIcon;
          String selectAllLabel = selectAllResources.getString(android.R.string.selectAll);
          eventQueue.add(new TextContextMenuItem(selectAllIcon, selectAllLabel, android.R.attr.actionModeSelectAllDrawable, selectAllAction));
        }
        holder.dispatch();
        return Unit.INSTANCE;
      }
      case 19: {
        DisposableEffectScope scope = (DisposableEffectScope) p1;
        StartMode start = StartMode.UNDISPATCHED;
        ChildState childState = (ChildState) this.first;
        FrameLoopCoroutine frameLoopCoroutine = new FrameLoopCoroutine(childState, null);
        CoroutineLauncher.launch$default((CoroutineScope) this.second, null, start, frameLoopCoroutine, 1);
        return new StateResetTask(9);
      }
      case 20: {
        DisposableEffectScope scope = (DisposableEffectScope) p1;
        ChildState parent = (ChildState) this.second;
        SnapshotStateList children = parent.childStates;
        ChildState child = (ChildState) this.first;
        // The child is added on entry. Its removal is left to the returned DisposeAction, which
        // holds parent and child.
        children.add(child);
        return new DisposeAction(parent, 20, child);
      }
      case 21: {
        DisposableEffectScope scope = (DisposableEffectScope) p1;
        ChildState parent = (ChildState) this.second;
        ChildMarker marker = (ChildMarker) this.first;
        return new DisposeAction(parent, 21, marker);
      }
      case 22: {
        DisposableEffectScope scope = (DisposableEffectScope) p1;
        ChildState parent = (ChildState) this.second;
        SnapshotStateList observers = parent.observers;
        ChildObserver observer = (ChildObserver) this.first;
        // The observer is registered on entry and handed with the parent to the returned
        // DisposeAction.
        observers.add(observer);
        return new DisposeAction(parent, 22, observer);
      }
      case 23: {
        Scaler scaler = (Scaler) this.second;
        TypefaceRequest request = (TypefaceRequest) this.first;
        Dismissible result = (Dismissible) p1;
        synchronized ((AppHelpers5) scaler.lock$delegate) {
          // Under the lock, a dismissible result replaces any cached entry for the request. Any
          // other result removes that entry.
          if (result.isDismissible()) {
            Dismissible previous = (Dismissible) ((TypefaceCache) scaler.inserter$delegate).put(request, result);
          } else {
            Dismissible removed = (Dismissible) ((TypefaceCache) scaler.inserter$delegate).remove(request);
          }
        }
        return Unit.INSTANCE;
      }
      default:
        throw new IllegalStateException("BranchLambda case " + this.caseIndex);
    }
  }
}
