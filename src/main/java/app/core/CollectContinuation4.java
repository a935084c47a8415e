/*
 * Holds the suspended state of SystemTtsVoiceCatalog.loadVoices between resumptions. L$0 and L$1
 * keep saved values and label the resume point; invokeSuspend stores the delivered value and
 * re-enters loadVoices with this object.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation4 extends ContinuationImpl {
    public Object L$0;
    public SavedLocal L$1;
    public int label;
    public final SystemTtsVoiceCatalog this$0;

    public CollectContinuation4(SystemTtsVoiceCatalog catalog, Continuation continuation) {
        super(continuation);
        this.this$0 = catalog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Setting the sign bit flags the label as a resumption. loadVoices is then called again
        // with null as its first argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadVoices(null, this);
    }
}
