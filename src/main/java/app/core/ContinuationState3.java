/*
 * Saved frame for MemoryReflector.reflectOnBot while it is suspended: the fields carry its locals,
 * timestamps and counters across each suspension. invokeSuspend records the incoming result and
 * re-enters reflectOnBot with null and zero arguments plus this frame.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState3 extends ContinuationImpl {
    public Object first;
    public Object second;
    public String name;
    public Object third;
    public Object fourth;
    public int count;
    public Object fifth;
    public Object sixth;
    public Object seventh;
    public Object eighth;
    public Object ninth;
    public Object tenth;
    public long startTime;
    public long endTime;
    public int index;
    public final MemoryReflector owner;
    public Object result;
    /**
     * This is the resume point. invokeSuspend ORs in Integer.MIN_VALUE, so a label of 2 becomes
     * -2147483646 with the low bits kept.
     */
    public int label;
    public UsageLedger flow;
    public Object receiver;

    public ContinuationState3(MemoryReflector host, Continuation continuation) {
        super(continuation);
        this.owner = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.reflectOnBot(null, null, null, null, 0, this);
    }
}
