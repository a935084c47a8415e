// Cases 2, 7, 17, 20, 22 and 23 of BranchLambda (app/core/BranchLambda.java, an R8-merged lambda class behind a case
// switch), moved unchanged from BranchLambdaOther.java. Each is library code that R8 merged into the app's lambda class;
// the real library serves its callers, so this file stays out of the build under "copy of a library class":
// - case 2: the Recomposer's effect-job completion handler's inner runnerJob.invokeOnCompletion lambda (Recomposer.kt);
//   evidence: under the state lock closeCause = the effect job's cause with the runner's cause added as suppressed
//   unless it is a CancellationException, then the state set to ShutDown (Recomposer's private stateLock, closeCause,
//   _state).
// - case 17: foundation TextLinkScope's link clip: pathForRangeInRangeCoordinates (shouldMeasureLinks = text == layoutInput.text; getPathForRange(start, end); getBoundingBox(start) / getBoundingBox(end - 1); minLeft = min of both lefts when getLineForOffset(start) == getLineForOffset(end - 1), else 0; path.translate(-Offset(minLeft, top)), AndroidPath.translate inlined: mMatrix reset or created, setTranslate, internalPath.transform) set as the graphicsLayer shape with clip = true.
// - case 7: foundation SelectionManager's text context menu: separator; the copy item (android.R.string.copy, actionModeCopyDrawable) only with a selection; the select-all item (android.R.string.selectAll, actionModeSelectAllDrawable) only while not isEntireContainerSelected(), i.e. some non-empty selectable with |start - end| != its text length; separator.
// - case 20: animation-core Transition.createChildTransitionInternal's DisposableEffect: addTransition(child) = _transitions.add(child), onDispose removeTransition.
// - case 22: animation-core Transition.createTransitionAnimation's DisposableEffect: addAnimation(animation) = _animations.add(animation), onDispose removeAnimation.
// - case 23: ui-text FontFamilyResolver's TypefaceRequestCache.runCached result callback: under the lock, put(typefaceRequest, result) when the result is cacheable, else remove(typefaceRequest).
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

public final class BranchLambdaLibraryCopies implements UnaryFunction {
  public final int caseIndex;

  public final Object first;

  public final Object second;

  public BranchLambdaLibraryCopies(Object p1, int p2, Object p3) {
    this.caseIndex = p2;
    this.second = p1;
    this.first = p3;
  }

  @Override
  public final Object invoke(Object p1) {
    switch (this.caseIndex) {
      case 17: {
        GraphicsLayerScope layerScope = (GraphicsLayerScope) p1;
        AttachmentListView listView = (AttachmentListView) this.second;
        AnnotatedString source = listView.source;
        StateHolder state = listView.state$delegate;
        TextLayoutResult current = (TextLayoutResult) state.getValue();
        AnnotatedString currentContent;
        EntryData entry;
        if (current != null && (entry = current.entry) != null) {
          currentContent = entry.content;
        } else {
          currentContent = null;
        }
        TextLayoutResult scale;
        IntRange range;
        LayerState layerState;
        // A layer is built only when the view's source equals the content of the current entry and
        // trimming the range to the window gives a result. Otherwise layerScope is left untouched.
        if (AppUtilsKt2.objectsEqual(source, currentContent) && (scale = (TextLayoutResult) state.getValue()) != null
            && (range = AttachmentListView.trimToWindow((IntRange) this.first, scale)) != null) {
          int start = range.start;
          int end = range.end;
          layerState = scale.sliceLayer(start, end);
          Rect firstRect = scale.rectAt(start);
          // end is treated as exclusive, so the last covered index is end - 1.
          int last = end - 1;
          Rect lastRect = scale.rectAt(last);
          MultiParagraph floats = scale.floats;
          // Negated translation packed as two floats: x in the high word, y in the low word
          long packed = ((long) Float.floatToRawIntBits(floats.valueAt(start) == floats.valueAt(last) ? Math.min(lastRect.getLeft(), firstRect.getLeft()) : 0.0F)
              << 32 | Float.floatToRawIntBits(firstRect.getTop()) & 0xffffffffL) ^ 0x8000000080000000L;
          // The matrix is created once and reset on later passes, so no earlier transform carries
          // over.
          Matrix matrix = layerState.matrix;
          if (matrix == null) {
            layerState.matrix = new Matrix();
          } else {
            matrix.reset();
          }
          Matrix translation = layerState.matrix;
          AppUtilsKt2.checkNotNullValue(translation);
          translation.setTranslate(Float.intBitsToFloat((int) (packed >> 32)),
                  Float.intBitsToFloat((int) (packed & 0xffffffffL)));
          Matrix transform = layerState.matrix;
          AppUtilsKt2.checkNotNullValue(transform);
          // The transformer is applied after the translation is set, so its transform acts on the
          // translated matrix.
          layerState.transformer.transform(transform);
        } else {
          layerState = null;
        }
        LayerWrapper layerWrapper = null;
        if (layerState != null) {
          layerWrapper = new LayerWrapper(layerState);
        }
        if (layerWrapper != null) {
          layerScope.setLayer(layerWrapper);
          layerScope.setDirty(true);
        }
        return Unit.INSTANCE;
      }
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
        LayoutCoordinates style = controller.currentStyle();
        DurationValue2 source = controller.source;
        ArrayList runs = source.runsFor(style);
        // Select-all is offered only while some non-empty run is not fully selected
        boolean allSelected = true;
        if (!runs.isEmpty()) {
          int size = runs.size();
          for (int index = 0; index < size; index++) {
            TextRun run = (TextRun) runs.get(index);
            AnnotatedString runText = run.modifiers();
            // Empty runs are skipped. With no runs, or only empty ones, allSelected stays true and
            // select-all is not offered.
            if (runText.getText().length() != 0) {
              Selection selection = (Selection) source.map().get(run.key);
              // Offsets are compared by absolute distance, so a reversed selection counts. For
              // example, start 7 and end 2 fully select a 5-character run.
              if (selection == null || Math.abs(selection.start.offset - selection.end.offset) != runText.getText().length()) {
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
      case 20: {
        DisposableEffectScope scope = (DisposableEffectScope) p1;
        Transition parent = (Transition) this.second;
        SnapshotStateList children = parent.childStates;
        Transition child = (Transition) this.first;
        // The child is added on entry. Its removal is left to the returned DisposeAction, which
        // holds parent and child.
        children.add(child);
        return new DisposeAction(parent, 20, child);
      }
      case 22: {
        DisposableEffectScope scope = (DisposableEffectScope) p1;
        Transition parent = (Transition) this.second;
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
      // case 2 of BranchLambda.invoke: the Recomposer's runner-job completion lambda
      case 2: {
        Recomposer ref = (Recomposer) this.second;
        Throwable cause = (Throwable) this.first;
        Throwable error = (Throwable) p1;
        // Under ref.lock, cause becomes the failure and the state moves to ShutDown. A
        // cancellation is never attached as suppressed. With a null cause the error is dropped and
        // failure is set to null.
        synchronized (ref.lock) {
          if (cause != null) {
            if (error != null) {
              // Cancellation is not recorded as a suppressed failure
              if (error instanceof CancellationException) {
                error = null;
              }
              if (error != null) {
                ThrowableUtils.addSuppressed(cause, error);
              }
            }
          }
          ref.failure = cause;
          MutableState state = ref.state$delegate;
          state.set(null, ServiceState.ShutDown);
        }
        return Unit.INSTANCE;
      }
      default:
        throw new IllegalStateException("case " + this.caseIndex);
    }
  }
}
