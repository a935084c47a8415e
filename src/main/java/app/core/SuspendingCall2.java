/*
 * Holds the saved locals of a suspended runCommand call and resumes it.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of a suspending {@link SuspendFunction#runCommand} call.
 */
public final class SuspendingCall2 extends ContinuationImpl {
    public String firstText;
    public String secondText;
    public Object firstRef;
    public Object secondRef;
    public PendingEntry entry;
    public PendingRecord record;
    public Object thirdRef;
    public long firstLong;
    public long secondLong;
    public Object value;
    public int label;
    public final SuspendFunction owner;

    public SuspendingCall2(SuspendFunction watchDarkModePreference, Continuation continuation) {
        super(continuation);
        this.owner = watchDarkModePreference;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Setting the sign bit of label marks the state as resumed; runCommand is re-entered with
        // this continuation and null or zero for its other arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runCommand((String) null, (String) null, 0L, null, this);
    }
}
