/*
 * Adapts a two-argument callback in one of two ways, chosen by kind. Kind 0 forwards a file and
 * its IOException to the delegate and turns a TERMINATE result into a VisitTerminatedException.
 * Any other kind calls the delegate to get a list, checks each non-null item against the scope's
 * store and returns a copy of the list, or null when the list is empty.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FileVisitAdapter implements Function2 {
   public final int kind;
   public final Function2 delegate;

   public FileVisitAdapter(int kind, Function2 delegate) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      try {
         switch(this.kind) {
         case 0: {
            File file = (File) first;
            IOException error = (IOException) second;
            AppUtilsKt2.checkParameterNotNull(file, "f");
            AppUtilsKt2.checkParameterNotNull(error, "e");
            if (this.delegate.invoke(file, error) == VisitResult.TERMINATE) {
               throw new VisitTerminatedException(file, null, null);
            }
            return Unit.INSTANCE;
         }
         default: {
            SaverScope scope = (SaverScope) first;
            List list = (List) this.delegate.invoke(scope, second);
            int size = list.size();
            for (int i = 0; i < size; i++) {
               Object item = list.get(i);
               if (item != null) {
                  KeyedStore2 store = scope.store;
                  // Without a store nothing is checked; a rejected item fails with its index, e.g.
                  // "item at index 1 can't be saved: x" for the second element.
                  if (store != null && !store.contains(item)) {
                     String message = "item at index " + i + " can't be saved: " + item;
                     throw new IllegalArgumentException(message.toString());
                  }
               }
            }
            return !list.isEmpty() ? new ArrayList<>(list) : null;
         }
         }
      } catch (Throwable thrown) {
         // Every exception, including the IllegalArgumentException above, propagates unchanged
         // rather than wrapped.
         throw rethrowUnchecked(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
