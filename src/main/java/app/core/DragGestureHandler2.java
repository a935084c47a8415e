/*
 * Runs pointer-input handling by passing a drag-start handler, two ViewModelGetter instances on
 * the list controller and a drag-move handler to DragGestureDetector.detectDragGestures. The start
 * and move handlers share two mutable long cells.
 */
package app.core;

import androidx.compose.foundation.text.Handle;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class DragGestureHandler2 implements PointerInputEventHandler {
   public final long initialOffset;
   public final ListController state;
   public final Handle callbacks;

   public DragGestureHandler2(long initialOffset, ListController state, Handle callbacks) {
      this.initialOffset = initialOffset;
      this.state = state;
      this.callbacks = callbacks;
   }

   @Override
   public final Object invoke(ComposableListener scope, Continuation continuation) {
      // Each invoke call makes new cells. The drag amount starts at zero and the offset starts at
      // initialOffset, and both handlers see the same objects.
      MutableLong dragAmount = new MutableLong();
      dragAmount.value = 0L;
      MutableLong currentOffset = new MutableLong();
      currentOffset.value = initialOffset;
      Object result = DragGestureDetector.detectDragGestures(scope, new DragStartHandler(currentOffset, state, callbacks, 
         initialOffset, dragAmount), new ViewModelGetter(state, 4), new ViewModelGetter(state, 5), new DragMoveHandler(dragAmount, currentOffset, state, callbacks, 0), continuation);
      // The suspension marker is passed up so the caller suspends. Any other result ends the call
      // as Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
