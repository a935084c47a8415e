/*
 * Resumes TeamDispatcher.memberName after suspension: the result is stored, the sign bit of label
 * marks a resume, and the call re-enters with this continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MemberNameContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final TeamDispatcher dispatcher;

  public MemberNameContinuation(TeamDispatcher dispatcher, Continuation continuation) {
    super(continuation);
    this.dispatcher = dispatcher;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= 0x80000000;
    return this.dispatcher.memberName(null, this);
  }
}
