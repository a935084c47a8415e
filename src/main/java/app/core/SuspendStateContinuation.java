/*
 * Saved state of a suspended ChiefTaskHandler.reportSkillGap call: five object slots, a set, a
 * collection and an iterator held between resumptions.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class SuspendStateContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Set L$5;
    public Collection L$6;
    public Iterator L$7;
    public int label;
    public Object result;
    public final ChiefTaskHandler this$0;

    public SuspendStateContinuation(ChiefTaskHandler chiefTaskHandler, Continuation completion) {
        super(completion);
        this.this$0 = chiefTaskHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // reportSkillGap is static, so the owning handler is passed explicitly, with nulls in
        // place of the arguments held in saved state.
        return ChiefTaskHandler.reportSkillGap(this.this$0, null, null, this);
    }
}
