/*
 * Continuation for MemoryWriter.rollbackEntry that keeps an entry id, the entry, a key, a value,
 * metadata and an overwrite flag across its suspensions.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.priviren.app.data.db.MemoryEntryEntity;

// Saved state of a suspended MemoryWriter.revertVersion call.
public final class MemoryEntryContinuation2 extends ContinuationImpl{public Object entryId; public MemoryEntryEntity entry; public Object value; public Object key; public Object metadata; public boolean overwrite; public Object result; public int stateBits; public final MemoryWriter delegate;
    public MemoryEntryContinuation2(MemoryWriter delegate, Continuation continuation){ super(continuation); this.delegate=delegate; }
    /**
     * Stores $result, sets the top bit of stateBits as the resume mark, and re-enters
     * rollbackEntry with this object as its continuation.
     */
    @Override
    public final Object invokeSuspend(Object $result){ result=$result; stateBits|=Integer.MIN_VALUE; return delegate.rollbackEntry(null,null,false,null,this); }
}
