/*
 * Holds one segment of a channel's slot buffer, packing each slot as two neighbouring entries of
 * one AtomicReferenceArray: index*2 for the element and index*2+1 for its state. cancel handles
 * cancellation of a waiter in a slot: it moves a parked waiter to a resumed marker by
 * compare-and-set, clears the element, and for senders hands the dropped element to the channel's
 * undelivered-element handler. Indices at or above segmentSize passed to cancel name the sender
 * side of the same slot.
 */
package app.core;

import app.core.Cv;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.coroutines.CoroutineContext;

public final class BufferSegment extends Segment2 {
   public final AtomicReferenceArray states;
   public final Cv channel;

   public BufferSegment(long id, BufferSegment previous, Cv channel, int pointers) {
      super(id, previous, pointers);
      this.channel = channel;
      // Two entries per slot, element then state, hence twice segmentSize.
      this.states = new AtomicReferenceArray<>(ChannelConstants.segmentSize * 2);
   }

   @Override
   public final int getSegmentSize() {
      return ChannelConstants.segmentSize;
   }

   /**
    * The index is folded back into 0..segmentSize-1 to find the slot; e.g. with a segmentSize of
    * 32, index 35 is the sender side of slot 3.
    */
   @Override
   public final void cancel(int index, CoroutineContext context) {
      int segmentSize = ChannelConstants.segmentSize;
      boolean isSender;
      if (index >= segmentSize) {
         isSender = true;
      } else {
         isSender = false;
      }

      if (isSender) {
         index -= segmentSize;
      }

      // The element is read before the state loop so the handler still receives it after
      // setElement clears the slot.
      Object element = this.states.get(index * 2);

      while (true) {
         Object state = this.getState(index);
         Cv channel = this.channel;
         // A parked waiter is claimed by CAS; if another thread changes the state first, the loop
         // rereads it and tries again.
         if (state instanceof SuspendedWaiter || state instanceof SelectWaiter) {
            if (this.casState(state, index, isSender ? ChannelConstants.resumedSender : ChannelConstants.resumedReceiver)) {
               this.setElement(index, null);
               // Passes !isSender, so the channel is told about the cancelled cell only for a
               // receiver.
               this.cleanupAndRemove(index, !isSender);
               if (isSender) {
                  AppUtilsKt2.checkNotNullValue(channel);
                  UnaryFunction onUndelivered = channel.undeliveredHandler;
                  if (onUndelivered != null) {
                     AppUtils.callUndeliveredElementIfCancelled(onUndelivered, element, context);
                  }
               }
               return;
            }
         } else {
            // Already resumed: the element is cleared and senders still reach the handler, but the
            // segment is not removed here.
            if (state == ChannelConstants.resumedSender || state == ChannelConstants.resumedReceiver) {
               this.setElement(index, null);
               if (isSender) {
                  AppUtilsKt2.checkNotNullValue(channel);
                  UnaryFunction onUndelivered = channel.undeliveredHandler;
                  if (onUndelivered != null) {
                     AppUtils.callUndeliveredElementIfCancelled(onUndelivered, element, context);
                  }
               }
               return;
            }

            // Broken, done and closed states need no work; any other state is reported as an
            // IllegalStateException.
            if (state != ChannelConstants.brokenSender && state != ChannelConstants.brokenReceiver) {
               if (state != ChannelConstants.doneSender && state != ChannelConstants.doneReceiver) {
                  if (state != ChannelConstants.closedState) {
                     throw new IllegalStateException(("unexpected state: " + state).toString());
                  }
                  return;
               }
               return;
            }
         }
      }
   }

   /**
    * Retries compareAndSet while the slot still holds expected and returns false once it sees a
    * different value.
    */
   public final boolean casState(Object expected, int index, Object update) {
      AtomicReferenceArray states = this.states;
      boolean swapped = true;
      int slot = index * 2 + 1;
      while (!states.compareAndSet(slot, expected, update)) {
         if (states.get(slot) != expected) {
            swapped = false;
            break;
         }
      }
      return swapped;
   }

   public final Object getState(int index) {
      return this.states.get(index * 2 + 1);
   }

   public final void cleanupAndRemove(int index, boolean notifyChannel) {
      if (notifyChannel) {
         Cv channel = this.channel;
         AppUtilsKt2.checkNotNullValue(channel);
         long segmentSize = ChannelConstants.segmentSize;
         // Passes the slot's channel-wide index, id * segmentSize + index; e.g. segment 2, slot 5
         // with a segmentSize of 32 gives 69.
         channel.cancelSegment(this.id * segmentSize + index);
      }

      this.tryRemove();
   }

   public final void setElement(int index, Object element) {
      this.states.set(index * 2, element);
   }

   public final void setWaiter(int index, ContinuationState waiter) {
      this.states.set(index * 2 + 1, waiter);
   }
}
