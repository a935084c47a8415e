/*
 * Holds the suspended state of HistoryImporter.importRoomHistory: its public fields keep the
 * iterator, counters, current key, offset and record across suspension points.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

public final class SuspendContinuation15 extends ContinuationImpl {
    public HistoryImporter importer;
    public Iterator iterator;
    public MutableInt firstState;
    public String currentKey;
    public long currentOffset;
    public MutableInt secondState;
    public List items;
    public MutableInt thirdState;
    public String label;
    public int resumeFlags;
    public HistoryEntry currentRecord;
    public final HistoryImporter source;
    public Object lastResult;

    public SuspendContinuation15(HistoryImporter historyImporter, Continuation continuationBase) {
        super(continuationBase);
        this.source = historyImporter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // On resume it records the result, sets the top bit of resumeFlags and calls
        // importRoomHistory again with null and 0L, passing itself as the continuation.
        this.lastResult = $result;
        this.resumeFlags |= 0x80000000;
        return this.source.importRoomHistory(null, 0L, this);
    }
}
