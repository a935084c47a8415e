/*
 * ResourceHandle that only holds the DispatchTarget given at construction.
 */
package app.core;

public final class HandleWrapper implements ResourceHandle {
   public final DispatchTarget delegate;

   public HandleWrapper(DispatchTarget delegate) {
      this.delegate = delegate;
   }
}
