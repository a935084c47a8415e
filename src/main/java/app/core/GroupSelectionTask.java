/*
 * Coroutine body that clears the view model's selection once the selected id no longer appears in
 * the current item list. It reads both MutableStates at run time and has no suspension point, so
 * each run finishes within invoke.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class GroupSelectionTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ChatViewModel viewModel;
   public final MutableState selectedId;
   public final MutableState items;

   public GroupSelectionTask(ChatViewModel viewModel, MutableState selectedId, MutableState items, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.selectedId = selectedId;
      this.items = items;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      MutableState selectedId = this.selectedId;
      MutableState items = this.items;
      return new GroupSelectionTask(this.viewModel, selectedId, items, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // A fresh instance with the same captured states runs each time, and the caller always gets
      // Unit back.
      GroupSelectionTask task = (GroupSelectionTask) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   // Clears the selection when the selected id is no longer among the items.
   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
      ResultChecks.throwOnFailure(result);
      String selected = (String) this.selectedId.getValue();
      Unit unit = Unit.INSTANCE;
      // No selection means there is nothing to check. Otherwise an empty list clears the selection
      // and a non-empty one is scanned by id: with selected "b" and items a and c, the scan ends
      // without a match and the selection is set to null; with items b and c it returns at once.
      if (selected == null) {
         return unit;
      }
      List currentItems = (List) this.items.getValue();
      if (currentItems == null || !currentItems.isEmpty()) {
         Iterator iterator = currentItems.iterator();
         do {
            if (!iterator.hasNext()) {
               this.viewModel.selection.set(null);
               return unit;
            }
         } while (!AppUtilsKt2.objectsEqual(((SelectableItem) iterator.next()).id, selected));
         return unit;
      }
      this.viewModel.selection.set(null);
      return unit;
   }
}
