/*
 * Coroutine continuation used by MemoryReflector.handle: invokeSuspend stores the resumed result
 * in this object and calls handle again with null arguments and this object as the continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// 置 label 最高位，标记为续接调用后重新进入 handle。
public final class MemoryReflectorContinuation extends ContinuationImpl {
   public Object arg0;
   public Object arg1;
   public Object result;
   public int label;
   public final MemoryReflector owner;

   public MemoryReflectorContinuation(MemoryReflector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= -2147483648;
      return this.owner.handle(null, null, this);
   }
}
