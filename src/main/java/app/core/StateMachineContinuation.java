/*
 * Saved frame for a suspended Resolver.resolveModel call, holding its bytes, locale, model spec,
 * query, iterator and current match across suspension. invokeSuspend stores the result, sets the
 * sign bit of label to mark a resumption, and re-enters the static resolveModel with the owning
 * Resolver, five null arguments and this frame.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.Locale;

public final class StateMachineContinuation extends ContinuationImpl {
    public Resolver resolver;
    public byte[] bytes;
    public Locale locale;
    public ModelSpec spec;
    public ModelQuery query;
    public Iterator iterator;
    public ModelMatch match;
    public Object result;
    public int label;
    public final Resolver owner;

    public StateMachineContinuation(Resolver owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return Resolver.resolveModel(this.owner, null, null, null, null, null, this);
    }
}
