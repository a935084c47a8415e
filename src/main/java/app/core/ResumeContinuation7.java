/*
 * Holds the suspended state of ScrollFlingController.drainQueue. On resume it stores the result
 * and sets the sign bit of label, the Kotlin coroutine marker for a resumed call, then re-enters
 * drainQueue with itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation7 extends ContinuationImpl {
   public ScrollFlingController savedController;
   public Object result;
   public int label;
   public final ScrollFlingController controller;

   public ResumeContinuation7(ScrollFlingController controller, Continuation completion) {
      super(completion);
      this.controller = controller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.controller.drainQueue(this);
   }
}
