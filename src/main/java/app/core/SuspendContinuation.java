package app.core;

/**
 * Holds state across suspensions of ChatViewModel.generateTitle.
 */
public final class SuspendContinuation extends ContinuationBase {
    public int stateBits;
    public Object savedResult;
    public final ChatViewModel owner;
    public String cachedKey;
    public String cachedToken;
    public Object savedValue;
    public String cachedLabel;

    public SuspendContinuation(ChatViewModel owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        // The sign bit tells generateTitle that this call resumes a suspended run rather than
        // starting a new one.
        this.stateBits |= Integer.MIN_VALUE;
        return ChatViewModel.generateTitle(owner, null, this);
    }
}
