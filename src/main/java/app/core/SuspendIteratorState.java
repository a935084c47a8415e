/*
 * Continuation object for AppUtils5.saveMessages, keeping an iterator, a ChatSessionDao, a state
 * label and the last resumed result.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import kotlin.coroutines.Continuation;

public final class SuspendIteratorState extends ContinuationImpl {
    public Iterator iterator;
    public ChatSessionDao items;
    public int state;
    public Object result;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // This sets the top bit of state. Both data arguments are null, so saveMessages can only
        // find its data in these fields.
        this.state |= Integer.MIN_VALUE;
        return AppUtils5.saveMessages(null, null, this);
    }

    public SuspendIteratorState(Continuation continuation2) {
        super(continuation2);
    }
}
