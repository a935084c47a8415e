// A member of ExportResultHandler (app/core/ExportResultHandler.java) that stays out of the build: R8 merged into
// this class the handle that Compose's snapshot system returns from registering an apply observer (a copy of
// library code; its GraphicsState.lock/observers are the snapshot globals, which no file holds). Nothing calls it;
// the real Compose runtime serves it.
package app.core;

import kotlin.jvm.functions.Function2;

final class ExportResultHandlerOther {
   public final Object target;

   ExportResultHandlerOther(Object target) {
      this.target = target;
   }

   public void unregister() {
      Function2 observer = (Function2) this.target;
      // The observers list is read and replaced under GraphicsState.lock as one step.
      synchronized (GraphicsState.lock) {
         GraphicsState.observers = CollectionUtils.without((Iterable) GraphicsState.observers, observer);
      }
   }
}
