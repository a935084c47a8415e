/*
 * Saved frame for a suspended ReadAloudManager.speakSystemTts call. The manager, the text, two
 * longs and an int keep its locals across suspension. invokeSuspend resumes the call by storing
 * the result, setting the sign bit of label to mark a resumption, and calling speakSystemTts again
 * with a null first argument and this frame.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SpeakContinuation extends ContinuationImpl {
    public ReadAloudManager savedManager;
    public String text;
    public long firstLong;
    public long secondLong;
    public int savedInt;
    public Object result;
    public int label;
    public final ReadAloudManager manager;

    public SpeakContinuation(ReadAloudManager manager, Continuation continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.manager.speakSystemTts(null, this);
    }
}
