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
      // Cases 0 (StringSetter), 5 (ClickHandler, LaunchBlock), 6 (SelectionController.select), 10
      // (PerfTracker.clearClickTime), 11 (SettingsSnapshot), 12 (EventBus.skills$delegate, ApiKeyEntry.copy$default)
      // and 27 (InsetsAttachment, InsetsSupport) need classes and members that no file holds: they stand in
      // BranchLambdaOther.java.
      case 0:
        throw new IllegalStateException("BranchLambda case " + this.caseIndex + " stands in BranchLambdaOther");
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
      case 5:
        throw new IllegalStateException("BranchLambda case " + this.caseIndex + " stands in BranchLambdaOther");
      case 6:
        throw new IllegalStateException("BranchLambda case " + this.caseIndex + " stands in BranchLambdaOther");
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
      case 10:
        throw new IllegalStateException("BranchLambda case " + this.caseIndex + " stands in BranchLambdaOther");
      case 11:
        throw new IllegalStateException("BranchLambda case " + this.caseIndex + " stands in BranchLambdaOther");
      case 12:
        throw new IllegalStateException("BranchLambda case " + this.caseIndex + " stands in BranchLambdaOther");
      case 13: {
        Throwable error = (Throwable) p1;
        ConcurrentHashMap activeJobs = ((TeamService) this.second).activeJobs;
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
      case 27:
        throw new IllegalStateException("BranchLambda case " + this.caseIndex + " stands in BranchLambdaOther");
      default:
         throw new IllegalStateException("BranchLambda kind " + this.caseIndex + " stands in BranchLambdaOther");
    }
  }
}
