/*
 * A continuation for TtsProvider.synthesize. On resume it stores the result, marks its label, and
 * calls synthesize again with a null first argument and itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONException;

public final class ResultContinuation6 extends ContinuationImpl {
    public Object result;
    public final TtsProvider provider;
    public int label;

    public ResultContinuation6(TtsProvider ttsProvider, Continuation continuation) {
        super(continuation);
        this.provider = ttsProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits. For example,
        // label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.provider.synthesize(null, this);
    }
}
