/*
 * Keeps the url, request and resume state of a suspended BotRepository.reserveHandle call. On
 * resumption it saves the result, sets the sign bit of resumeLabel and calls reserveHandle again
 * with null arguments and itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public String url;
    public NormalizedCheck request;
    public Object result;
    public int resumeLabel;
    public final BotRepository owner;

    public FetchContinuation(BotRepository repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.reserveHandle(null, null, this);
    }
}
