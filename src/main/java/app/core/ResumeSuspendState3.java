/*
 * Resume frame for UiEventCollector.collect. cached holds a collector across the suspension, and
 * the resumed value goes into result. label's sign bit marks resumption, and collect is re-entered
 * with this frame.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeSuspendState3 extends ContinuationImpl {
    public UiEventCollector cached;
    public Object input;
    public Object result;
    public int label;
    public final UiEventCollector owner;

    public ResumeSuspendState3(UiEventCollector fileTab, Continuation continuation) {
        super(continuation);
        this.owner = fileTab;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
