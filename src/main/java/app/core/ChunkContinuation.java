/*
 * Saves the locals L$0 to L$3 and the resume state of a suspended SkillUiUtils.importSkillFromUrl
 * call. invokeSuspend stores the result, sets the top bit of label, and re-enters that function
 * with this frame instead of fresh arguments.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class ChunkContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Function2 L$3;
    public Object result;
    public int label;

    public ChunkContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= 0x80000000;
        return SkillUiUtils.importSkillFromUrl(null, null, null, null, this);
    }
}
