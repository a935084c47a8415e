package app.core;
import kotlinx.coroutines.CoroutineScope;

public final class FetchContinuation4 extends ContinuationBase {
    public ChatService savedService;
    public Object savedValue;
    public String savedName;
    public CoroutineScope savedJson;
    public Object result;
    public int label;
    public final ChatService service;

    public FetchContinuation4(ChatService service, ContinuationBase continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return service.process(null, null, this);
    }
}
