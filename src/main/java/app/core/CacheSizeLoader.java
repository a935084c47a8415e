/*
 * Computes a size for one team directory as a coroutine body. The directory is resolved from the
 * owner's root-directory provider and the file name. create copies owner and fileName into a fresh
 * instance for each run, and invoke creates that instance and runs invokeSuspend at once. A
 * directory that does not exist yields 0.
 */
package app.core;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CacheSizeLoader extends SuspendLambda implements Function2<Object, Object, Object> {

  public final WriteLeaseManager owner;
  public final String fileName;

  public CacheSizeLoader(WriteLeaseManager owner, String fileName, Continuation completion) {
    super(2, completion);
    this.owner = owner;
    this.fileName = fileName;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new CacheSizeLoader(this.owner, this.fileName, completion);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((CacheSizeLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure passed in as the resumed value is rethrown before any work is done; the body then
    // finishes without ever suspending.
    ComposeSupport.throwIfFailure(obj);
    ConcurrentHashMap roomBySession = TeamRoomStore.roomBySession;
    File file = TeamRoomStore.getTeamDir((File) this.owner.rootDirProvider.invoke(), this.fileName);
    // directorySize is called only for an existing directory, and the result is returned boxed as
    // a Long.
    return new Long(!file.exists() ? 0L : WriteLeaseManager.directorySize(owner, file));
  }
}
