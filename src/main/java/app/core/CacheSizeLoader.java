package app.core;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheSizeLoader extends SuspendLambdaBase implements Td0 {

  public final WriteLeaseManager owner;
  public final String fileName;

  public CacheSizeLoader(WriteLeaseManager owner, String fileName, Continuation2 completion) {
    super(2, completion);
    this.owner = owner;
    this.fileName = fileName;
  }

  @Override
  public final Continuation2 create(Object value, Continuation2 completion) {
    return new CacheSizeLoader(this.owner, this.fileName, completion);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((CacheSizeLoader) create(obj, (Continuation2) obj2)).invokeSuspend(uG1.a);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    kV suspended = kV.COROUTINE_SUSPENDED;
    ComposeSupport.throwIfFailure(obj);
    ConcurrentHashMap roomBySession = TeamRoomStore.roomBySession;
    File file = TeamRoomStore.getTeamDir((File) this.owner.rootDirProvider.invoke(), this.fileName);
    return new Long(!file.exists() ? 0L : WriteLeaseManager.directorySize(owner, file));
  }
}
