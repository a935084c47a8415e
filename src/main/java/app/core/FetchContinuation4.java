/*
 * Holds the suspended state of ChatService.process between resumptions.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

public final class FetchContinuation4 extends ContinuationImpl {
    public ChatService savedService;
    public Object savedValue;
    public String savedName;
    public CoroutineScope savedJson;
    public Object result;
    public int label;
    public final ChatService service;

    public FetchContinuation4(ChatService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of label before calling process again
        // with this object as its continuation, which marks the call as a resumption.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return service.process(null, null, this);
    }
}
