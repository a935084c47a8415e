/*
 * Keeps the suspended state of MemoryWriter.isSessionInScope between suspensions and re-enters
 * that method when resumed.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.priviren.app.data.db.ChatSessionEntity;

public final class ChatSessionCoroutine extends ContinuationImpl {
    public ChatSessionEntity L$0;
    public MemoryScope L$1;
    public String L$2;
    public String L$3;
    public Object result;
    public int label;
    public final MemoryWriter writer;

    public ChatSessionCoroutine(MemoryWriter memoryWriter, Continuation continuationBase) {
        super(continuationBase);
        this.writer = memoryWriter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumption, so the callee reads its saved
        // fields instead of the null arguments passed here.
        this.label |= Integer.MIN_VALUE;
        return this.writer.isSessionInScope(null, null, null, null, null, this);
    }
}
