/*
 * Continuation for TeamToolHandler.createBot whose fields keep the suspended call's locals between
 * resumptions. invokeSuspend stores the resumed value, sets the sign bit of label and calls
 * createBot again with null and this object.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ResumeContinuation2 extends ContinuationImpl {
    public TeamToolHandler tempOwner;
    public int label;
    public final TeamToolHandler owner;
    public List items;
    public String key;
    public String tag;
    public HandleUtil valueState;
    public HandleResult stepState;
    public Object arg1;
    public Object arg2;
    public Object result;

    public ResumeContinuation2(TeamToolHandler teamToolHandler, Continuation continuation) {
        super(continuation);
        this.owner = teamToolHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.createBot(null, this);
    }
}
