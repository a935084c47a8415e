/*
 * Saved locals of one suspended WriteLeaseManager.collectExpiredLeases run: a set, a function, a
 * list, an iterator, the current lease entity, a long, a boolean and two ints kept across
 * suspension points.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.priviren.app.data.db.TeamWriteLeaseEntity;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class LeaseContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public WriteLeaseManager L$0;
    public Set L$1;
    public SingleArgFunction L$2;
    public List L$3;
    public Iterator L$4;
    public TeamWriteLeaseEntity L$5;
    public long J$0;
    public boolean Z$0;
    public int label;
    public Object result;
    public final WriteLeaseManager this$0;

    public LeaseContinuation(WriteLeaseManager writeLeaseManager, Continuation completion) {
        super(completion);
        this.this$0 = writeLeaseManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters collectExpiredLeases with placeholder arguments; the real values come back
        // from this object's fields.
        return this.this$0.collectExpiredLeases(null, false, 0L, null, this);
    }
}
