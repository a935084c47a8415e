/*
 * Reports on a coroutine whether a directory can be listed, returning the answer as a boxed
 * Boolean. The directory is given at construction.
 */
package app.core;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DirectoryListingCheck extends SuspendLambda implements Function2<Object, Object, Object> {
   public final File file;

   public DirectoryListingCheck(File file, Continuation completion) {
      super(2, completion);
      this.file = file;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DirectoryListingCheck(this.file, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh instance for this call and runs its body at once with Unit. Because the
      // body never suspends, the caller gets the Boolean straight back.
      return ((DirectoryListingCheck)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the continuation was resumed with a failure, this rethrows it before the file system is
      // touched.
      ComposeSupport.throwIfFailure(result);
      // The directory is readable when it can be listed.
      return this.file.list() != null;
   }
}
