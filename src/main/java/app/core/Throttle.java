/*
 * Declares a yes-or-no permission check plus a way to reset its state.
 */
package app.core;

public interface Throttle {
   boolean isAllowed();

   void reset();
}
