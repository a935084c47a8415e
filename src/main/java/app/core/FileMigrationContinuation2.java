/*
 * Saved coroutine state for ModelBundleInstaller.installBundledModel, holding two objects, two
 * files and an int across suspension; invokeSuspend stores the result, flags the label as resumed
 * and calls back in with itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;

public final class FileMigrationContinuation2 extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public File L$2;
    public File L$3;
    public int I$0;
    public final ModelBundleInstaller this$0;
    public Object result;
    public int label;

    public FileMigrationContinuation2(ModelBundleInstaller owner, Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.installBundledModel(null, null, null, this);
   }
}
