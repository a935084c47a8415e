/*
 * Suspension frame for MemoryWriter.revertEntry, keeping the writer, a MemoryEntryEntity, a string
 * and a boolean across suspensions.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.priviren.app.data.db.MemoryEntryEntity;

public final class MemoryEntryContinuation extends ContinuationImpl {
    public boolean Z$0;
    public MemoryWriter L$0;
    public MemoryEntryEntity L$1;
    public String L$2;
    public int label;
    public Object result;
    public final /* synthetic */ MemoryWriter this$0;

    public MemoryEntryContinuation(MemoryWriter memoryWriter, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = memoryWriter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting label's sign bit marks a resumption under the Kotlin coroutine convention;
        // revertEntry is then re-entered with null, false, null and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.revertEntry(null, false, null, this);
    }
}
