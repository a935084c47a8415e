/*
 * Delivers a typeface lookup result. Opcode 0 completes a single LoopDetector, and any other
 * opcode passes the result to every callback registered under a string key.
 */
package app.core;

import java.util.ArrayList;

public final class CallbackDispatcher implements ResultConsumer {
   public final int opcode;
   public final Object cacheKey;

   public CallbackDispatcher(int opcode, Object cacheKey) {
      this.opcode = opcode;
      this.cacheKey = cacheKey;
   }

   @Override
   public final void accept(Object result) {
      switch (this.opcode) {
         case 0: {
            TypefaceResult typeface = (TypefaceResult)result;
            TypefaceResult resolved = typeface;
            // A null result becomes TypefaceResult(-3), so complete always receives a value.
            if (typeface == null) {
               resolved = new TypefaceResult(-3);
            }

            ((LoopDetector)this.cacheKey).complete(resolved);
            break;
         }
         default: {
            TypefaceResult typeface = (TypefaceResult)result;
            ArrayList callbacks;
            // The list is fetched and removed under the shared lock, so a registered list is
            // drained only once; a missing list means nothing is waiting. The callbacks then run
            // after the lock is released.
            synchronized (TypefaceRequests.LOCK) {
               PendingRequestMap pending = TypefaceRequests.PENDING;
               callbacks = (ArrayList)pending.get((String)this.cacheKey);
               if (callbacks == null) {
                  return;
               }

               pending.remove((String)this.cacheKey);
            }

            int index = 0;

            while (true) {
               int size = callbacks.size();
               if (index >= size) {
                  return;
               }

               ((ResultConsumer)callbacks.get(index)).accept(typeface);
               ++index;
            }
         }
      }
   }
}
