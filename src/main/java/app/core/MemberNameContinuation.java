package app.core;

public final class MemberNameContinuation extends ContinuationBase {
  public Object result;
  public int label;
  public final TeamDispatcher dispatcher;

  /**
   * Keeps the dispatcher so a resumption can re-enter memberName.
   */
  public MemberNameContinuation(TeamDispatcher dispatcher, ContinuationBase continuation) {
    super(continuation);
    this.dispatcher = dispatcher;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The top bit marks this continuation as being resumed.
    this.label |= 0x80000000;
    return this.dispatcher.memberName(null, this);
  }
}
