package app.core;

public final class SuspendWrapper extends ContinuationBase {
    public Object result;
    public final ChatViewModel owner;
    public int label;
    public String tag;
    public ChatViewModel source;

    public SuspendWrapper(ChatViewModel chatViewModel2, ContinuationBase completion) {
        super(completion);
        this.owner = chatViewModel2;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed before re-entering
        // executeBrowserUse with it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.executeBrowserUse(null, this);
    }
}
