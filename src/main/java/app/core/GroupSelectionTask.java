package app.core;

import java.util.Iterator;
import java.util.List;

public final class GroupSelectionTask extends SuspendLambda implements Function2 {
   public final ChatViewModel viewModel;
   public final MutableState2 selectedId;
   public final MutableState2 items;

   public GroupSelectionTask(ChatViewModel viewModel, MutableState2 selectedId, MutableState2 items, Continuation2 continuation) {
      this.viewModel = viewModel;
      this.selectedId = selectedId;
      this.items = items;
      super(2, continuation);
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 continuation) {
      MutableState2 selectedId = this.selectedId;
      MutableState2 items = this.items;
      return new GroupSelectionTask(this.viewModel, selectedId, items, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each call runs on a fresh instance from create, so this instance's state is never reused.
      GroupSelectionTask task = (GroupSelectionTask) this.create((LaunchScope) scope, (Continuation2) continuation);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   // Clears the selection when the selected id is no longer among the items.
   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
      // A failed result is rethrown here, before any state is read.
      ResultChecks.throwOnFailure(result);
      String selected = (String) this.selectedId.getValue();
      Unit unit = Unit.INSTANCE;
      // With nothing selected there is nothing to clear.
      if (selected == null) {
         return unit;
      }
      List currentItems = (List) this.items.getValue();
      // An empty list always clears the selection. A non-empty list clears it only when no item
      // has the selected id.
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
