/*
 * Stores the locals of UsageComposablesKt.loadUsageReport (app, entries, totals, pending,
 * iterator, grouped map, current key) across suspension points, while label records which point to
 * resume from.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.priviren.app.AetherApp;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;

public final class SuspendingContinuation2 extends ContinuationImpl {
    public AetherApp app;
    public List entries;
    public Map totals;
    public Collection pending;
    public Iterator iterator;
    public Map grouped;
    public String key;
    public Object result;
    public int label;

    public SuspendingContinuation2(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the re-entry as a resumption, so loadUsageReport reuses this
        // frame instead of building a new one.
        this.label |= Integer.MIN_VALUE;
        return UsageComposablesKt.loadUsageReport(null, this);
    }
}
