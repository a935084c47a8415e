/*
 * Continuation for the static AppState2.fetch. It keeps the app state, key and last result, and on
 * resume it sets the sign bit of label, by the Kotlin coroutine convention, before calling fetch
 * again with itself.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchContinuation2 extends ContinuationImpl {
    public AppState2 appState;
    public String key;
    public Object result;
    public int label;

    public FetchContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppState2.fetch(null, null, null, this);
    }
}
