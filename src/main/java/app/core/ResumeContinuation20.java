/*
 * Holds the locals of a suspended TeamRepository.send between resumptions: source, the three texts
 * and length keep its working data, result gets the resumed value, and label records the resume
 * point.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation20 extends ContinuationImpl {
    public TeamRepository source;
    public String firstText;
    public String secondText;
    public String thirdText;
    public long length;
    public Object result;
    public int label;
    public final TeamRepository owner;

    public ResumeContinuation20(TeamRepository teamRepository, Continuation u) {
        super(u);
        this.owner = teamRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks this call as a resumption, so send continues from the state saved
        // here.
        this.label |= 0x80000000;
        return this.owner.send(null, null, null, this);
    }
}
