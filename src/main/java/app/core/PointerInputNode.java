/*
 * Runs suspended pointer-input handlers for a UI node. onPointerEvent records the event, launches
 * a handler job on first use, and dispatchEvent resumes each waiting collector whose pass matches.
 * awaitBlock registers a FlowCollector3 in handlers under lock and starts the given block as a
 * coroutine, suspending the caller on a continuation. Each dispatch copies handlers into
 * pendingQueue, resumes from that copy, then clears it. cancelJob runs on detach, cancel and
 * reset; releasePointers replays the last event as a release through all three passes.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.Density;

public final class PointerInputNode extends NodeBase implements ComposableListener, Density, ProgressListener {
   public Object key;
   /**
    * Event seen in the latest Initial pass; starts as EmptyState3.EMPTY and is replaced by the
    * synthetic release batch in releasePointers.
    */
   public PointerEventBatch currentEvent;
   public final ItemVector handlers;
   public ExceptionForwarder job;
   public PointerInputEventHandler handler;
   /**
    * Time given with the latest onPointerEvent call; 0 until the first event.
    */
   public long eventTime;
   public Object owner;
   /**
    * Holds the latest event only while at least one of its changes is unsettled; null otherwise,
    * which turns releasePointers into a no-op.
    */
   public PointerEventBatch lastEvent;
   /**
    * Same object as handlers, so synchronizing on it guards both registration and the snapshot
    * copy.
    */
   public final ItemVector lock;
   /**
    * Per-dispatch copy of handlers, emptied in the finally block so every dispatch starts from an
    * empty queue.
    */
   public final ItemVector pendingQueue;
   public Object[] args;

   public PointerInputNode(Object key, Object owner, Object[] args, PointerInputEventHandler handler) {
      super();
      this.key = key;
      this.owner = owner;
      this.args = args;
      this.handler = handler;
      this.currentEvent = EmptyState3.EMPTY;
      // Both vectors start with room for 16 collectors.
      this.handlers = new ItemVector(new FlowCollector3[16]);
      this.lock = this.handlers;
      this.pendingQueue = new ItemVector(new FlowCollector3[16]);
      this.eventTime = 0L;
   }

   @Override
   public final void onDetach() {
      this.cancelJob();
   }

    public final Object awaitBlock(Function2 block, SuspendContinuation completion) {
        // The continuation the caller suspends on; the collector holds it so a later dispatch can
        // resume it with an event.
        CancellableContinuation2 cancellableContinuation = new CancellableContinuation2(1, AppUtils4.interceptedOrSelf(completion));
        cancellableContinuation.initialize();
        FlowCollector3 handler = new FlowCollector3(this, cancellableContinuation);
        // Adding the handler and starting its block both happen under the lock, so the dispatch
        // snapshot cannot run between the two steps.
        synchronized (this.lock) {
            this.handlers.add(handler);
            new Resumer(AppUtils4.interceptedOrSelf(AppUtils4.createCoroutineUnintercepted(handler, handler, block)), SuspendState.COROUTINE_SUSPENDED).resumeWith(Unit.INSTANCE);
        }
        cancellableContinuation.invokeOnCancellation(new Canceller(28, handler));
        return cancellableContinuation.getResult();
    }

   public final void dispatchEvent(PointerEventBatch pointerEvent, EventPass pass) {
      synchronized (this.lock) {
         // Appends all registered handlers at the end of the queue; collectors added while events
         // are being resumed join only the next dispatch.
         this.pendingQueue.addAll(this.pendingQueue.size, this.handlers);
      }

      try {
         switch (pass.ordinal()) {
            case 1: {
               // the main pass visits the handlers in reverse order
               int index = this.pendingQueue.size - 1;
               Object[] items = this.pendingQueue.items;
               // Guards against a size beyond the backing array; with an empty queue index is -1
               // and the loop does not run.
               if (index < items.length) {
                  for (; index >= 0; index--) {
                     FlowCollector3 collector = (FlowCollector3) items[index];
                     if (pass == collector.start) {
                        CancellableContinuation2 continuation = collector.cancellable;
                        if (continuation != null) {
                           // Clearing cancellable before resuming means each wait is answered by
                           // exactly one event, and collectors waiting for another pass are
                           // skipped.
                           collector.cancellable = null;
                           continuation.resumeWith(pointerEvent);
                        }
                     }
                  }
               }
               break;
            }
            // Ordinals 0 and 2 walk the snapshot in registration order, unlike ordinal 1.
            case 0:
            case 2: {
               Object[] items = this.pendingQueue.items;
               int size = this.pendingQueue.size;
               for (int index = 0; index < size; index++) {
                  FlowCollector3 collector = (FlowCollector3) items[index];
                  if (pass == collector.start) {
                     CancellableContinuation2 continuation = collector.cancellable;
                     if (continuation != null) {
                        collector.cancellable = null;
                        continuation.resumeWith(pointerEvent);
                     }
                  }
               }
               break;
            }
            default:
               // Any other ordinal throws, yet the finally block still clears the queue.
               throw new NoWhenBranchMatchedException();
         }
      } finally {
         this.pendingQueue.clear();
      }
   }

   public final void cancelJob() {
      CancellableJob job = this.job;
      if (job != null) {
         // Cancels the running job with a reset cause and forgets it, so the next onPointerEvent
         // launches a fresh one.
         job.cancel(new ChoiceOption("Pointer input was reset", 2));
         this.job = null;
      }
   }

   @Override
   public final void onPointerEvent(PointerEventBatch event, EventPass pass, long time) {
      this.eventTime = time;
      // Only the Initial pass replaces currentEvent; Main and Final deliver the same batch without
      // changing it.
      if (pass == EventPass.Initial) {
         this.currentEvent = event;
      }

      if (this.job == null) {
         // Launches the handler task undispatched on the first event after creation or after a
         // cancel.
         this.job = CoroutineLauncher.launch(this.getCoroutineScope(), null, StartMode.UNDISPATCHED, new PointerInputHandlerTask(this, null), 1);
      }

      dispatchEvent(event, pass);
      // Scans for the first unsettled change; if every change is settled, or the batch is empty,
      // event becomes null. With three changes where only the second is unsettled, the scan stops
      // at index 1 and keeps the event.
      int size = event.changes.size();
      int index = 0;
      while (true) {
         if (index >= size) {
            event = null;
            break;
         }
         if (!AppUtils.isSettledState((PointerEventChange) event.changes.get(index))) {
            break;
         }
         ++index;
      }

      this.lastEvent = event;
   }

   @Override
   public final void onCancelPointer() {
      this.cancelJob();
   }

   @Override
   public final void onReset() {
      this.cancelJob();
   }

   @Override
   public final void releasePointers() {
      PointerEventBatch last = this.lastEvent;
      // Nothing to release when no unsettled event was kept.
      if (last == null) {
         return;
      }

      int size = last.changes.size();
      for (int i = 0; i < size; ++i) {
         // Acts only if some change in the kept event is pressed; otherwise returns without
         // dispatching anything.
         if (((PointerEventChange) last.changes.get(i)).pressed) {
            // replay the last event with every pointer released
            ArrayList list = new ArrayList(last.changes.size());
            int count = last.changes.size();
            for (int j = 0; j < count; ++j) {
               PointerEventChange change = (PointerEventChange) last.changes.get(j);
               long id = change.id;
               boolean previousPressed = change.pressed;
               int type = change.type;
               long uptimeMillis = change.uptimeMillis;
               long position = change.position;
               float pressure = change.pressure;
               // Each copy repeats the change's id, time, position, pressure and type with false
               // in the first pressed slot, and the old pressed flag passed in the later slots.
               list.add(new PointerEventChange(id, uptimeMillis, position, false, pressure, uptimeMillis, position, previousPressed, previousPressed, type, 0L));
            }

            PointerEventBatch released = new PointerEventBatch(list, null);
            this.currentEvent = released;
            // Sends the release through Initial, Main and Final in that order, then clears
            // lastEvent so the same pointers are not released twice.
            this.dispatchEvent(released, EventPass.Initial);
            this.dispatchEvent(released, EventPass.Main);
            this.dispatchEvent(released, EventPass.Final);
            this.lastEvent = null;
            return;
         }
      }
   }

   @Override
   public final float getDensity() {
      // Density and font scale both come from the measure scope of this node's coordinator.
      return NodeUtils.getNodeCoordinator(this).measureScope.getDensity();
   }

   @Override
   public final float getFontScale() {
      return NodeUtils.getNodeCoordinator(this).measureScope.getFontScale();
   }

}
