/*
 * Holds the paused state of MemoryWriter.restoreSnapshot across a suspension. The L$ fields keep
 * its locals and label records where it resumes. invokeSuspend stores the resumed value and calls
 * restoreSnapshot again with this object.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;
import com.priviren.app.data.db.MemoryEntryEntity;

public final class ContinuationState5 extends ContinuationImpl {
    public MemoryWriter L$0;
    public String L$1;
    public String L$2;
    public List L$3;
    public MemoryEntryEntity L$4;
    public Object result;
    public int label;
    public final MemoryWriter this$0;

    public ContinuationState5(MemoryWriter memoryWriter, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = memoryWriter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this entry as a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.restoreSnapshot(null, null, null, this);
    }
}
